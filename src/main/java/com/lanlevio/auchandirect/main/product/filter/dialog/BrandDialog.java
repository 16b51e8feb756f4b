/*
 * Shows a dialog listing each distinct brand among the given products with its product count, lets
 * the user tick brands, and posts the choice on the parent's bus. The arguments carry the product
 * list, the active FilterGroup and the bus. onCreate builds the sorted brand names and counts, and
 * onViewCreated derives the tick states from the group's brand filter. Item clicks keep the
 * group's FilterBrand and mBrandSelectionStates in step. Apply either posts an OnFilterBrandEvent
 * or, with nothing ticked, drops the brand filter; cancel drops it too.
 */
package com.lanlevio.auchandirect.main.product.filter.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.datamanager.managers.filter.model.FilterBrand;
import com.lanlevio.auchandirect.datamanager.managers.filter.model.FilterGroup;
import com.lanlevio.auchandirect.globals.comparator.AlphabeticalComparator;
import com.lanlevio.auchandirect.main.product.filter.adapters.BrandFilterAdapter;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.product.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BrandDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener {

    public static final String TAG = "BrandDialog";
    private static final String PARAMETER_PRODUCT_LIST = "BrandDialog.PARAMETER_PRODUCT_LIST";
    private static final String PARAMETER_ACTIVE_FILTERS = "BrandDialog.PARAMETER_ACTIVE_FILTERS";
    private static final String PARAMETER_BUS =  "BrandDialog.PARAMETER_BUS";

    ParcelableBus mParentBus;
    private FilterGroup mFilterGroup;

    @BindView(R.id.dialog_listview_lv)
    ListView mListView;

    @BindView(R.id.brands_btn_deselect_all_brands)
    Button mDeselectButton;

    @BindView(R.id.brands_btn_apply)
    Button mApplyButton;

    /**
     * Distinct normalized brand names, sorted; list view row positions index into this list and
     * into mBrandSelectionStates.
     */
    List<String> brandList;
    /**
     * Product count per normalized brand; each brand in brandList has at least 1, since it was
     * seen in a product.
     */
    Map<String, Integer> brandQuantities;

    /**
     * One tick state per brandList entry, in the same order and of the same size; it is handed to
     * the adapter through setNewSelectedBrands.
     */
    List<Boolean> mBrandSelectionStates;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * The arguments go into a bundle so they outlive fragment recreation; the product list is
     * copied into an ArrayList because putParcelableArrayList takes one.
     */
    public static BrandDialog newInstance(ParcelableBus bus, List<Product> productList, FilterGroup activeFilters) {
        BrandDialog dialog = new BrandDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(PARAMETER_PRODUCT_LIST, new ArrayList<>(productList));
        bundle.putParcelable(PARAMETER_ACTIVE_FILTERS, activeFilters);
        bundle.putParcelable(PARAMETER_BUS, bus);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // eliminates duplicates
        Set<String> brandSet = new HashSet<>();
        brandQuantities = new HashMap<>();

        mFilterGroup = getArguments().getParcelable(PARAMETER_ACTIVE_FILTERS);
        mParentBus = getArguments().getParcelable(PARAMETER_BUS);

        List<Product> productList = getArguments().getParcelableArrayList(PARAMETER_PRODUCT_LIST);
        if (productList != null) {
            for (Product product : productList) {
                // Brands are upper-cased in the default locale and trimmed, so "Acme" and " ACME "
                // merge into one row "ACME" with count 2.
                String brand = product.getBrand().toUpperCase(Locale.getDefault()).trim();
                brandSet.add(brand);
                brandQuantities.put(brand, brandQuantities.get(brand) == null ? 1 : brandQuantities.get(brand)+1);
            }
        }
        brandList = new ArrayList<>(brandSet);

        Collections.sort(brandList, new AlphabeticalComparator());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_filter_brand, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing brand filter is treated as an empty one, so every row starts unticked.
        FilterBrand activeBrandFilters = mFilterGroup.getFilterBrand() != null ? mFilterGroup.getFilterBrand() : new FilterBrand(new ArrayList<String>());
        List<String> selectedBrands = activeBrandFilters.getBrands();
        // Builds a list of brandList.size() nulls, which the next line fills with false.
        mBrandSelectionStates = new ArrayList<>(Arrays.asList(new Boolean[brandList.size()]));
        Collections.fill(mBrandSelectionStates, false);
        for (String selectedBrand : selectedBrands) {
            // Active brands are matched exactly against the normalized names; a brand with no row
            // is skipped.
            final int brandIndex = brandList.indexOf(selectedBrand);
            if (brandIndex >= 0) {
                mBrandSelectionStates.set(brandIndex, true);
            }
        }

        mListView.setAdapter(new BrandFilterAdapter(getActivity(), brandList, brandQuantities, mBrandSelectionStates));
        mListView.setOnItemClickListener(this);

        mApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickApplyButton();
            }
        });

        mDeselectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDeselectButton();
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling drops the brand filter from the group and unticks every row, so no selection
        // made in this dialog is kept.
        super.onCancel(dialog);
        if(mFilterGroup.getFilterBrand() != null) {
            mFilterGroup.removeFilterBrand();
        }
        onClickDeselectButton();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions map straight to brandList because the adapter rows come from it; a zero count
        // makes the row ignore clicks.
        String cellTitle = brandList.get(position);
        if(brandQuantities.get(cellTitle) == 0){
            return;
        }

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.filter_cb_cell_brand);
        // The checkbox is toggled first, and its new state decides whether the brand is added to
        // or removed from the group's FilterBrand. A FilterBrand is created when the group has
        // none.
        checkBox.setChecked(!checkBox.isChecked());

        FilterBrand tmpFilterBrands;
        if (mFilterGroup.getFilterBrand() != null) {
            tmpFilterBrands = mFilterGroup.getFilterBrand();
        } else {
            tmpFilterBrands = new FilterBrand(new ArrayList<String>());
        }

        if (checkBox.isChecked()) {
            tmpFilterBrands.addFilterBrand(cellTitle);
            mFilterGroup.setFilterBrand(tmpFilterBrands);
            mBrandSelectionStates.set(position, true);
        } else {
            tmpFilterBrands.removeFilterBrand(cellTitle);
            mFilterGroup.setFilterBrand(tmpFilterBrands);
            mBrandSelectionStates.set(position, false);
        }

        // Update le display de l'adapter
        ((BrandFilterAdapter) mListView.getAdapter()).setNewSelectedBrands(mBrandSelectionStates);
    }

    /**
     * With no tick at all, Apply removes the brand filter from the group instead of posting, so an
     * empty filter is never sent. Otherwise the group's current FilterBrand is posted if a bus was
     * given. Either way the dialog closes.
     */
    private void onClickApplyButton() {
        boolean ignoreFilter = true;
        for (boolean state : mBrandSelectionStates) {
            if (state) {
                ignoreFilter = false;
                break;
            }
        }
        if (ignoreFilter) {
            if (mFilterGroup.getFilterBrand() != null) {
                mFilterGroup.removeFilterBrand();
            }
        } else {
            if (mParentBus != null) mParentBus.post(new OnFilterBrandEvent(mFilterGroup.getFilterBrand()));
        }
        dismiss();
    }

    /**
     * Resets only the states list and the adapter; the group's FilterBrand is left as is, and a
     * later Apply that sees all-false states removes it.
     */
    private void onClickDeselectButton() {
        Collections.fill(mBrandSelectionStates, false);
        ((BrandFilterAdapter) mListView.getAdapter()).setNewSelectedBrands(mBrandSelectionStates);
    }

    /**
     * Bus event carrying the FilterBrand chosen in this dialog.
     */
    public static class OnFilterBrandEvent {
        private final FilterBrand filterBrand;

        public OnFilterBrandEvent(FilterBrand filterBrand) {
            this.filterBrand = filterBrand;
        }

        public FilterBrand getFilterBrand() {
            return filterBrand;
        }
    }
}
