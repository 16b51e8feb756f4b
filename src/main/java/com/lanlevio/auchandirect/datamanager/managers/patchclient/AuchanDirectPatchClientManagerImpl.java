/*
 * Adjusts how offline data synchronization starts on top of the shared patch client. A full
 * synchronization records the current store database file name, resets the tags of both the
 * national and store persistence files to 0, and starts both synchronizations. When there is no
 * network it reports completion instead. The national-only path defers to the parent class for a
 * logged-in session. Otherwise it resets only the national tag and starts the national
 * synchronization, passing the connectivity result rather than skipping the call.
 */
package com.lanlevio.auchandirect.datamanager.managers.patchclient;

import android.content.Context;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.ProgressActionDelegate;
import com.lanlevio.patchclient.PatchClientManager;
import com.lanlevio.patchclient.PatchClientManagerImpl;

public class AuchanDirectPatchClientManagerImpl extends PatchClientManagerImpl implements PatchClientManager {


    public AuchanDirectPatchClientManagerImpl(Context context, Config config, AppVersionInfosManager appVersionInfosManager) {
        super(context, config, appVersionInfosManager);
    }

    @Override
    public void launchAllSynchronization(ProgressActionDelegate<String> progressActionDelegate, DatabaseManager databaseManager, UserManager user) {
        // Stored before the connectivity check, so both branches run with the caller's delegate in
        // place.
        delegate = progressActionDelegate;
        if (NetworkUtils.isConnected(context)){
            // Read before the tags are reset and before either synchronization starts.
            previousMagDBFileName = getFile(config.getPERSISTENCE_MAG_FILENAME());
            putTag(config.getPERSISTENCE_NAT_FILENAME(), 0);
            putTag(config.getPERSISTENCE_MAG_FILENAME(), 0);
            // Both start with true because this branch runs only after isConnected returned true.
            startSynchroNat(true, databaseManager, user);
            startSynchroMag(true, databaseManager, user);
        }else{
            synchronisationCompleted(databaseManager, user);
        }
    }

    @Override
    public void launchNatSynchronization(ProgressActionDelegate<String> progressActionDelegate, DatabaseManager databaseManager, UserManager user) {
        UserSession session = user.getUserSession();

        // A null session is handled like a logged-out one and takes the local path below.
        if(session != null && session.isLogged()){
            super.launchNatSynchronization(progressActionDelegate, databaseManager, user);
        }else{
            delegate = progressActionDelegate;
            boolean rep = NetworkUtils.isConnected(context);

            // Unlike launchAllSynchronization, the file name is read through databaseManager
            // rather than the inherited getFile, and the store tag is left as it was.
            previousMagDBFileName = databaseManager.getFile(config.getPERSISTENCE_MAG_FILENAME());
            putTag(config.getPERSISTENCE_NAT_FILENAME(), 0);
            startSynchroNat(rep, databaseManager, user);
        }
    }

}
