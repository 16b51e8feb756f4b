/*
 * Broadcast receiver that turns data sync broadcasts into calls on a ProgressActionDelegate of
 * String. getFilter lists the three actions to register it for. onReceive picks the delegate
 * method from the intent's action and reads the payload from the extras under the matching key; it
 * ignores intents with any other action.
 */
package com.lanlevio.edrive.synchro.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.lanlevio.edrive.utils.ProgressActionDelegate;

public class DataSyncServiceReceiver extends BroadcastReceiver {
    /**
     * A broadcast is recognised only if the sender uses these exact action strings and puts its
     * payload under the SUCCESS, ERROR or PROGRESS key.
     */
    public static final String ACTION_DATA_SYNC_ENDED = "fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_DATA_SYNC_ENDED";
    public static final String ACTION_DATA_SYNC_FAILED = "fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_DATA_SYNC_FAILED";
    public static final String ACTION_DATA_SYNC_PROGRESS = "fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_DATA_SYNC_PROGRESS";
    public static final String SUCCESS = "SUCCESS";
    public static final String ERROR = "ERROR";
    public static final String PROGRESS = "PROGRESS";
    private ProgressActionDelegate<String> mInterface;

    public DataSyncServiceReceiver(ProgressActionDelegate<String> mInterface) {
        this.mInterface = mInterface;
    }

    public static IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DATA_SYNC_ENDED);
        filter.addAction(ACTION_DATA_SYNC_PROGRESS);
        filter.addAction(ACTION_DATA_SYNC_FAILED);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_DATA_SYNC_PROGRESS)) {
            Bundle progressBundle = intent.getExtras();
            // getInt yields 0 when the PROGRESS key is absent, so a progress broadcast without a
            // value reports 0.
            int progress = progressBundle.getInt(PROGRESS);

            mInterface.onProgress(progress);
        } else if (intent.getAction().equals(ACTION_DATA_SYNC_ENDED)) {
            Bundle successBundle = intent.getExtras();
            String success = successBundle.getString(SUCCESS);
            mInterface.onSuccess(success);
        } else if (intent.getAction().equals(ACTION_DATA_SYNC_FAILED)) {
            Bundle errorBundle = intent.getExtras();
            // The error travels as a Serializable extra and is cast back to Exception.
            // getSerializable yields null when the key is absent, and onError then receives null.
            Exception error = (Exception) errorBundle.getSerializable(ERROR);

            mInterface.onError(error);
        }
    }
}
