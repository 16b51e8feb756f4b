package com.lanlevio.edrive.manager.user.ws.actions;

import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.utils.ProgressActionDelegate;

import java.util.List;

/**
 * Interface to update a user.
 *
 */
public interface UpdateUser {

    /**
     * Performs actions to synchronize the user.
     *
     * @param actionDelegate Action delegate.
     */
    void perform( ProgressActionDelegate<List<CartDelta>> actionDelegate );

}
