/*
 * Asks Android's LocationManager for a single location fix. checkIfGeolocationIsEnabled must run
 * first: it picks the provider, preferring network over GPS, and stores it in mProvider, which
 * updateLocation reads. If no provider is chosen, updateLocation does nothing and the callback is
 * never called. Each request gets its own listener, which unregisters itself on its first callback
 * of any kind.
 */
package com.lanlevio.auchandirect.datamanager.managers.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class PositionManagerImpl implements PositionManager {

    private final LocationManager locationManager;

    public PositionManagerImpl(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Null until checkIfGeolocationIsEnabled finds an enabled provider, and reset to null each
     * time that method runs.
     */
    String mProvider = null;


    @Override
    public void updateLocation(OnUpdateLocation next) {
        if(mProvider != null) {
            // A null Looper makes callbacks run on the calling thread's Looper, so this must be
            // called from a thread that has one.
            locationManager.requestSingleUpdate(mProvider, new UpdateLocation(next), null);
        }
    }

    @Override
    public boolean checkIfGeolocationIsEnabled() {
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        mProvider = null;
        if(networkEnabled) {
            mProvider = LocationManager.NETWORK_PROVIDER;
        } else if(gpsEnabled) {
            mProvider = LocationManager.GPS_PROVIDER;
        }
        return mProvider != null;
    }

    private final class UpdateLocation implements LocationListener {

        private final OnUpdateLocation next;

        private UpdateLocation(OnUpdateLocation next) {
            this.next = next;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (next != null) {
                next.onUpdateLocation(location);
            }
            // Unregisters after delivering, so at most one fix reaches next per request.
            stopLocation();
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
            // Status and provider changes also end the request, without calling next.
            stopLocation();
        }

        @Override
        public void onProviderEnabled(String s) {
            stopLocation();
        }

        @Override
        public void onProviderDisabled(String s) {
            stopLocation();
        }


        private void stopLocation() {
            locationManager.removeUpdates(this);
        }
    };
}
