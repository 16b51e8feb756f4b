/*
 * Reports whether a network of type 0 or type 1 is in the CONNECTED state, using the connectivity
 * system service.
 */
package com.lanlevio.edrive.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private NetworkUtils()
    {
    }

    public static boolean isConnected(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A type with no network info counts as not connected rather than throwing; getNetworkInfo
        // is called once for the null check and once more for the state.
        boolean networkAvailable = cm.getNetworkInfo(0) != null ? cm.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED : false;
        boolean wifiAvailable = cm.getNetworkInfo(1) != null ? cm.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED : false;
        return networkAvailable || wifiAvailable;
    }

}
