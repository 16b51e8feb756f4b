/*
 * Broadcast receiver that maps user sync broadcasts onto a ProgressActionDelegate typed for an
 * ArrayList of CartDelta. getFilter gives the three actions to register for. onReceive checks the
 * action, reads the payload from the extras and calls onSuccess, onError or onProgress; it ignores
 * other actions.
 */
package com.lanlevio.edrive.synchro.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.utils.ProgressActionDelegate;

import java.util.ArrayList;

public class UserSyncServiceReceiver extends BroadcastReceiver {
    /**
     * Senders must broadcast with these exact action strings and put their payloads under the
     * SUCCESS, ERROR and PROGRESS keys.
     */
    public static final String ACTION_USER_SYNC_ENDED = "fr.lanlevio.datamanager.synchro.UserSyncServiceReceiver.ACTION_USER_SYNC_ENDED";
    public static final String ACTION_USER_SYNC_FAILED = "fr.lanlevio.datamanager.synchro.UserSyncServiceReceiver.ACTION_USER_SYNC_FAILED";
    public static final String ACTION_USER_SYNC_PROGRESS = "fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_USER_SYNC_PROGRESS";
    public static final String SUCCESS = "SUCCESS";
    public static final String ERROR = "ERROR";
    public static final String PROGRESS = "PROGRESS";
    private ProgressActionDelegate<ArrayList<CartDelta>> mInterface;

    public UserSyncServiceReceiver(ProgressActionDelegate<ArrayList<CartDelta>> mInterface) {
        this.mInterface = mInterface;
    }

    public static IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_USER_SYNC_ENDED);
        filter.addAction(ACTION_USER_SYNC_FAILED);
        filter.addAction(ACTION_USER_SYNC_PROGRESS);

        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_USER_SYNC_ENDED)) {
            Bundle syncBundle = intent.getExtras();
            // The cart deltas travel as a Parcelable list, so CartDelta must be Parcelable. A
            // missing SUCCESS key yields null, which is passed on to onSuccess.
            ArrayList<CartDelta> cartDeltas = syncBundle.getParcelableArrayList(SUCCESS);
            mInterface.onSuccess(cartDeltas);
        } else if (intent.getAction().equals(ACTION_USER_SYNC_FAILED)) {
            Bundle errorBundle = intent.getExtras();
            Exception error = (Exception) errorBundle.getSerializable(ERROR);
            mInterface.onError(error);
        } else if (intent.getAction().equals(ACTION_USER_SYNC_PROGRESS)) {
            Bundle progressBundle = intent.getExtras();
            // A progress broadcast without the PROGRESS key reports 0, the default of getInt.
            int progress = progressBundle.getInt(PROGRESS);
            mInterface.onProgress(progress);
        }
    }
}
