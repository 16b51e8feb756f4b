/*
 * Stores each refreshed Firebase instance ID token in private shared preferences under
 * FIREBASE_TOKEN. It then asks the application to send the tracker token when the application's
 * static instance is set.
 */
package com.lanlevio.auchandirect.service;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.lanlevio.auchandirect.AuchanDirectApplication;

public class NeoTripFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.e("DBGADBRECEIVE", "onTokenRefresh :" + token);
        SharedPreferences settings = getSharedPreferences("FIREBASE_SHARED_PREFERENCES", MODE_PRIVATE);
        settings.edit().putString("FIREBASE_TOKEN", token).apply();
        // The preference is written first, so the token stays stored even when the application
        // instance is still null.
        if(AuchanDirectApplication.auchanDirectApplication != null)
            AuchanDirectApplication.auchanDirectApplication.sendNeolanTrackerToken();
    }
}
