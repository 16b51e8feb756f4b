/*
 * Fills the five injected fields of DataSyncService, either all at once from providers or one at a
 * time through static setters. The providers are held from construction. Each call to
 * injectMembers asks every provider once, so whether a service gets a fresh or shared object
 * depends on how each provider is bound.
 */
package com.lanlevio.edrive.synchro;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.patchclient.PatchClientManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataSyncService_MembersInjector
    implements MembersInjector<DataSyncService> {

  private final Provider<SynchroManager> synchroManagerProvider;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PatchClientManager> patchClientManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Only stores the providers; no dependency is obtained until injectMembers runs.
   */
  public DataSyncService_MembersInjector(
      Provider<SynchroManager> synchroManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PatchClientManager> patchClientManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {  
    this.synchroManagerProvider = synchroManagerProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.patchClientManagerProvider = patchClientManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  /**
   * Factory equivalent to the constructor, returning the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<DataSyncService> create(
      Provider<SynchroManager> synchroManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PatchClientManager> patchClientManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {  
    return new DataSyncService_MembersInjector(
        synchroManagerProvider,
        syncServiceManagerProvider,
        userManagerProvider,
        patchClientManagerProvider,
        databaseManagerProvider);
  }

  /**
   * Assigns the service's package-private fields directly, so this class must stay in
   * DataSyncService's package, and every injected field added to the service needs a matching
   * provider here.
   */
  @Override
  public void injectMembers(DataSyncService instance) {  
    instance.synchroManager = synchroManagerProvider.get();
    instance.syncServiceManager = syncServiceManagerProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.patchClientManager = patchClientManagerProvider.get();
    instance.databaseManager = databaseManagerProvider.get();
  }

  /**
   * Each static setter assigns one field with the given object and uses no provider, leaving the
   * other fields as they were.
   */
  public static void injectSynchroManager(DataSyncService instance, SynchroManager synchroManager) {
    instance.synchroManager = synchroManager;
  }

  public static void injectSyncServiceManager(DataSyncService instance, SyncServiceManager syncServiceManager) {
    instance.syncServiceManager = syncServiceManager;
  }

  public static void injectUserManager(DataSyncService instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectPatchClientManager(DataSyncService instance, PatchClientManager patchClientManager) {
    instance.patchClientManager = patchClientManager;
  }

  public static void injectDatabaseManager(DataSyncService instance, DatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }
}
