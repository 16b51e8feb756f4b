/*
 * Contract for the two sync actions the services run; both report back through a progress delegate
 * rather than a return value.
 */
package com.lanlevio.edrive.synchro;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.user.ws.actions.UpdateUser;
import com.lanlevio.edrive.utils.ProgressActionDelegate;
import com.lanlevio.patchclient.PatchClientManager;

import java.util.List;

public interface SynchroManager {

    void synchronizationAction(ProgressActionDelegate<String> actionDelegate, PatchClientManager patchClientManager, DatabaseManager databaseManager);

    /**
     * The user sync hands a list of cart deltas to the delegate's success callback.
     */
    void updateUserInfosAction(UpdateUser updateUser, ProgressActionDelegate<List<CartDelta>> progressActionDelegate);
}
