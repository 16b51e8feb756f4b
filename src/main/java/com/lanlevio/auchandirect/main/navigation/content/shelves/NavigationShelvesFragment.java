/*
 * Builds the side menu of shelf categories: once the view exists, it lists the subcategories of
 * the category stored under key "0", adds one NavigationItem per category to the bound container
 * and wires each item's click. A click clears the previous item's highlight, sends two tracking
 * events, highlights the tapped item and broadcasts an intent asking the main activity to open
 * that category. mCurrentSelectedItem links the click handlers and deselectCurrentItem, so at most
 * one item shows as selected.
 */
package com.lanlevio.auchandirect.main.navigation.content.shelves;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.navigation.content.NavigationItem;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import javax.inject.Inject;

public class NavigationShelvesFragment extends BaseFragment {

    @BindView(R.id.navigation_ll_shevles_container)
    LinearLayout container;

    @Inject
    UrlManager mUrlManager;
    @Inject
    ShelvesManager mShelvesManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    TrackerManager mTrackerManager;

    @Inject
    AdobeTracker adobeTracker;

    /**
     * Last item tapped; null until the first click. deselectCurrentItem clears its highlight but
     * keeps the reference.
     */
    NavigationItem mCurrentSelectedItem = null;

    @Override
    protected void initializeInjection() {
        // Fills the @Inject fields above from the activity's component.
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public static NavigationShelvesFragment newInstance() {
        return new NavigationShelvesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shelves_navigation, container, false);

        // Binds container here so it is set before onViewCreated adds items to it.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Category root = mShelvesManager.getStaticCategory("0");

        for(final Category currentCategory : mShelvesManager.getSubCategories(root)) {
            // Built with the single-argument constructor, so no XML attributes apply and every
            // style is set explicitly below.
            final NavigationItem navigationItem = new NavigationItem(getActivity());
            navigationItem.setNormalBackground(new ColorDrawable(getResources().getColor(R.color.menu)));
            navigationItem.setSelectedBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_menu_selected));
            navigationItem.setTextContent(currentCategory.getName());
            navigationItem.setTextColor(getResources().getColor(R.color.secondary_color));
            navigationItem.setTextLeftMargin((int)getResources().getDimension(R.dimen.normal_spacing));
            // The left icon view is handed to the image loader with a URL built from the category
            // identifier, instead of being given a drawable.
            mImageLoader.load(navigationItem.getLeftIcon(), mUrlManager.getImageUrl(currentCategory.getIdentifier(), false));
            navigationItem.setRightIcon(getResources().getDrawable(R.drawable.img_fleche_right_blanche));

            navigationItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the old item first keeps a single highlighted row; tapping the same
                    // item again deselects and then reselects it.
                    if (mCurrentSelectedItem != null) {
                        mCurrentSelectedItem.setSelected(false);
                    }

                    mTrackerManager.sendTrackEvent("Menu Lateral", "Rayons", currentCategory.getName());
                    adobeTracker.setNameLabelData("magasin", "rayons").sendTrackAction(AdobeTrackerGlobal.ACTION_CLICKMENU);
                    navigationItem.setSelected(true);
                    mCurrentSelectedItem = navigationItem;

                    // The main activity receives the chosen category through a broadcast intent,
                    // not a direct call.
                    getActivity().sendBroadcast(MainActivityActionReceiver.getIntentOpenCategory(currentCategory, null));
                }
            });

            container.addView(navigationItem);
        }
    }

    /**
     * Removes the highlight but keeps the reference; does nothing before the first click.
     */
    public void deselectCurrentItem() {
        if (mCurrentSelectedItem != null) {
            mCurrentSelectedItem.setSelected(false);
        }
    }
}
