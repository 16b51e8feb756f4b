/*
 * Shows a dialog of shelf categories, plus an optional promotion row, with product counts; the
 * user ticks them and the choice is posted on the parent's bus. onViewCreated starts
 * FilterSortShelvesAsyncTask. On a background thread it calls initShelvesFilter, which filters the
 * original products and picks the child categories. It then calls updateShelvesFilterDisplay on
 * the main thread, which computes the counts and fills the list. Rows live in parallel lists of
 * names, mQuantities and mSelectedItems, with the promo row at index 0 when shown; clicks edit
 * mFilterGroup and recount. The view stays invisible until the first list is built, then fades in.
 */
package com.lanlevio.auchandirect.main.product.filter.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.datamanager.managers.filter.FilterManager;
import com.lanlevio.auchandirect.datamanager.managers.filter.model.FilterBrand;
import com.lanlevio.auchandirect.datamanager.managers.filter.model.FilterGroup;
import com.lanlevio.auchandirect.datamanager.managers.filter.model.FilterPromo;
import com.lanlevio.auchandirect.datamanager.managers.filter.model.FilterSort;
import com.lanlevio.auchandirect.datamanager.managers.product.ProductListManager;
import com.lanlevio.auchandirect.main.product.comparators.CategoriesComparator;
import com.lanlevio.auchandirect.main.product.filter.adapters.ShelveFilterAdapter;
import com.lanlevio.auchandirect.main.product.filter.asynctasks.FilterSortShelvesAsyncTask;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ShelveDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener {

    public static final String TAG = "CategoryDialog";
    private static final String PARAMETER_ORIGINAL_PRODUCT_LIST = "CategoryDialog.PARAMETER_ORIGINAL_PRODUCT_LIST";
    private static final String PARAMETER_ACTIVE_FILTERS = "CategoryDialog.PARAMETER_ACTIVE_FILTERS";
    private static final String PARAMETER_BUS = "CategoryDialog.PARAMETER_BUS";
    private static final String PARAMETER_PARENT_CATEGORY = "CategoryDialog.PARAMETER_PARENT_CATEGORY";

    /**
     * Categories shown as rows, in row order after any promo row; invalid ones are removed after
     * each recount so that positions keep matching.
     */
    private List<Category> mChildCategories = new ArrayList<>();
    /**
     * Product count per row, promo row first when shown; a 0 makes that row ignore clicks.
     */
    private List<Integer> mQuantities = new ArrayList<>();
    private List<Boolean> mSelectedItems = new ArrayList<>();

    @Inject
    FilterManager mFilterManager;
    @Inject
    ShelvesManager mShelvesManager;
    @Inject
    ProductListManager productListManager;

    private FilterGroup mFilterGroup;
    /**
     * Same brand and promo filters as mFilterGroup but no shelves; the lower-level category counts
     * are taken against it, so ticking shelves does not change them.
     */
    private FilterGroup mFilterGroupWithoutShelves;
    private ParcelableBus mParentBus;
    private Category mParentCategory;
    /**
     * Original products run through applyFilter with the FilterBrand and FilterSort classes;
     * computed once in initShelvesFilter and used as the base of every later count.
     */
    private List<Product> mFilteredProductsWithBrandAndSort;
    private Multimap<Category, Product> mCategorizedProducts;
    /**
     * Whether the promo row is shown; it is set only in initShelvesFilter, which must therefore
     * run before any recount reads it.
     */
    private Boolean mIsPromoDisplayed;

    @BindView(R.id.dialog_listview_lv)
    ListView mListView;

    @BindView(R.id.shelves_btn_deselect_all_categories)
    Button mDeselectButton;

    @BindView(R.id.shelves_btn_apply)
    Button mApplyButton;


    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Unlike BrandDialog, no product list is passed; the products come from productListManager
     * when the async task runs.
     */
    public static ShelveDialog newInstance(ParcelableBus bus, Category parentCategory, FilterGroup activeFilters) {
        ShelveDialog dialog = new ShelveDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAMETER_BUS, bus);
        bundle.putParcelable(PARAMETER_ACTIVE_FILTERS, activeFilters);
        bundle.putParcelable(PARAMETER_PARENT_CATEGORY, parentCategory);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);

        mFilterGroup = getArguments().getParcelable(PARAMETER_ACTIVE_FILTERS);
        mParentCategory = getArguments().getParcelable(PARAMETER_PARENT_CATEGORY);
        mParentBus = getArguments().getParcelable(PARAMETER_BUS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_filter_category, container, false);
        ButterKnife.bind(this, rootView);
        // Starts transparent; updateShelvesAdapter fades it in once rows exist, so the empty
        // dialog is not visible while the task runs.
        rootView.setAlpha(0);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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

        // Rows are built asynchronously; until onPostExecute the adapter is null, and
        // onClickDeselectButton checks for that.
        FilterSortShelvesAsyncTask asyncTask = new FilterSortShelvesAsyncTask(this);
        asyncTask.execute();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        onClickDeselectButton();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // mQuantities is indexed by raw row, so this check runs before the promo shift.
        if(mQuantities.get(position) == 0) {
            return;
        }

        // With the promo row at 0, subtracting one maps it to -1 and category row n to
        // mChildCategories[n-1]; e.g. row 3 picks index 2.
        if (mIsPromoDisplayed) {
            --position;
        }
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.filter_cb_cell_category);
        if (position == -1) {
            /* Si position = -1, alors c'est la cellule "Promotion" qui a été cliquée */
            checkBox.setChecked(!checkBox.isChecked());
            // The promo state is mirrored in both groups so that counts based on
            // mFilterGroupWithoutShelves follow it. A FilterPromo is added only when ticking and
            // none exists; otherwise an existing filter is removed.
            if (checkBox.isChecked() && mFilterGroup.getFilterPromo() == null) {
                mFilterGroup.setFilterPromo(new FilterPromo());
                mFilterGroupWithoutShelves.setFilterPromo(new FilterPromo());
            } else if (mFilterGroup.getFilterPromo() != null) {
                mFilterGroup.removeFilterPromo();
                mFilterGroupWithoutShelves.removeFilterPromo();
            }
            updateShelvesFilterDisplay();
        } else {
            checkBox.setChecked(!checkBox.isChecked());

            if (checkBox.isChecked()) {
                // The list from getShelves is changed in place and set back; remove drops the
                // first equal category.
                List<Category> tmpShelfCategories = mFilterGroup.getShelves();
                tmpShelfCategories.add(mChildCategories.get(position));
                mFilterGroup.setShelves(tmpShelfCategories);
            } else {
                List<Category> tmpShelfCategories = mFilterGroup.getShelves();
                tmpShelfCategories.remove(mChildCategories.get(position));
                mFilterGroup.setShelves(tmpShelfCategories);
            }
            updateShelvesFilterDisplay();
        }
    }

    /**
     * Runs on the async task's background thread. Besides the filtered products, it sets
     * mIsPromoDisplayed, the shelf-free group and the child categories that
     * updateShelvesFilterDisplay reads.
     */
    public void initShelvesFilter() {
        mFilteredProductsWithBrandAndSort = mFilterManager.applyFilter(mFilterGroup, productListManager.getOriginalProducts(), null, FilterBrand.class, FilterSort.class);

        // The promo row appears only when the parent is null or neither "0P" nor "0N", and at
        // least one filtered product is a promo. The loop stops at the first promo, and an empty
        // list leaves it false.
        if (mParentCategory == null || (!mParentCategory.getIdentifier().equals("0P") && !mParentCategory.getIdentifier().equals("0N"))) {
            mIsPromoDisplayed = false;
            for (Product p : mFilteredProductsWithBrandAndSort) {
                mIsPromoDisplayed = p.isPromo();
                if (mIsPromoDisplayed) break;
            }
        } else {
            mIsPromoDisplayed = false;
        }

        mSelectedItems = new ArrayList<>();

        // Brand and promo filters are carried over; shelves are not.
        mFilterGroupWithoutShelves = new FilterGroup();
        mFilterGroupWithoutShelves.setFilterBrand(mFilterGroup.getFilterBrand());
        mFilterGroupWithoutShelves.setFilterPromo(mFilterGroup.getFilterPromo());

        initChildrenCategories();
    }

    private void initChildrenCategories() {
        // Groups the filtered products by category, once; the top-level case and the null-parent
        // counts read this map.
        mCategorizedProducts = mShelvesManager.orderByCategory(mFilteredProductsWithBrandAndSort);

        if (mParentCategory != null && (mParentCategory.getIdentifier().equals("0P") || mParentCategory.getIdentifier().equals("0N"))) {
            // C'est la toute première catégorie, celle que l'on voit lorsque qu'on arrive dans un rayon et qu'on clique sur le bouton filtre !
            mChildCategories = new ArrayList<>(mCategorizedProducts.asMap().keySet());
        } else if (mParentCategory != null) {
            // C'est une categorie n'etant pas au nineau le plus haut, et également n'etant pas une promo
            mChildCategories = new ArrayList<>(mShelvesManager.getSubCategories(mParentCategory));
        } else {
            // C'est une promo
            Set<String> uniqueCategoryIdentifiers = new HashSet<>();
            for (Product product : mFilteredProductsWithBrandAndSort) {
                uniqueCategoryIdentifiers.add(product.getCategoryIdentifier());
            }
            // Null parent: one category per distinct category identifier among the filtered
            // products, skipping identifiers the shelves manager does not resolve. These are
            // appended to the list set up by the field initializer.
            for (String identifier : uniqueCategoryIdentifiers) {
                Category shelfCategory = mShelvesManager.getCategory(identifier);
                if (shelfCategory != null) {
                    mChildCategories.add(shelfCategory);
                }
            }
        }
        Collections.sort(mChildCategories, new CategoriesComparator());
    }

    /**
     * Rebuilds the names, counts and ticks from mChildCategories, then drops the invalid
     * categories so rows and mChildCategories stay aligned, and finally prepends the promo row.
     */
    public void updateShelvesFilterDisplay() {
        List<String> categoryNames = new ArrayList<>();
        List<Category> invalidCategories = new ArrayList<>();
        mQuantities.clear();
        mSelectedItems.clear();

        retreiveCategoriesNamesAndProcessQuantities(categoryNames, invalidCategories);

        if (!invalidCategories.isEmpty()) {
            mChildCategories.removeAll(invalidCategories);
        }

        // ajout de la cellule 'promo' eventuellement
        Set<Product> filteredProductsWithoutPromo = new HashSet<>(mFilterManager.applyFilters(mFilterGroup, mFilteredProductsWithBrandAndSort, null));
        // The promo count is the number of promo products among those left after applyFilters with
        // the full group; the HashSet drops duplicates before counting.
        List<Product> filteredProductsWithoutPromo2 = new ArrayList<>(filteredProductsWithoutPromo);
        List<Product> promoProductList = new FilterPromo().filter(filteredProductsWithoutPromo2);
        int promoQuantity = promoProductList.size();
        if (mIsPromoDisplayed) {
            // Inserting at index 0 in all three lists keeps them parallel, and this is why
            // onItemClick shifts positions.
            categoryNames.add(0, getString(R.string.filter_category_promo_cell));
            mQuantities.add(0, promoQuantity);
            mSelectedItems.add(0, mFilterGroup.getFilterPromo() != null);
        }

        updateShelvesAdapter(categoryNames);
    }

    /**
     * Categories whose identifier contains "T" get no row. They, and categories with a negative
     * quantity, are marked invalid, for removal by the caller.
     */
    public void retreiveCategoriesNamesAndProcessQuantities(List<String> categoryNames, List<Category> invalidCategories) {
        // Products that pass mFilterGroupWithoutShelves; the two lower cases count from these.
        List<Product> mFilteredProductsWithoutShelves = mFilterManager.applyFilters(mFilterGroupWithoutShelves, mFilteredProductsWithBrandAndSort, null);
        for (Category category : mChildCategories) {
            if(category.getIdentifier().contains("T")){
                invalidCategories.add(category);
                continue;
            }
            // In the top-level case the count comes from mCategorizedProducts, which is built only
            // once, so promo toggles leave it unchanged.
            int quantity;
            if (mParentCategory != null && (mParentCategory.getIdentifier().equals("0P") || mParentCategory.getIdentifier().equals("0N"))) {
                // On souhaite afficher les categories les plus hautes du magasin
                quantity = mCategorizedProducts.get(category).size();
            } else if (mParentCategory != null) {
                // On est dans une catégorie d'un niveau plus bas que la première du magasin mais qui n'est pas une promo
                quantity = mShelvesManager.getProductQuantityForCategoryIdWithCugs(category, Lists.transform(mFilteredProductsWithoutShelves, new Function<Product, String>() {
                    @Override
                    public String apply(Product input) {
                        return input.getIdentifier();
                    }
                }));
            } else {
                // Une promo, quelque soit son niveau dans l'arborescence
                List<Product> productsFromCategory = new ArrayList<>(mCategorizedProducts.get(category));
                quantity = 0;
                // Counts the filtered products that are also in this category's bucket; contains
                // scans the list, so the cost is about products × bucket size.
                for (Product product : mFilteredProductsWithoutShelves) {
                    if (productsFromCategory.contains(product)) {
                        ++quantity;
                    }
                }
            }
            // Only the shelves manager count can be negative, and such categories get no row. A
            // count of 0 still gets a row, which onItemClick ignores.
            if (quantity >= 0) {
                if (mFilterGroup.getShelves().contains(category)){
                    mSelectedItems.add(true);
                } else {
                    mSelectedItems.add(false);
                }

                categoryNames.add(category.getName());
                mQuantities.add(quantity);
            } else {
                invalidCategories.add(category);
            }
        }
    }

    private void updateShelvesAdapter(List<String> categoryNames) {

        // The first call creates the adapter with the row lists; later calls push the new names
        // and a copy of the counts, then notify the adapter.
        if (mListView.getAdapter() == null) {
            ShelveFilterAdapter adapter = new ShelveFilterAdapter(getActivity(), categoryNames, mQuantities, mSelectedItems);
            mListView.setAdapter(adapter);
        } else {
            ShelveFilterAdapter adapter = (ShelveFilterAdapter) mListView.getAdapter();
            adapter.setNewValues(categoryNames);
            adapter.setNewQuantities(new ArrayList<>(mQuantities));

            adapter.notifyDataSetChanged();
        }

        // Fades the root in over 250 ms the first time, since onCreateView left it at alpha 0.
        if (getView() != null && getView().getAlpha() == 0) {
            getView().animate().alpha(1).setDuration(250L);
        }
    }

    /**
     * With no shelf and no promo chosen, the dialog closes without posting; otherwise it posts the
     * shelves (null when none) and the promo filter.
     */
    private void onClickApplyButton() {
        if (mFilterGroup.getShelves().size() < 1 && mFilterGroup.getFilterPromo() == null) {
            dismiss();
        } else {
            mParentBus.post(new OnShelveEvent(mFilterGroup.getShelves().size() > 0 ? mFilterGroup.getShelves() : null, mFilterGroup.getFilterPromo()));
            dismiss();
        }
    }

    private void onClickDeselectButton() {
        mFilterGroup.removeFilterShelves();
        mFilterGroup.removeFilterPromo();
        // While the adapter is null, initShelvesFilter may not have set
        // mFilterGroupWithoutShelves, so only mFilterGroup is cleared.
        if (mListView.getAdapter() == null) {
            return;
        }
        mFilterGroupWithoutShelves.removeFilterPromo();

        updateShelvesFilterDisplay();
    }

    /**
     * Bus event with the chosen shelves and promo filter. A null or empty list is stored as null;
     * any other list as an ImmutableList copy, so later edits to the group's shelf list do not
     * reach subscribers.
     */
    public static class OnShelveEvent {
        private final List<Category> categories;
        private final FilterPromo filterPromo;

        public OnShelveEvent(List<Category> categories, FilterPromo filterPromo) {
            if (categories == null || categories.isEmpty()) {
                this.categories = null;
            } else {
                this.categories = ImmutableList.copyOf(categories);
            }
            this.filterPromo = filterPromo;
        }

        public FilterPromo getFilterPromo() {
            return filterPromo;
        }

        public List<Category> getCategories() {
            return categories;
        }
    }
}
