/*
 * Feeds a brand filter list with one row per brand, showing its name and product count beside a
 * checkbox set from a parallel list of flags. Brands and counts are kept by reference while the
 * flags are copied, so only setNewSelectedBrands changes the flags, and it also redraws the list.
 * Brands with a zero count are dimmed and shown unchecked.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BrandFilterAdapter extends BaseAdapter {

    private final List<String> mBrands;
    private final Map<String, Integer> mBrandsQuantity;
    private final LayoutInflater mInflater;
    /**
     * Index i belongs to mBrands index i, so this list must be at least as long as mBrands or
     * getView throws on get(position).
     */
    private final List<Boolean> mSelected = new ArrayList<>();


    public BrandFilterAdapter(Context context, List<String> mBrands, Map<String, Integer> mBrandsQuantity, List<Boolean> selected) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mBrands = mBrands;
        this.mBrandsQuantity = mBrandsQuantity;
        mSelected.addAll(selected);
    }

    public void setNewSelectedBrands(List<Boolean> mNewSelectedFromBrands) {
        mSelected.clear();
        mSelected.addAll(mNewSelectedFromBrands);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mBrands.size();
    }

    @Override
    public Object getItem(int i) {
        return mBrands.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final String brand = mBrands.get(position);
        if (view == null) {
            view = mInflater.inflate(R.layout.cell_filter_brand_dialog, viewGroup, false);
        }

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.filter_cb_cell_brand);
        final TextView textView = (TextView) view.findViewById(R.id.filter_tv_cell_brand);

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
                // The parts are joined without spaces, e.g. "Bio(12)" followed directly by the
                // state text.
                AccessibilityUtils.makeAccessibilityAnnouncement(buttonView, mBrands.get(position) + String.format("(%d)", mBrandsQuantity.get(brand)) + isSelected);
            }
        });

        // The listener is replaced on every bind so a recycled row announces its current brand.
        // Because it is set before this call, a state change made here also fires an announcement.
        // Check changes are never written back to mSelected.
        checkBox.setChecked(mSelected.get(position));


        // For brand Bio with count 12 the label reads "Bio (12)" and the content description reads
        // "Bio (12) produits". A brand missing from mBrandsQuantity prints null here and then
        // throws on the comparison below.
        textView.setText(String.format("%s %s", brand, String.format(Locale.getDefault(), "(%d)", mBrandsQuantity.get(brand))));
        textView.setContentDescription(String.format("%s %s produits", brand, String.format(Locale.getDefault(), "(%d)", mBrandsQuantity.get(brand))));


        // Zero-length animations kept after they end set half or full opacity at once. The
        // full-opacity branch matters because a recycled row may still be dimmed from a zero-count
        // brand. The unchecking is display only and leaves mSelected unchanged.
        if (mBrandsQuantity.get(brand) == 0) {
            // make the cell disabled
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
