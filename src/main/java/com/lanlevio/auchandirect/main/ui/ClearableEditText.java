/*
 * Adds a clear icon on the right of an edit field that appears only while there is text and
 * empties the field when tapped. A TextWatcher re-evaluates the icon on every text change. A touch
 * listener checks whether a finger lifted over the icon, then clears the text and notifies the
 * optional OnClearListener.
 */
package com.lanlevio.auchandirect.main.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanlevio.auchandirect.R;

public class ClearableEditText extends AppCompatEditText {
    /**
     * Field initialisers run right after the superclass constructor, so the drawable is ready
     * before init is called in each constructor.
     */
    private Drawable imgCloseButton = getResources().getDrawable(R.drawable.bt_case_on);
    private OnClearListener onClearListener;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    private void init() {
        // setCompoundDrawables draws a drawable only within its bounds, so the icon is given its
        // intrinsic size here; without bounds it would have zero size.
        imgCloseButton.setBounds(0, 0, imgCloseButton.getIntrinsicWidth(), imgCloseButton.getIntrinsicHeight());
        handleClearButton();

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ClearableEditText et = ClearableEditText.this;

                // Index 2 is the right-hand drawable; when it is absent the field is empty and
                // there is nothing to clear.
                if (et.getCompoundDrawables()[2] == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Hit test against the icon's strip at the right edge: with width 400, right
                // padding 16 and a 48-wide icon, a lift at any x above 336 clears.
                if (event.getX() > et.getWidth() - et.getPaddingRight() - imgCloseButton.getIntrinsicWidth()) {
                    et.setText("");
                    handleClearButton();
                    // The listener is optional and is notified only when one has been set.
                    if (ClearableEditText.this.onClearListener != null) {
                        ClearableEditText.this.onClearListener.onClear();
                    }
                }
                // Always returns false so the EditText still gets the event for focus and cursor
                // placement.
                return false;
            }
        });

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ClearableEditText.this.handleClearButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void handleClearButton() {
        // Keeps the left, top and bottom drawables and swaps only the right one.
        if (this.getText().toString().equals("")) {
            // remove the clear button
            this.setCompoundDrawables(this.getCompoundDrawables()[0],
                    this.getCompoundDrawables()[1], null, this.getCompoundDrawables()[3]);
        } else {
            // add the clear button
            this.setCompoundDrawables(this.getCompoundDrawables()[0],
                    this.getCompoundDrawables()[1], imgCloseButton, this.getCompoundDrawables()[3]);
        }
    }

    public interface OnClearListener {
        void onClear();
    }
}
