/*
 * On/off control built from an image and a label, with its checked state held in the view's tag as
 * a Boolean. initView inflates the layout, starts unchecked and installs a click listener that
 * flips the state through callVisualOnClick. setChecked keeps tag and image in step. Only the
 * constructors that receive attributes read the sbText label.
 */
package com.lanlevio.auchandirect.main.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;

public class SwitchButton extends RelativeLayout {

    private static final String TAG = "SwitchButton";

    ImageView mImageView;
    TextView  mTextView;

    public SwitchButton(Context context) {
        super(context);
        initView(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * This four-argument superclass constructor exists only from API 21 on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        initView(getContext());
        final TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.SwitchButton, 0, 0);

        try {
            if (styledAttributes.getString(R.styleable.SwitchButton_sbText) != null) {
                mTextView.setText(styledAttributes.getString(R.styleable.SwitchButton_sbText));
            }
        } finally {
            styledAttributes.recycle();
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_switch_button, this);
        mImageView = (ImageView) findViewById(R.id.view_switch_button_image);
        mTextView = (TextView) findViewById(R.id.view_switch_button_text);
        // The tag is this control's state: any other setTag on the view replaces it, and isChecked
        // needs a Boolean there.
        setTag(Boolean.FALSE);
        mImageView.setImageResource(R.drawable.ic_switch_off);
        // A view keeps one click listener, so a caller setting its own replaces this toggle unless
        // it calls callVisualOnClick itself.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callVisualOnClick();
            }
        });
    }

    public boolean isChecked() {
        return (Boolean) getTag();
    }

    /**
     * Updates tag and image only; no listener is told about the change.
     */
    public void setChecked(boolean isChecked) {
        setTag(isChecked);
        if (isChecked) {
            mImageView.setImageResource(R.drawable.ic_switch_on);
        } else {
            mImageView.setImageResource(R.drawable.ic_switch_off);
        }
    }

    public void callVisualOnClick() {
        setChecked(!isChecked());
    }

    public TextView getmTextView() {
        return mTextView;
    }
}
