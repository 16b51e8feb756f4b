/*
 * Shows the substitution page for the order under modification in a secured web view and reacts to
 * its #confirmSubstitution anchor. newInstance stores proceed_checkout in the arguments and
 * onCreate reads it back. getUrl builds the page address from the user session and the modified
 * order id. On confirmation, the local cart is cleared and fetched again, and then either
 * CheckoutActivity is started from the host activity or the host activity is finished.
 */
package com.lanlevio.auchandirect.main.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lanlevio.auchandirect.launch.webs.AbstractWebViewSecuredFragment;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;

import javax.inject.Inject;

/**
 * SubstitutionWebViewFragment loads the substitution page of the modified order.
 */
public class SubstitutionWebViewFragment extends AbstractWebViewSecuredFragment {

    public static final String TAG = "SubstitutionWebViewFragment";

    @Inject
    CartManager mCartManager;

    @Inject
    Config mConfig;

    @Inject
    OrdersManager mOrderManager;
    @Inject
    UserManager mUserManager;

    /**
     * Host activity saved in onAttach; handleAnchors uses it to start checkout or to finish.
     */
    Activity mActivity;

    private boolean mProceedCheckout = false;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public static SubstitutionWebViewFragment newInstance(boolean proceedCheckout) {
        SubstitutionWebViewFragment fragment = new SubstitutionWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("proceed_checkout", proceedCheckout);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; a fragment created without them has no Bundle
        // to read.
        mProceedCheckout = getArguments().getBoolean("proceed_checkout");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view must be focusable in touch mode to receive key events; its listener then
        // consumes the back key so the page cannot be left with it.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Consume the back key.
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    protected String getUrl() {
        UserSession userSession = mUserManager.getUserSession();

        // An empty string fills the fourth format argument, and the shop comes from the session
        // rather than from the modified order.
        return mConfig.getPAGE_SUBSTITUTION(userSession.getID(), userSession.getToken(), String.valueOf(userSession.getShopID()), "",   mOrderManager.getModifiedOrderId());
    }

    @Override
    protected void handleAnchors(String anchor) {
        // new anchors can be added here
        if ("#confirmSubstitution".equals(anchor)) {
            // The local cart is cleared and a cart fetch starts with no callback, so the
            // navigation below does not wait for the fetch to finish.
            mCartManager.clearLocal();
            mCartManager.getCartAction(null);
            if (mProceedCheckout) {
                Intent intent = new Intent(mActivity, CheckoutActivity.class);
                // Request code 1 is sent through the host activity, so the checkout result arrives
                // in that activity's onActivityResult.
                mActivity.startActivityForResult(intent, 1);
            } else {
                mActivity.finish();
            }
        }
    }
}
