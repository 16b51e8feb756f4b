/*
 * Contract for checking that a location provider is on and for requesting one location fix through
 * a callback.
 */
package com.lanlevio.auchandirect.datamanager.managers.gps;

import android.location.Location;

public interface PositionManager {

    public interface OnUpdateLocation {
        public void onUpdateLocation(Location location);
    }

    void updateLocation(OnUpdateLocation next);

    boolean checkIfGeolocationIsEnabled();
}
