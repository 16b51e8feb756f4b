/*
 * Custom menu row: a FrameLayout that inflates an icon, a label and a right-hand arrow into
 * itself, styles them from XML attributes or from setters, and swaps its own background between
 * two stored drawables when its selected flag changes. Each constructor inflates the child views
 * first, because every setter writes to those views. Only the attribute-taking constructors read
 * styled attributes, so items built in code must be styled through the setters.
 */
package com.lanlevio.auchandirect.main.navigation.content;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;

public class NavigationItem extends FrameLayout {
    /**
     * Own selection flag, read back by isSelected; the override of setSelected below never updates
     * View's built-in selected state.
     */
    private boolean mSelected;
    private Drawable mSelectedBackground;
    private Drawable mNormalBackground;

    private TextView mTextView;
    private ImageView mArrowImageView;
    private ImageView mLeftIcon;

    public NavigationItem(Context context) {
        super(context);
        findViews();
    }

    public NavigationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        findViews();
        initFromAttributes(attrs);
    }

    public NavigationItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        findViews();
        initFromAttributes(attrs);
    }


    /**
     * Inflates with attachToRoot true so the layout's views become children of this item, then
     * caches the three views the setters use; it must run before any setter.
     */
    private void findViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_navigation_item, this, true);

        mLeftIcon = (ImageView) findViewById(R.id.widget_navigation_item_iv_left_icon);
        mTextView = (TextView) findViewById(R.id.widget_navigation_item_tv);
        mArrowImageView = (ImageView) findViewById(R.id.widget_navigation_item_iv_right_arrow);
    }

    private void initFromAttributes(AttributeSet attrs) {
        // Defaults: the text color falls back to secondary_color and the text margin to 0. Missing
        // text, icons and backgrounds come back as null and clear the matching view or background.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.NavigationItem,
                0, 0);
        try {
            setTextContent(a.getText(R.styleable.NavigationItem_niTextContent));
            setTextColor(a.getColor(R.styleable.NavigationItem_niTextColor, getResources().getColor(R.color.secondary_color)));
            setLeftIcon(a.getDrawable(R.styleable.NavigationItem_niIconLeft));
            setTextLeftMargin((int) a.getDimension(R.styleable.NavigationItem_niTextLeftMargin, 0));
            setRightIcon(a.getDrawable(R.styleable.NavigationItem_niIconRight));
            setNormalBackground(a.getDrawable(R.styleable.NavigationItem_niBackgroundNormal));
            setSelectedBackground(a.getDrawable(R.styleable.NavigationItem_niBackgroundSelected));
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            a.recycle();
        }
    }

    public void setTextContent(CharSequence content){
        mTextView.setText(content);

        invalidate();
        requestLayout();
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);

        invalidate();
        requestLayout();
    }

    /**
     * Casts to LinearLayout.LayoutParams, so the label's parent in widget_navigation_item must be
     * a LinearLayout or this throws ClassCastException. Only the left margin changes: passing 16
     * keeps the existing top, right and bottom margins, and setting the params back triggers a
     * relayout.
     */
    public void setTextLeftMargin(int LeftMargin){
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) mTextView.getLayoutParams();
        textParams.setMargins(LeftMargin, textParams.topMargin, textParams.rightMargin, textParams.bottomMargin);
        mTextView.setLayoutParams(textParams);
    }

    /**
     * Exposed so callers can load an image into the icon view directly, as the shelves menu does.
     */
    public ImageView getLeftIcon() {
        return mLeftIcon;
    }

    public void setLeftIcon(Drawable address_icon) {
        mLeftIcon.setImageDrawable(address_icon);

        invalidate();
        requestLayout();
    }

    public void setRightIcon(Drawable arrow_icon) {
        mArrowImageView.setImageDrawable(arrow_icon);

        invalidate();
        requestLayout();
    }

    /**
     * Only stored; it appears on the next setSelected(true).
     */
    public void setSelectedBackground(Drawable background) {
        mSelectedBackground = background;
    }

    /**
     * Applied at once as well as stored, because setSelected(false) restores the background from
     * this field.
     */
    public void setNormalBackground(Drawable background) {
        super.setBackgroundDrawable(background);
        mNormalBackground = background;
    }

    /**
     * Replaces the background with the selected or normal drawable on every call; a null stored
     * drawable leaves the item with no background.
     */
    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;

        if (mSelected) {
            super.setBackgroundDrawable(mSelectedBackground);
        }
        else {
            super.setBackgroundDrawable(mNormalBackground);
        }
    }

    /**
     * Returns the local flag, so it reflects only the last setSelected call on this item.
     */
    @Override
    public boolean isSelected() {
        return mSelected;
    }
}
