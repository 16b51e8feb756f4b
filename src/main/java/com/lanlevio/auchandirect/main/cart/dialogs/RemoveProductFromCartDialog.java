/*
 * Asks the user to confirm removing one product from the cart, and removes it on yes. The cart
 * element travels as a Parcelable in the arguments. On yes the product is removed from the current
 * cart, the cart is saved, and a ProductIsStockoutEvent carrying the product identifier and false
 * is posted on the default EventBus. The title is filled with a male or female singular word
 * chosen from the session user's title.
 */
package com.lanlevio.auchandirect.main.cart.dialogs;

import android.os.Bundle;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.globals.dialogs.AbstractYesNoDialog;
import com.lanlevio.auchandirect.globals.utils.GenderUtils;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.events.ProductIsStockoutEvent;
import com.lanlevio.edrive.manager.user.UserManager;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class RemoveProductFromCartDialog extends AbstractYesNoDialog {

    /**
     * Parameter key for the cart element passed to the fragment as a parameter.
     */
    public static final String PARAMETER_CART_ELEMENT = "RemoveProductFromCartDialog.CART_ELEMENT";

    public final static String TAG = "RemoveProductFromCartDialog";

    @Inject
    CartManager mCartManager;

    @Inject
    UserManager mUserManager;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Creates an instance of {@link RemoveProductFromCartDialog}
     * @return the instance
     */
    public static RemoveProductFromCartDialog newInstance(CartElement cartElement) {
        RemoveProductFromCartDialog removeProductFromCartDialog = new RemoveProductFromCartDialog();

        Bundle arguments = new Bundle();
        // Kept in the arguments so the element is still available if the fragment is recreated
        // before the user answers.
        arguments.putParcelable(PARAMETER_CART_ELEMENT, cartElement);
        removeProductFromCartDialog.setArguments(arguments);

        return removeProductFromCartDialog;
    }

    @Override
    public String getTitle() {
        // cart_drawer_dialog_remove is used as a format string whose placeholder receives the
        // gendered word; GenderUtils decides from the title held in the user session.
        return String.format(
                getString(R.string.cart_drawer_dialog_remove),
                getString(GenderUtils.isMale(getActivity().getApplicationContext(), mUserManager.getUserSession().getTitle()) ? R.string.male_singular_word : R.string.female_singular_word));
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
        Cart cart = mCartManager.getCart();
        CartElement cartElement = getArguments().getParcelable(PARAMETER_CART_ELEMENT);
        // A missing element leaves the cart untouched and posts no event.
        if(cartElement != null) {
            cart.removeProduct(cartElement.getProduct());
            // The save is given null as its second argument, so this dialog sets no handler for
            // the save result.
            mCartManager.saveCart(cart, null);
            // Subscribers to ProductIsStockoutEvent get only the product identifier and the flag,
            // not the removed element itself.
            EventBus.getDefault().post(new ProductIsStockoutEvent(cartElement.getProduct().getIdentifier(), false));
        }
    }
}
