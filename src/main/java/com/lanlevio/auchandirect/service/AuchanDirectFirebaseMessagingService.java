package com.lanlevio.auchandirect.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.DispatchActivity;
import com.torvaria.android.v1.Torvaria;
import com.torvaria.android.v1.TorvariaAsyncRunner;
import com.torvaria.android.v1.TorvariaException;

import java.io.IOException;
import java.util.Map;

/**
 * Receives FCM messages, reports each receipt to Torvaria and shows a local notification built from
 * the data payload.
 */
public class AuchanDirectFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TORVARIA_KEY_NOTIF_MESSAGE_ID = "_mId";
    public static final String TORVARIA_KEY_NOTIF_DELIVERY_ID = "_dId";
    public static final String TORVARIA_KEY_NOTIF_MESSAGE = "_msg";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("DBGADBRECEIVE", "onMessageReceived data :" + remoteMessage.getData());
        Log.e("DBGADBRECEIVE", "onMessageReceived data :" + remoteMessage.getNotification());
        Log.e("DBGADBRECEIVE", "onMessageReceived data :" + remoteMessage.getMessageType());


        // Notify Torvaria that the message was received
        Map<String, String> messageData = remoteMessage.getData();
        // These stay empty when the message carries no data map, and the notification below is
        // then shown with empty text and ids.
        String messageId = "";
        String deliveryId = "";
        String message = "";
        if (messageData != null) {
            messageId = messageData.get(TORVARIA_KEY_NOTIF_MESSAGE_ID);
            deliveryId = messageData.get(TORVARIA_KEY_NOTIF_DELIVERY_ID);
            message = messageData.get(TORVARIA_KEY_NOTIF_MESSAGE);

            // A missing or non-numeric "_mId" throws NumberFormatException, which is caught here,
            // so the receipt is reported with id 0.
            int id = 0;
            try {
                id = Integer.valueOf(messageId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Torvaria torvaria = Torvaria.getInstance();
            TorvariaAsyncRunner mAsyncRunner = new TorvariaAsyncRunner(torvaria);
            // This runs asynchronously and its listener only logs, so a failed receipt report
            // never blocks or changes the notification.
            mAsyncRunner.notifyReceive(id, deliveryId, new TorvariaAsyncRunner.RequestListener() {
                @Override
                public void onTorvariaException(TorvariaException e, Object o) {
                    e.printStackTrace();
                    Log.e("onMessageReceived", "onTorvariaException");
                }

                @Override
                public void onIOException(IOException e, Object o) {
                    e.printStackTrace();

                    Log.e("onMessageReceived", "onIOException");
                }

                @Override
                public void onComplete(String s, Object o) {
                    Log.e("onMessageReceived", "onComplete");
                }
            });
        }

        // Show notification
        showNotification(getApplicationContext(), deliveryId, messageId, message);
    }


    /**
     * Build the notification content and display it
     *
     * @param context    The context used to build the pending intent
     * @param deliveryId The delivery Id
     * @param messageId  The Push id
     * @param message    The Push text
     */
    public void showNotification(Context context, String deliveryId, String messageId, String message) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);

        Intent repeating_intent = new Intent(getApplicationContext(), DispatchActivity.class);
        repeating_intent.putExtra(TORVARIA_KEY_NOTIF_DELIVERY_ID, deliveryId);
        repeating_intent.putExtra(TORVARIA_KEY_NOTIF_MESSAGE_ID, messageId);
        repeating_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Extras don't count in intent equality, so the request code is derived from the message
        // id to give each message its own PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras
        // when the same message id arrives again.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, String.valueOf(messageId).hashCode(), repeating_intent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setSmallIcon(R.drawable.ic_notif);
        mBuilder.setContentTitle(getApplicationContext().getString(R.string.app_name));
        mBuilder.setContentText(message);
        mBuilder.setPriority(Notification.PRIORITY_HIGH);
        // Every notification uses the default sound, vibration and lights.
        mBuilder.setDefaults(Notification.DEFAULT_ALL);

        // The numeric message id doubles as the notification id, so a repeated id replaces the
        // earlier notification. Ids that can't be parsed all share slot 1.
        int id = 1;
        try {
            id = Integer.valueOf(messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotifyMgr.notify(id, mBuilder.build());
    }


}
