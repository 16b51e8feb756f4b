/*
 * Runs one data synchronization per start request and reports its progress, success or failure as
 * events on an optional bus. The bus id arrives in the start intent. onCreate injects the managers
 * before any start request is handled. onStartCommand then builds a delegate that the
 * synchronization manager calls back, and each end callback records the sync time, posts an event
 * and stops the service. A static flag tells other code whether an instance exists between
 * onCreate and onDestroy.
 */
package com.lanlevio.edrive.synchro;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lanlevio.bus.IkoBus;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.ProgressActionDelegate;
import com.lanlevio.patchclient.PatchClientManager;

import javax.inject.Inject;

public class DataSyncService extends Service {

    private static final String PARAMETER_CALLBACK_BUS = "PARAMETER_CALLBACK_BUS";
    /**
     * Static, so it can be read without binding; it is set in onCreate and cleared in onDestroy,
     * so it tracks the instance's lifetime, not whether a sync is in progress.
     */
    private static boolean isRunning = false;

    /**
     * The bus id is optional; with null no extra is added and the service runs without posting
     * events.
     */
    public static Intent newIntent(Context context, @Nullable String ikoBusId) {
        Intent intent = new Intent(context, DataSyncService.class);
        if (ikoBusId != null) {
            intent.putExtra(PARAMETER_CALLBACK_BUS, ikoBusId);
        }
        return intent;
    }

    @Inject
    SynchroManager synchroManager;
    @Inject
    SyncServiceManager syncServiceManager;
    @Inject
    UserManager userManager;
    @Inject
    PatchClientManager patchClientManager;

    @Inject
    DatabaseManager databaseManager;

    private IkoBus callbackBus;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, before onStartCommand dereferences synchroManager and
        // syncServiceManager.
        DIManagerEdrive.getComponent().inject(this);
        isRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.hasExtra(PARAMETER_CALLBACK_BUS)) {
                // Kept in a field, so a later start request with no bus id keeps posting to the
                // bus set by an earlier one.
                this.callbackBus = IkoBus.getById(intent.getStringExtra(PARAMETER_CALLBACK_BUS));
            }

            ProgressActionDelegate<String> progressActionDelegate = new ProgressActionDelegate<String>() {
                @Override
                public void onProgress(int percent) {
                    if (callbackBus != null) {
                        callbackBus.post(new OnProgressEvent(percent));
                    }
                }

                @Override
                public void onSuccess(String response) {
                    syncServiceManager.saveDateSynchroOfData(System.currentTimeMillis());

                    if (callbackBus != null) {
                        callbackBus.post(new OnSuccessEvent(response));
                    }

                    // Stopping after the event is posted ends the instance, and onDestroy then
                    // clears the running flag.
                    stopSelf();
                }

                @Override
                public void onError(Exception error) {
                    // The time is saved even though the sync failed, so interval checks in
                    // SyncServiceManager count a failed attempt like a finished one.
                    syncServiceManager.saveDateSynchroOfData(System.currentTimeMillis());

                    if (callbackBus != null) {
                        callbackBus.post(new OnErrorEvent(error));
                    }

                    stopSelf();
                }
            };

            synchroManager.synchronizationAction(progressActionDelegate, patchClientManager, databaseManager);
        }

        // A null intent skips the sync, and the system does not recreate the service after killing
        // it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static boolean isServiceRunning() {
        return isRunning;
    }

    public static class OnProgressEvent {
        private final int progress;

        public OnProgressEvent(int progress) {
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }
    }

    public static class OnErrorEvent {
        private final Exception exception;

        public OnErrorEvent(Exception exception) {
            this.exception = exception;
        }

        public Exception getException() {
            return exception;
        }
    }

    public static class OnSuccessEvent {
        private final String string;

        public OnSuccessEvent(String string) {
            this.string = string;
        }

        public String getString() {
            return string;
        }
    }


}
