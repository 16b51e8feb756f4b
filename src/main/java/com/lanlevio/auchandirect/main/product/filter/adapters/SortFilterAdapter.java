/*
 * Supplies a sort-choice list with one text row per SorterTypeEnum in the given array. Each row's
 * text is taken from a string resource chosen by getStringForSortFilter.
 */
package com.lanlevio.auchandirect.main.product.filter.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.datamanager.managers.filter.model.SorterTypeEnum;

public class SortFilterAdapter extends BaseAdapter {

    private final SorterTypeEnum[] mDropDownValues;
    private final LayoutInflater mInflater;
    private final Context mContext;


    public SortFilterAdapter(Context context, SorterTypeEnum[] dropDownValues) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDropDownValues = dropDownValues;
    }

    @Override
    public int getCount() {
        // The row count equals the array length, positions index the array directly, and getItemId
        // reuses the position.
        return mDropDownValues.length;
    }

    @Override
    public Object getItem(int i) {
        return mDropDownValues[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // The cell layout's root must itself be a TextView, because the view is cast directly
            // below; otherwise the cast throws.
            view = mInflater.inflate(R.layout.cell_base_listview_dialog, viewGroup, false);
        }
        ((TextView) view).setText(getStringForSortFilter(mDropDownValues[position]));

        return view;
    }

    /**
     * Method to get the corresponding String from mDropDownValues
     */
    private String getStringForSortFilter(SorterTypeEnum sorter) {
        // Only the four price sorters have a label. Any other value, or null, leaves this null,
        // and the row is given null text.
        String sortViewTitle = null;
        if (sorter == SorterTypeEnum.PRICE_ASCENDING) {
            sortViewTitle = mContext.getString(R.string.price_ascending);
        } else if (sorter == SorterTypeEnum.PRICE_DESCENDING) {
            sortViewTitle = mContext.getString(R.string.price_descending);
        } else if (sorter == SorterTypeEnum.PRICE_QUANTITY_ASCENDING) {
            sortViewTitle = mContext.getString(R.string.price_quantity_ascending);
        } else if (sorter == SorterTypeEnum.PRICE_QUANTITY_DESCENDING) {
            sortViewTitle = mContext.getString(R.string.price_quantity_descending);
        }
        return sortViewTitle;
    }
}
