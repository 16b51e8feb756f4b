/*
 * Starts CartService on every broadcast it receives, whatever the intent; the service's start
 * command then fetches the cart.
 */
package com.lanlevio.auchandirect.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CartServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, CartService.class);
        context.startService(serviceIntent);
    }

}
