/*
 * Shows the level-1 categories under one level-0 category as groups of an expandable list, each
 * group holding its level-2 subcategories, and reports the user's choices upward. newInstance
 * packs the level-0 category, the parent bus and any preselected levels into arguments. onCreate
 * then restores or works out the current selection, and onViewCreated builds the group-to-children
 * map and the adapter. The adapter is given the child bus, which this fragment listens to from
 * onViewCreated to onDestroyView. The fragment forwards group-open and child-select events from
 * that bus as level-1 and level-2 selection events on the parent bus.
 */
package com.lanlevio.auchandirect.main.shelves.expandable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.globals.OnBackListener;
import com.lanlevio.auchandirect.globals.activities.AbstractAuchanDirectActivity;
import com.lanlevio.auchandirect.main.shelves.ShelveFragment;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShelvesExpandableFragment extends BaseFragment implements OnBackListener, ShelveFragment {
    public static final String TAG = "ShelvesFragment";

    /**
     * Saved-state keys: STATE_GROUP holds the level-1 selection and STATE_CURRENT_CATEGORY holds
     * the level-2 selection.
     */
    private static final String STATE_GROUP = TAG + ".STATE_GROUP";
    private static final String STATE_CURRENT_CATEGORY = TAG + ".STATE_CURRENT_CATEGORY";
    private static final String STATE_CHILD_BUS = TAG + ".STATE_CHILD_BUS";

    private static final String PARAMETER_PARENT_BUS = TAG + ".PARAMETER_PARENT_BUS";

    private static final String PARAMETER_LEVEL0 = TAG + ".PARAMETER_LEVEL0";
    private static final String PARAMETER_LEVEL1 = TAG + ".PARAMETER_LEVEL1";
    private static final String PARAMETER_LEVEL2 = TAG + ".PARAMETER_LEVEL2";

    @BindView(R.id.shelves_elv)
    ListView listView;

    @Inject
    ShelvesManager shelvesManager;

    /**
     * Root of the shown tree, read from the arguments on every creation and never put in saved
     * state.
     */
    Category categoryLevel0;

    /**
     * The open group and the selected child; null means nothing has been chosen at that level yet.
     */
    Category currentCategoryLevel1 = null;
    Category currentCategoryLevel2 = null;

    /**
     * parentBus comes from the arguments and receives every selection event. childBus is created
     * on first creation, handed to the adapter and kept in saved state.
     */
    ParcelableBus parentBus;
    ParcelableBus childBus;

    public ShelvesExpandableFragment() {
    }

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public static ShelvesExpandableFragment newInstance(ParcelableBus parentBus, Category categoryLevel0) {
        ShelvesExpandableFragment fragment = new ShelvesExpandableFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(PARAMETER_LEVEL0, categoryLevel0);
        arguments.putParcelable(PARAMETER_PARENT_BUS, parentBus);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Level-1 and level-2 are stored only when non-null, so a missing key reads back as null in
     * onCreate; for example, newInstance(bus, root, group, null) preselects a group but no child.
     */
    public static ShelvesExpandableFragment newInstance(ParcelableBus parentBus, Category categoryLevel0, Category categoryLevel1, Category categoryLevel2) {
        ShelvesExpandableFragment fragment = newInstance(parentBus, categoryLevel0);
        Bundle arguments = fragment.getArguments();
        if (categoryLevel1 != null) {
            arguments.putParcelable(PARAMETER_LEVEL1, categoryLevel1);
        }
        if (categoryLevel2 != null) {
            arguments.putParcelable(PARAMETER_LEVEL2, categoryLevel2);
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryLevel0 = getArguments().getParcelable(PARAMETER_LEVEL0);
        parentBus = getArguments().getParcelable(PARAMETER_PARENT_BUS);
        // On restore, the saved selections win over the arguments and nothing is posted from here.
        if (savedInstanceState != null) {
            currentCategoryLevel1 = savedInstanceState.getParcelable(STATE_GROUP);
            currentCategoryLevel2 = savedInstanceState.getParcelable(STATE_CURRENT_CATEGORY);
            childBus = savedInstanceState.getParcelable(STATE_CHILD_BUS);
        } else {
            Bundle arguments = getArguments();
            currentCategoryLevel1 = arguments.getParcelable(PARAMETER_LEVEL1);
            currentCategoryLevel2 = arguments.getParcelable(PARAMETER_LEVEL2);
            childBus = new ParcelableBus();
            // On first creation, a preset level-2 is announced at once. With only a level-1
            // preset, the last of its subcategories becomes the selection: [A, B, C] selects C.
            // With no subcategories, nothing is posted here and onViewCreated supplies the
            // selection.
            if (currentCategoryLevel2 != null) {
                parentBus.post(new OnCategoryLevel2SelectedEvent(currentCategoryLevel2));
            } else if (currentCategoryLevel1 != null) {
                List<Category> subCategories = new ArrayList<>(shelvesManager.getSubCategories(currentCategoryLevel1));
                if (subCategories.size() > 0) {
                    currentCategoryLevel2 = subCategories.get(subCategories.size() - 1);
                    parentBus.post(new OnCategoryLevel2SelectedEvent(currentCategoryLevel2));
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_shelves_expandable, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registering here and unregistering in onDestroyView means the onEvent handlers only run
        // while the list view exists.
        if (childBus != null) {
            childBus.register(this);
        }

        // Maps each level-1 group to a copy of its level-2 subcategories; a group without children
        // maps to an empty list.
        List<Category> subCategoriesLevel1 = new ArrayList<>(shelvesManager.getSubCategories(categoryLevel0));
        Map<Category, List<Category>> childMap = new HashMap<>();
        for (Category categoryGroup : subCategoriesLevel1) {
            List<Category> subCategoriesLevel2 = new ArrayList<>(shelvesManager.getSubCategories(categoryGroup));
            childMap.put(categoryGroup, subCategoriesLevel2);
        }
        // Built before the fallback below, so the adapter receives the level-2 selection as it
        // stood at this point, which may be null.
        ShelveExpandableListAdapter adapter = new ShelveExpandableListAdapter(childBus, subCategoriesLevel1, childMap, this, currentCategoryLevel2, currentCategoryLevel1);

        // Runs on every view creation, including after restore.
        // Whenever no level-2 category is selected, the SDM category of level 0 becomes the
        // level-2 selection and is posted again.
        if (currentCategoryLevel2 == null) {
            currentCategoryLevel2 = shelvesManager.getSDMCategory(categoryLevel0);
            parentBus.post(new OnCategoryLevel2SelectedEvent(currentCategoryLevel2));
        }

        listView.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the child bus lets onCreate restore it rather than create a new one.
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_GROUP, currentCategoryLevel1);
        outState.putParcelable(STATE_CURRENT_CATEGORY, currentCategoryLevel2);
        outState.putParcelable(STATE_CHILD_BUS, childBus);
    }

    @Override
    public void onDestroyView() {
        if (childBus != null) {
            childBus.unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Opening a group changes only the level-1 selection; the level-2 selection is left as it was.
     */
    public void onEvent(ShelveExpandableListAdapter.OnCategoryGroupOpenedEvent event) {
        currentCategoryLevel1 = event.getCategory();
        parentBus.post(new ShelveFragment.OnCategoryLevel1SelectedEvent(currentCategoryLevel1));
    }

    public void onEvent(ShelveExpandableListAdapter.OnCategoryChildSelectedEvent event) {
        currentCategoryLevel2 = event.getCategory();
        parentBus.post(new OnCategoryLevel2SelectedEvent(currentCategoryLevel2));
    }

    @Override
    public boolean onBackPressed() {
        // The back press is always consumed and the exit is handed to the host, which must be an
        // AbstractAuchanDirectActivity or the cast throws ClassCastException.
        AbstractAuchanDirectActivity activity = (AbstractAuchanDirectActivity) getActivity();
        activity.onBackExit();
        return true;
    }
}
