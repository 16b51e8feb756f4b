/*
 * Feeds a shelf filter list from three parallel lists (names, product counts and selection flags)
 * that share the same positions. Unlike the brand adapter, it keeps the caller's lists themselves,
 * and the setNew methods refill them in place without redrawing, so redrawing waits for a separate
 * notifyDataSetChanged call. Rows render as in the brand list: a label with its count, an
 * announcement on check, and half opacity with an unchecked box when the count is zero.
 */
package com.lanlevio.auchandirect.main.product.filter.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.globals.utils.AccessibilityUtils;

import java.util.List;
import java.util.Locale;

public class ShelveFilterAdapter extends BaseAdapter {
    private static final String TAG = ShelveFilterAdapter.class.getSimpleName();

    /**
     * All three lists are the caller's own objects and must be mutable, since the setNew methods
     * clear and refill them. The caller sees those changes too.
     */
    private final List<String> mValues;
    private final List<Integer> mQuantities;
    private final List<Boolean> mSelected;
    private final LayoutInflater mInflater;

    public ShelveFilterAdapter(Context context, List<String> values, List<Integer> quantities, List<Boolean> selected) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mValues = values;
        this.mQuantities = quantities;
        this.mSelected = selected;
    }

    /**
     * Clearing before copying means that passing the adapter's own list empties it, because the
     * clear removes the source before addAll reads it. Values and quantities can be out of step
     * between these calls.
     */
    public void setNewValues(List<String> newValues){
        mValues.clear();
        mValues.addAll(newValues);
    }

    public void setNewQuantities(List<Integer> newQuantities){
        mQuantities.clear();
        mQuantities.addAll(newQuantities);
    }

    public void setNewSelected(List<Boolean> newSelected){
        mSelected.clear();
        mSelected.addAll(newSelected);
    }

    @Override
    public int getCount() {
        return mValues.size();
    }

    @Override
    public Object getItem(int i) {
        return mValues.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(R.layout.cell_filter_category_dialog, viewGroup, false);
        }

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.filter_cb_cell_category);
        final TextView textView = (TextView) view.findViewById(R.id.filter_tv_cell_category);

        /**
         * Add listener to update content description of cell to add if is selected or not
         *
         * TalkBack Accessibility
         * */
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String isSelected;
                if (isChecked){
                    isSelected = buttonView.getContext().getString(R.string.state_selected_accessibility);
                }
                else {
                    isSelected = buttonView.getContext().getString(R.string.state_unselected_accessibility);
                }
                AccessibilityUtils.makeAccessibilityAnnouncement(buttonView, mValues.get(position) + String.format("(%d)", mQuantities.get(position)) + isSelected);
            }
        });

        // The listener set above is already attached, so if this changes the box's state it fires
        // an announcement for this row. Check changes are not stored in mSelected.
        checkBox.setChecked(mSelected.get(position));


        // For name Frais with quantity 8 this shows "Frais (8)". If mQuantities or mSelected is
        // shorter than mValues, get(position) throws.
        textView.setText(String.format("%s %s", mValues.get(position), String.format(Locale.getDefault(), "(%d)", mQuantities.get(position))));
        textView.setContentDescription(String.format("%s %s produits", mValues.get(position), String.format(Locale.getDefault(), "(%d)", mQuantities.get(position))));


        // Comparing the Integer to 0 unboxes it, so a null quantity throws. The full-opacity
        // branch resets recycled rows that were dimmed.
        if (mQuantities.get(position) == 0) {
            //make the cell disabled
            AlphaAnimation anim = new AlphaAnimation(1, 0.5f);
            anim.setDuration(0);
            anim.setFillAfter(true);
            view.startAnimation(anim);
            checkBox.setChecked(false);
        } else {
            //make standard cell
            AlphaAnimation anim = new AlphaAnimation(0.5f, 1);
            anim.setDuration(0);
            anim.setFillAfter(true);
            view.startAnimation(anim);
        }

        return view;
    }
}
