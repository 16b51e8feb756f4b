/*
 * Android service that runs one user info update per start command and relays its progress, result
 * or error as event objects on an IkoBus chosen by the caller. Dependencies are injected in
 * onCreate, before any start command uses them. On success or failure it records the current time
 * as the user's last sync date, posts the matching event and stops itself. A static flag tells
 * callers whether an instance is alive, from onCreate until onDestroy.
 */
package com.lanlevio.edrive.synchro;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lanlevio.bus.IkoBus;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.ws.actions.UpdateUser;
import com.lanlevio.edrive.utils.ProgressActionDelegate;

import java.util.List;

import javax.inject.Inject;

public class UserSyncService extends Service {
    private static final String PARAMETER_CALLBACK_BUS = "PARAMETER_CALLBACK_BUS";

    @Inject
    UserManager userManager;
    @Inject
    SyncServiceManager syncServiceManager;
    @Inject
    UpdateUser updateUser;

    private IkoBus callbackBus;

    /**
     * Builds the start intent and adds the bus ID extra only when it is non-null. With a null ID,
     * no events are posted unless an earlier start already set a bus.
     */
    public static Intent newIntent(Context context, @Nullable String callbackBusId) {
        Intent intent = new Intent(context, UserSyncService.class);
        if (callbackBusId != null) {
            intent.putExtra(PARAMETER_CALLBACK_BUS, callbackBusId);
        }
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, before onStartCommand, because the delegate and the update
        // call rely on the injected fields.
        DIManagerEdrive.getComponent().inject(this);

        isRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent!=null){
            if(intent.hasExtra(PARAMETER_CALLBACK_BUS)){
                // callbackBus is a field, so an intent without this extra keeps the bus set by a
                // previous start command.
                callbackBus = IkoBus.getById(intent.getStringExtra(PARAMETER_CALLBACK_BUS));
            }

            ProgressActionDelegate<List<CartDelta>> updateUserInfosDelegate = new ProgressActionDelegate<List<CartDelta>>() {
                @Override
                public void onProgress(int progress) {
                    if(callbackBus!=null){
                        callbackBus.post(new OnProgressEvent(progress));
                    }
                }

                @Override
                public void onSuccess(List<CartDelta> result) {
                    // The sync date is saved on both success and error, so a failed attempt also
                    // counts as the latest sync.
                    syncServiceManager.saveDateSynchroOfUser(System.currentTimeMillis());

                    if(callbackBus!=null){
                        callbackBus.post(new OnSuccessEvent(result));
                    }
                    stopSelf();
                }

                @Override
                public void onError(Exception e) {
                    syncServiceManager.saveDateSynchroOfUser(System.currentTimeMillis());

                    if(callbackBus!=null){
                        callbackBus.post(new OnErrorEvent(e));
                    }
                    stopSelf();
                }
            };


            // Measures how long updateUserInfosAction takes to return, in milliseconds.
            long startTime = System.currentTimeMillis();
            userManager.updateUserInfosAction(updateUser, updateUserInfosDelegate);
            Log.e("UserSyncIntentService", "Durée appel updateUserInfosAction : "  + (System.currentTimeMillis() - startTime));

        }
        // START_NOT_STICKY means Android does not recreate the service after killing it, unless
        // new start intents are pending.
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

    // :: Working service or not
    private static boolean isRunning = false;

    public static boolean isServiceRunning() {
        return isRunning;
    }


    // :: Fragment bus events
    public static class OnSuccessEvent {
        private final List<CartDelta> cartDeltas;

        public OnSuccessEvent(List<CartDelta> cartDeltas) {
            this.cartDeltas = cartDeltas;
        }

        public List<CartDelta> getCartDeltas() {
            return cartDeltas;
        }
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
}
