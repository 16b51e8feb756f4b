/*
 * Holds the two custom permission names under the app's package as string constants.
 */
package com.lanlevio.auchandirect;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.lanlevio.auchandirect.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.lanlevio.auchandirect.permission.MAPS_RECEIVE";
    }
}
