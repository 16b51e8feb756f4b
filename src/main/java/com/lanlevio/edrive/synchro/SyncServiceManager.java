/*
 * Contract for starting and scheduling the sync service, storing the times of the last data and
 * user syncs, and deciding whether a new sync is due.
 */
package com.lanlevio.edrive.synchro;

public interface SyncServiceManager {
    void startDataSyncService(boolean sendBroadcast);
    void startUserSyncService(boolean sendBroadcast);
    void scheduleSyncService();

    boolean saveDateSynchroOfData(long timestamp);
    boolean saveDateSynchroOfUser(long timestamp);
    long getLastSynchroDate();

    boolean mustLaunchSynchro();
    boolean mustLaunchSynchro(int betweenHours, boolean checkSynchroOfData, boolean checkSynchroOfUser);
}
