/*
 * Builds the side navigation drawer's menu. It inflates the layout, binds the menu items and nests
 * a shelves child fragment inside a collapsible container. Each item tap is turned into a
 * broadcast to the hosting activity. The injected managers must be in place before onViewCreated,
 * which reads the user session and the ongoing orders to set the order badge, the visibility of
 * the account item and the connect/disconnect label. One shared click listener tracks the last
 * tapped item and clears the previous item's selection. For each item it decides which tracking
 * events to send, whether a login or a network connection is required, and whether to ask the
 * activity to close the drawer. The most recently created fragment is kept in a static field so
 * other code can call openShelves and getShelveY on it.
 */
package com.lanlevio.auchandirect.main.navigation.content;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.ui.AnimateVisibility;
import com.lanlevio.auchandirect.globals.utils.GenderUtils;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.navigation.NavigationDrawerActionReceiver;
import com.lanlevio.auchandirect.main.navigation.content.shelves.NavigationShelvesFragment;
import com.lanlevio.auchandirect.main.navigation.header.dialogs.ConnectDialog;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.NetworkUtils;

import java.util.Arrays;
import java.util.Collection;

import javax.inject.Inject;

public class NavigationContentFragment extends BaseFragment {

    public static final String TAG = "NavigationContentFragment";
    /**
     * Overwritten by every newInstance call, so it always refers to the latest fragment built that
     * way; getInstance returns null until newInstance has run once.
     */
    private static NavigationContentFragment instance;

    /**
     * Tag under which the shelves child fragment is added in onCreateView and looked up again when
     * the shelves item is tapped to deselect its current entry.
     */
    private String SHELVES_FRAGMENT_TAG = TAG + "SHELVES_FRAGMENT_TAG";

    @BindView(R.id.navigation_tv_content_top_cart)
    NavigationItem mTopCart;
    @BindView(R.id.navigation_tv_content_good_deals)
    NavigationItem mGoodDeals;
    @BindView(R.id.navigation_tv_content_promo)
    NavigationItem mPromo;
    @BindView(R.id.navigation_tv_content_shelves)
    NavigationItem mShelves;
    @BindView(R.id.navigation_tv_content_orders)
    NavigationItem mOrders;
    @BindView(R.id.navigation_tv_content_my_informations)
    NavigationItem mMyInformations;
    @BindView(R.id.navigation_tv_content_connect)
    NavigationItem mConnect;
    @BindView(R.id.navigation_tv_content_help)
    NavigationItem mHelp;
    @BindView(R.id.navigation_tv_content_faq)
    NavigationItem mFaq;
    @BindView(R.id.navigation_tv_content_legal)
    NavigationItem mLegal;
    @BindView(R.id.navigation_tv_content_order_indicator)
    TextView mTvOrderIndicator;
    @BindView(R.id.navigation_shelve_fm_container)
    FrameLayout mShelveContainer;
    @Inject
    UserManager mUserManager;
    @Inject
    CartManager mCartManager;
    @Inject
    WarnManager mWarnManager;
    @Inject
    TrackerManager mTrackerManager;
    @Inject
    AdobeTracker adobeTracker;
    @Inject
    OrdersManager mOrdersManager;
    /**
     * Last item tapped through the click listener, or null before the first tap; it lets the
     * listener clear the previous item's selected state.
     */
    NavigationItem mCurrentSelectedItem = null;
    /**
     * All ten bound menu items, filled in onViewCreated only so that each one receives the same
     * click listener.
     */
    Collection<NavigationItem> mNavigationItemCollection;

    /**
     * Each call replaces the static reference, so getInstance afterwards returns this new fragment
     * rather than any earlier one.
     */
    public static NavigationContentFragment newInstance() {
        instance = new NavigationContentFragment();
        return getInstance();
    }

    public static NavigationContentFragment getInstance() {
        return instance;
    }

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_content_navigation, container, false);
        ButterKnife.bind(this, v);
        // Skipping the add when the child manager already holds a fragment under this tag avoids
        // stacking a second shelves fragment when the view is created again, for example after
        // state restoration.
        if (getChildFragmentManager().findFragmentByTag(SHELVES_FRAGMENT_TAG) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.navigation_shelve_fm_container, NavigationShelvesFragment.newInstance(), SHELVES_FRAGMENT_TAG).commit();
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshOrderIndicator();
        // The account item appears only for a logged-in session, because its click handler opens
        // the user's information without checking login.
        if (mUserManager.getUserSession().isLogged()) {
            mMyInformations.setVisibility(View.VISIBLE);
        } else {
            mMyInformations.setVisibility(View.GONE);
        }
        // One item serves both login and logout; only its label changes with the session, and its
        // click always sends the same logout broadcast.
        mConnect.setTextContent(mUserManager.getUserSession().isLogged() ? getActivity().getString(R.string.navigation_tv_disconnect) : getActivity().getString(R.string.navigation_tv_connect));
        // Only the shelves item gets this menu-colour background for its selected state.
        mShelves.setSelectedBackground(new ColorDrawable(getActivity().getResources().getColor(R.color.menu)));
        mNavigationItemCollection = Arrays.asList(mTopCart, mGoodDeals, mPromo, mShelves, mOrders, mMyInformations, mConnect, mHelp, mFaq, mLegal);
        for (NavigationItem navigationItem : mNavigationItemCollection) {
            navigationItem.setOnClickListener(mItemClickListener);
        }
    }

    /**
     * Shows the number of ongoing orders in the indicator.
     */
    public void refreshOrderIndicator() {
        // A count of 0 hides the badge with INVISIBLE, which keeps its layout space. A count of 3
        // shows "3", and the content description becomes "3" followed by the pending-order string.
        int count = mOrdersManager.getOngoingOrders().size();
        if (count == 0) {
            mTvOrderIndicator.setVisibility(View.INVISIBLE);
        } else {
            mTvOrderIndicator.setVisibility(View.VISIBLE);
        }
        mTvOrderIndicator.setText(String.valueOf(count));
        mTvOrderIndicator.setContentDescription(String.valueOf(count) + getString(R.string.navigation_cb_pending_order_content_description));
    }

    View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Defaults to closing the drawer; branches that leave the user on the menu set it to
            // false, namely the connect dialog and the offline toast.
            boolean closeDrawer = true;
            NavigationItem currentItem = (NavigationItem) view;
            // Tapping the same item twice keeps it as current; tapping a different one unselects
            // the old item first.
            if (mCurrentSelectedItem != currentItem) {
                if (mCurrentSelectedItem != null)
                    mCurrentSelectedItem.setSelected(false);
                mCurrentSelectedItem = currentItem;
            }
            // Shelves returns early, so it never reaches the drawer-close broadcast. If the list
            // is expanded (shelves selected), it collapses the list and clears the selection here
            // and in the nested fragment. Otherwise it only broadcasts a request to open the
            // shelves.
            if (currentItem == mShelves) { //Exception for shelves
                mTrackerManager.sendTrackEvent("Menu Lateral", "Magasin", "Rayons");
                adobeTracker.setNameLabelData("magasin", "rayons")
                        .sendTrackAction(AdobeTrackerGlobal.ACTION_CLICKMENU);
                if (mShelves.isSelected()) {
                    AnimateVisibility.collapse(mShelveContainer);
                    mShelves.setSelected(false);
                    ((NavigationShelvesFragment) getChildFragmentManager().findFragmentByTag(SHELVES_FRAGMENT_TAG)).deselectCurrentItem();
                } else {
                    getActivity().sendBroadcast(NavigationDrawerActionReceiver.getIntentToOpenShelves());
                }
                return;
            } else
                currentItem.setSelected(true); // Exception for the shelves list

            // Any non-shelves tap folds the shelves list away before the item's action runs.
            AnimateVisibility.collapse(mShelveContainer);

            // The branches are chosen by isSelected, which holds for the item just tapped. If more
            // than one item were selected, the first match in this order would win.
            if (mTopCart.isSelected()) {
                mTrackerManager.sendTrackEvent("Menu Lateral", "Commande Express", "Mon top panier");
                adobeTracker.setNameLabelData("commande express", "vos produits habituels")
                        .sendTrackAction(AdobeTrackerGlobal.ACTION_CLICKMENU);
                // A logged-out user gets a connect dialog instead of the top cart, and the drawer
                // stays open behind it.
                if (mUserManager.getUserSession().isLogged())
                    getActivity().sendBroadcast(MainActivityActionReceiver.getIntentForOpenTopCart());
                else {
                    closeDrawer = false;
                    displayDiscoverYesNoDialog(getString(R.string.dialog_you_have_to_be_connected_top_cart));
                }
            } else if (mGoodDeals.isSelected()) {
                adobeTracker.setNameLabelData("magasin", "stars du moment")
                        .sendTrackAction(AdobeTrackerGlobal.ACTION_CLICKMENU);
                getActivity().sendBroadcast(MainActivityActionReceiver.getIntentForOpenGoodDeals());
            } else if (mPromo.isSelected()) {
                mTrackerManager.sendTrackEvent("Menu Lateral", "Magasin", "Promotions");
                adobeTracker.setNameLabelData("magasin", "promotions")
                        .sendTrackAction(AdobeTrackerGlobal.ACTION_CLICKMENU);
                getActivity().sendBroadcast(MainActivityActionReceiver.getIntentForOpenPromos());
            } else if (mOrders.isSelected()) {
                mTrackerManager.sendTrackEvent("Menu Lateral", "Mon Compte", "Mes commandes");
                adobeTracker.setNameLabelData("mon compte", "mes commandes")
                        .sendTrackAction(AdobeTrackerGlobal.ACTION_CLICKMENU);
                // As with the top cart, orders need a logged-in session; otherwise a connect
                // dialog is shown and the drawer stays open.
                if (mUserManager.getUserSession().isLogged())
                    getActivity().sendBroadcast(NavigationDrawerActionReceiver.getIntentToOpenOrders());
                else {
                    closeDrawer = false;
                    displayDiscoverYesNoDialog(getString(R.string.dialog_you_have_to_be_connected_orders));
                }
            } else if (mMyInformations.isSelected()) {
                mTrackerManager.sendTrackEvent("Menu Lateral", "Mon Compte", "Mes informations");
                adobeTracker.setNameLabelData("mon compte", "mes informations")
                        .sendTrackAction(AdobeTrackerGlobal.ACTION_CLICKMENU);
                getActivity().sendBroadcast(NavigationDrawerActionReceiver.getIntentToOpenMyInformations());
            } else if (mConnect.isSelected()) {
                // When logged out, the local cart is saved as the discover cart and then cleared
                // before the shared logout broadcast. When logged in, only the disconnect tracking
                // differs.
                if (!mUserManager.getUserSession().isLogged()) {
                    mCartManager.saveDiscoverCart();
                    mCartManager.clearLocal();
                    adobeTracker.setNameLabelData("mon compte", "connexion")
                            .sendTrackAction(AdobeTrackerGlobal.ACTION_CLICKMENU);
                } else {
                    mTrackerManager.sendTrackEvent("Menu Lateral", "Mon Compte", "D\u00e9connexion");
                    adobeTracker.setNameLabelData("mon compte", "deconnexion")
                            .sendTrackAction(AdobeTrackerGlobal.ACTION_CLICKMENU);
                }
                getActivity().sendBroadcast(MainActivityActionReceiver.getIntentForLogout());
            } else if (mHelp.isSelected()) {
                adobeTracker.setNameLabelData("en savoir plus", "nous contacter")
                        .sendTrackAction(AdobeTrackerGlobal.ACTION_CLICKMENU);
                // Help, FAQ and legal pages all need a network connection. Offline, a toast is
                // shown whose wording takes the male or female word according to the session's
                // title, and the drawer stays open.
                if (!NetworkUtils.isConnected(getActivity())) {
                    closeDrawer = false;
                    String genderString = String.format(getString(R.string.navigation_toast_faq_cgv_no_connexion),
                            GenderUtils.isMale(getActivity().getApplicationContext(), mUserManager.getUserSession().getTitle()) ? getString(R.string.male_singular_word) : getString(R.string.female_singular_word));
                    mWarnManager.makeToast(getActivity(), genderString, R.style.NormalWarm, R.integer.toast_normal_duration, null);
                } else {
                    getActivity().sendBroadcast(NavigationDrawerActionReceiver.getIntentToOpenHelp());
                }
            } else if (mFaq.isSelected()) {
                mTrackerManager.sendTrackEvent("Menu Lateral", "En savoir plus", "FAQ");
                adobeTracker.setNameLabelData("en savoir plus", "faq")
                            .sendTrackAction(AdobeTrackerGlobal.ACTION_CLICKMENU);
                if (!NetworkUtils.isConnected(getActivity())) {
                    closeDrawer = false;
                    String genderString = String.format(getString(R.string.navigation_toast_faq_cgv_no_connexion),
                            GenderUtils.isMale(getActivity().getApplicationContext(), mUserManager.getUserSession().getTitle()) ? getString(R.string.male_singular_word) : getString(R.string.female_singular_word));
                    mWarnManager.makeToast(getActivity(), genderString, R.style.NormalWarm, R.integer.toast_normal_duration, null);
                } else {
                    getActivity().sendBroadcast(NavigationDrawerActionReceiver.getIntentToOpenFaq());
                }
            } else if (mLegal.isSelected()) {
                mTrackerManager.sendTrackEvent("Menu Lateral", "En savoir plus", "CGV mentions l\u00e9gales");
                adobeTracker.setNameLabelData("en savoir plus", "cgv mentions legales")
                        .sendTrackAction(AdobeTrackerGlobal.ACTION_CLICKMENU);
                if (!NetworkUtils.isConnected(getActivity())) {
                    closeDrawer = false;
                    String genderString = String.format(getString(R.string.navigation_toast_faq_cgv_no_connexion),
                            GenderUtils.isMale(getActivity().getApplicationContext(), mUserManager.getUserSession().getTitle()) ? getString(R.string.male_singular_word) : getString(R.string.female_singular_word));
                    mWarnManager.makeToast(getActivity(), genderString, R.style.NormalWarm, R.integer.toast_normal_duration, null);
                } else {
                    getActivity().sendBroadcast(NavigationDrawerActionReceiver.getIntentToOpenCgv());
                }
            }
            // Reached by every item except shelves, unless a branch above cleared the flag.
            if (closeDrawer)
                getActivity().sendBroadcast(MainActivityActionReceiver.getIntentForCloseLeftDrawer());
        }
    };

    /**
     * The dialog is shown through the child fragment manager, so it is tied to this fragment
     * rather than to the activity.
     */
    private void displayDiscoverYesNoDialog(String title) {
        ConnectDialog.newInstance(title).show(getChildFragmentManager(), "ConnectDialog");
    }

    /**
     * Expands the shelves container and marks shelves as selected, so the next shelves tap takes
     * the collapse path. It does not change mCurrentSelectedItem.
     */
    public void openShelves() {
        AnimateVisibility.expand(mShelveContainer, null);
        mShelves.setSelected(true);
    }

    /**
     * Vertical offset of the shelves item, computed by summing the top offsets of the item and its
     * parents.
     */
    public int getShelveY() {
        return computeItemYRelativeToScrollView(mShelves);
    }

    /**
     * The sum starts with the item's hit-rect top in its parent and adds each ancestor's top, up
     * to and including the first ancestor whose class is exactly ScrollView; a subclass does not
     * stop the loop. For example, an item at top 40 inside a layout at top 100 inside a ScrollView
     * at top 0 gives 140. The item must therefore sit under a plain ScrollView.
     */
    private int computeItemYRelativeToScrollView(NavigationItem item) {
        int totalY;
        View view = item;
        Rect rect = new Rect();

        item.getHitRect(rect);
        totalY = rect.top;

        do {
            view = (View) view.getParent();
            view.getHitRect(rect);
            totalY += rect.top;
        } while (view.getClass() != ScrollView.class);

        return totalY;
    }

    /**
     * Exposes the account item so code outside the fragment can reach it.
     */
    public NavigationItem getmMyInformations() {
        return mMyInformations;
    }

    public NavigationItem getmLegal() {
        return mLegal;
    }


}
