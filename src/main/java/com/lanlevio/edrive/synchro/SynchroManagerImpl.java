/*
 * Implements SynchroManager by handing work to other managers: a sync request picks one of two
 * PatchClientManager synchronization routines from the session's shop ID, and user info updates go
 * straight to UserManager.
 */
package com.lanlevio.edrive.synchro;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.ws.actions.UpdateUser;
import com.lanlevio.edrive.utils.ProgressActionDelegate;
import com.lanlevio.patchclient.PatchClientManager;

import java.util.List;

public class SynchroManagerImpl implements SynchroManager {
    private static SynchroManagerImpl instance;

    /**
     * Returns one shared instance and creates it on the first call; later calls return that
     * instance and do not use their userManager argument.
     */
    public static SynchroManagerImpl newInstance(UserManager userManager){
        if(instance == null){
            instance = new SynchroManagerImpl(userManager);
        }
        return instance;
    }

    public SynchroManagerImpl(UserManager userManager ){
        this.userManager = userManager;
    }
    private UserManager userManager;


    @Override
    public void synchronizationAction(ProgressActionDelegate<String> synchroDelegate, PatchClientManager patchClientManager, DatabaseManager databaseManager) {
        // A shop ID above zero launches the full synchronization; a shop ID of zero or below falls
        // back to launchNatSynchronization.
        if(userManager.getUserSession().getShopID()>0){
            patchClientManager.launchAllSynchronization(synchroDelegate, databaseManager, userManager);
        }else{
            patchClientManager.launchNatSynchronization(synchroDelegate, databaseManager, userManager);
        }
    }

    @Override
    public void updateUserInfosAction(UpdateUser updateUser, ProgressActionDelegate<List<CartDelta>> updateUserInfosDelegate) {
        userManager.updateUserInfosAction(updateUser, updateUserInfosDelegate);
    }
}
