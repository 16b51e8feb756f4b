/*
 * Asks the user to confirm emptying the cart. On yes it posts an OnClearCartEvent on the default
 * EventBus. When order modification mode is on, it first tells the target fragment, through
 * OnCartChanged, that the products were removed. The listener given to newInstance must therefore
 * be a Fragment that implements that interface.
 */
package com.lanlevio.auchandirect.main.cart.dialogs;

import android.support.v4.app.Fragment;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.globals.dialogs.AbstractYesNoDialog;
import com.lanlevio.auchandirect.globals.utils.GenderUtils;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.events.OnClearCartEvent;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class RemoveProductsFromCartDialog extends AbstractYesNoDialog {

    public final static String TAG = "RemoveProductsFromCartDialog";

    @Inject
    CartManager mCartManager;

    @Inject
    OrdersManager mOrderManager;

    @Inject
    UserManager mUserManager;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Creates an instance of {@link RemoveProductsFromCartDialog}
     * @return the instance
     */
    public static RemoveProductsFromCartDialog newInstance(OnCartChanged onCartChangedFragment) {
        RemoveProductsFromCartDialog removeProductFromCartDialog = new RemoveProductsFromCartDialog();
        // The cast requires the listener to be a Fragment; storing it as the target fragment lets
        // onClickYesButton find it again without keeping a field.
        removeProductFromCartDialog.setTargetFragment((Fragment) onCartChangedFragment, 0);
        return removeProductFromCartDialog;
    }

    @Override
    public String getTitle() {
        return String.format(
                getString(R.string.cart_drawer_dialog_clean),
                GenderUtils.isMale(getActivity().getApplicationContext(), mUserManager.getUserSession().getTitle())
                        ? getString(R.string.male_singular_word) : getString(R.string.female_singular_word));
    }

    @Override
    public String getYesButtonTitle() {
        return getString(R.string.cart_drawer_dialog_yes);
    }

    @Override
    public String getNoButtonTitle() {
        return getString(R.string.cart_drawer_dialog_no);
    }

    @Override
    protected void onClickYesButton() {
        super.onClickYesButton();
        // The target fragment is notified only in modify-order mode; the clear event is posted in
        // both cases.
        if(mOrderManager.isModifyOrderModeOn()) {
            ((OnCartChanged) getTargetFragment()).cartProductsAreRemoved();
        }
        EventBus.getDefault().post(new OnClearCartEvent());
    }


    /**
     * Implemented by the fragment that opens the dialog, so it can react when all products are
     * removed while an order is being modified.
     */
    public interface OnCartChanged {
        void cartProductsAreRemoved();
    }
}
