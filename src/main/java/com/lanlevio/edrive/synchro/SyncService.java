/*
 * Runs data and user synchronizations one at a time on a background thread and announces their
 * progress and outcome as system broadcasts. onStartCommand turns each start request's sync type
 * into a message for a handler on a dedicated HandlerThread. The handler appends the type to a
 * queue and starts the next sync only when none is running. Each sync's end callback clears its
 * running flag, sends the result broadcast and pulls the next queued type, so the queue drains one
 * sync after another. Bound clients get the service object through the binder and read per-type
 * running flags.
 */
package com.lanlevio.edrive.synchro;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.SparseBooleanArray;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.ws.actions.UpdateUser;
import com.lanlevio.edrive.utils.ProgressActionDelegate;
import com.lanlevio.patchclient.PatchClientManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

public class SyncService extends Service {

    private static final String SYNC_TYPE = "SYNC_TYPE";
    private static final String SEND_BROADCAST = "SEND_BROADCAST";

    /**
     * These ids serve as the message's what value and as keys into servicesStates; 0 means no
     * type, which onStartCommand rejects.
     */
    private static final int DATA_SYNC_ID = 1;
    private static final int USER_SYNC_ID = 2;

    @Inject
    SynchroManager synchroManager;
    @Inject
    SyncServiceManager syncServiceManager;
    @Inject
    UpdateUser updateUser;
    @Inject
    PatchClientManager patchClientManager;
    @Inject
    DatabaseManager databaseManager;
    @Inject
    ShelvesManager mShelvesManager;

    private ServiceHandler mServiceHandler;

    /**
     * Running flag per sync type, set when a sync starts and cleared in its end callbacks; an
     * absent key reads as false.
     */
    private SparseBooleanArray servicesStates = new SparseBooleanArray(2);

    public static final String RESULT_OK = "ok";
    private final IBinder mBinder = new SyncServiceBinder();

    public SyncService() {
    }

    public static Intent newDataSyncServiceIntent(Context context, boolean sendBroadcast) {
        Intent intent = new Intent(context, SyncService.class);
        intent.putExtra(SYNC_TYPE, DATA_SYNC_ID);
        intent.putExtra(SEND_BROADCAST, sendBroadcast);
        return intent;
    }

    public static Intent newUserSyncServiceIntent(Context context, boolean sendBroadcast) {
        Intent intent = new Intent(context, SyncService.class);
        intent.putExtra(SYNC_TYPE, USER_SYNC_ID);
        intent.putExtra(SEND_BROADCAST, sendBroadcast);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DIManagerEdrive.getComponent().inject(this);
        // A dedicated looper keeps sync dispatch off the main thread until onDestroy quits it.
        HandlerThread thread = new HandlerThread("SyncService");
        thread.start();
        mServiceHandler = new ServiceHandler(thread.getLooper());
    }

    @Override
    public void onDestroy() {
        // Quitting the looper ends the background thread; messages not yet handled are dropped.
        mServiceHandler.getLooper().quit();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        // Intents with no extras or no sync type are ignored; getInt falls back to 0 when the key
        // is absent.
        if (intent == null) return 0;
        if (intent.getExtras() == null) return 0;
        int syncType = intent.getExtras().getInt(SYNC_TYPE, 0);
        if (syncType == 0) return 0;

        // Only the type reaches the handler, so two requests of the same type queue two separate
        // syncs.
        Message msg = mServiceHandler.obtainMessage(syncType);
        msg.arg1 = startId;
        mServiceHandler.sendMessage(msg);
        return 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Bound clients reach these getters through SyncServiceBinder.
     */
    public boolean getDataSyncIsRunning() {
        return servicesStates.get(DATA_SYNC_ID);
    }

    public boolean getUserSyncIsRunning() {
        return servicesStates.get(USER_SYNC_ID);
    }

    /**
     * Serializes syncs: messages only enqueue a type, and tryToReadMessage starts at most one sync
     * while isRunning is set. isRunning is cleared and the queue re-read only from the delegate
     * end callbacks and the unknown-type branch, so a sync whose delegate never ends holds back
     * all later ones.
     */
    private final class ServiceHandler extends Handler {
        private LinkedList<Integer> messageQueue = new LinkedList<>();
        private boolean isRunning = false;

        ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // The queue is locked because tryToReadMessage is entered from delegate callbacks as
            // well as from this handler.
            synchronized (this) {
                messageQueue.add(msg.what);
            }
            tryToReadMessage();
        }

        private void tryToReadMessage() {
            int what;
            // Checking isRunning and taking the first type under one lock keeps two callers from
            // both starting a sync; an empty queue ends the call through NoSuchElementException.
            synchronized (this) {
                if (isRunning) {
                    return;
                }
                try {
                    what = messageQueue.removeFirst();
                } catch (NoSuchElementException e) {
                    return;
                }
                isRunning = true;
            }

            // Example: a data request, then a user request. The data sync starts and the user type
            // waits in the queue; the data success callback calls tryToReadMessage, which removes
            // and starts the user sync.
            switch (what) {
                case DATA_SYNC_ID:
                    ProgressActionDelegate progressActionDelegateData = new ProgressActionDelegate<String>() {

                        @Override
                        public void onProgress(int percent) {
                            Intent intent = new Intent();
                            intent.setAction("fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_DATA_SYNC_PROGRESS");
                            intent.putExtra("PROGRESS", percent);
                            sendBroadcast(intent);
                        }

                        @Override
                        public void onSuccess(String string) {
                            // The flag is cleared before the broadcast, so a receiver that asks
                            // the service sees the data sync as finished.
                            servicesStates.put(DATA_SYNC_ID, false);
                            syncServiceManager.saveDateSynchroOfData(System.currentTimeMillis());

                            Intent intent = new Intent();
                            intent.setAction("fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_DATA_SYNC_ENDED");
                            intent.putExtra("SUCCESS", string);
                            sendBroadcast(intent);

                            // Runs after the success broadcast and before the next queued sync is
                            // taken.
                            mShelvesManager.getSubCategories(mShelvesManager.getStaticCategory("0"));

                            isRunning = false;
                            tryToReadMessage();
                        }

                        @Override
                        public void onError(Exception exception) {
                            servicesStates.put(DATA_SYNC_ID, false);

                            Intent intent = new Intent();
                            intent.setAction("fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_DATA_SYNC_FAILED");
                            intent.putExtra("ERROR", exception);
                            sendBroadcast(intent);

                            isRunning = false;
                            tryToReadMessage();
                        }
                    };

                    servicesStates.put(DATA_SYNC_ID, true);
                    synchroManager.synchronizationAction(progressActionDelegateData, patchClientManager, databaseManager);
                    break;
                case USER_SYNC_ID:
                    ProgressActionDelegate progressActionDelegateUser = new ProgressActionDelegate<List<CartDelta>>() {

                        @Override
                        public void onProgress(int percent) {
                            Intent intent = new Intent();
                            intent.setAction("fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_USER_SYNC_PROGRESS");
                            intent.putExtra("PROGRESS", percent);
                            sendBroadcast(intent);
                        }

                        @Override
                        public void onSuccess(List<CartDelta> cartDeltas) {
                            // Unlike the data sync, only success records the user sync time;
                            // errors leave the previous date in place.
                            syncServiceManager.saveDateSynchroOfUser(System.currentTimeMillis());

                            servicesStates.put(USER_SYNC_ID, false);

                            Intent intent = new Intent();
                            intent.setAction("fr.lanlevio.datamanager.synchro.UserSyncServiceReceiver.ACTION_USER_SYNC_ENDED");
                            // Copied into an ArrayList so the list can go through the Serializable
                            // extra overload; a null list would throw here.
                            intent.putExtra("SUCCESS", new ArrayList<>(cartDeltas));
                            sendBroadcast(intent);

                            isRunning = false;
                            tryToReadMessage();
                        }

                        @Override
                        public void onError(Exception exception) {
                            servicesStates.put(USER_SYNC_ID, false);

                            Intent intent = new Intent();
                            intent.setAction("fr.lanlevio.datamanager.synchro.UserSyncServiceReceiver.ACTION_USER_SYNC_FAILED");
                            intent.putExtra("ERROR", exception);
                            sendBroadcast(intent);

                            isRunning = false;
                            tryToReadMessage();
                        }
                    };

                    servicesStates.put(USER_SYNC_ID, true);
                    synchroManager.updateUserInfosAction(updateUser, progressActionDelegateUser);
                    break;
                // An unknown type releases the running flag and moves straight on to the next
                // queued type.
                default:
                    isRunning = false;
                    tryToReadMessage();
                    break;
            }
        }
    }

    /**
     * The Binder class that holds a reference to the service
     */
    public class SyncServiceBinder extends Binder {
        /**
         * Hands bound clients in the same process the service instance itself, so they can call
         * the running-flag getters.
         */
        public SyncService getService() {
            return SyncService.this;
        }
    }
}
