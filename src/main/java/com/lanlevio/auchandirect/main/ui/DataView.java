/*
 * Composite row holding a title, a data text, a complement text and a delete icon, all inflated
 * from one layout into this LinearLayout. Callers fill the texts through the setters. The XML
 * constructor can also take the title from the dvTitle attribute.
 */
package com.lanlevio.auchandirect.main.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;

public class DataView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvData;
    private TextView tvDataComplement;
    private ImageView ivDelete;

    public DataView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_data, this);
        tvTitle = (TextView) findViewById(R.id.view_data_tv_title);
        tvData = (TextView) findViewById(R.id.view_data_tv_data);
        tvDataComplement = (TextView) findViewById(R.id.view_data_tv_data_complement);
        ivDelete = (ImageView) findViewById(R.id.view_data_iv_delete);
    }

    public DataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_data, this);
        tvTitle = (TextView) findViewById(R.id.view_data_tv_title);
        tvData = (TextView) findViewById(R.id.view_data_tv_data);
        tvDataComplement = (TextView) findViewById(R.id.view_data_tv_data_complement);
        ivDelete = (ImageView) findViewById(R.id.view_data_iv_delete);

        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.DataView, 0, 0);

        try {
            // The title is set only when the attribute exists, so a row declared without dvTitle
            // keeps whatever the layout gives it.
            if (styledAttributes.getString(R.styleable.DataView_dvTitle) != null) {
                setTitle(styledAttributes.getString(R.styleable.DataView_dvTitle));
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading it or setTitle
            // throws.
            styledAttributes.recycle();
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setData(String data) {
        tvData.setText(data);
    }

    public void setDataComplement(String dataComplement) {
        tvDataComplement.setText(dataComplement);
        // Setting a complement also shows it, and nothing in this class hides it again.
        tvDataComplement.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the icon itself; this class sets no listener on it.
     */
    public ImageView getIvDelete() {
        return ivDelete;
    }
}
