package com.lanlevio.edrive.synchro.broadcasts;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.SyncServiceManagerImpl;

/**
 * Alarms do not survive a reboot, so the daily data sync is scheduled again when the device has
 * booted.
 */
public class BootSyncServiceReceiver extends BroadcastReceiver {
    SyncServiceManager mSyncServiceManager;

    /**
     * Used by the platform; the sync manager is then taken in onReceive.
     */
    public BootSyncServiceReceiver() {
    }

    public BootSyncServiceReceiver(SyncServiceManager syncServiceManager) {
        this.mSyncServiceManager = syncServiceManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            if (mSyncServiceManager == null) {
                mSyncServiceManager = SyncServiceManagerImpl.newInstance(context.getApplicationContext(),
                        (AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
            }
            mSyncServiceManager.scheduleSyncService();
        }
    }
}
