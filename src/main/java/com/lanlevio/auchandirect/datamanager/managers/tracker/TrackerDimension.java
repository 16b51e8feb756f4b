/*
 * Immutable custom-dimension index and value that TrackerManagerImpl applies after its defaults.
 */
package com.lanlevio.auchandirect.datamanager.managers.tracker;

public class TrackerDimension {
    public final int key;
    public final String value;

    public TrackerDimension(int key, String value) {
        this.key = key;
        this.value = value;
    }

}
