/*
 * Fills the six injected fields of SyncService, either together from providers held since
 * construction or one at a time through static setters that take the object directly. Each
 * injectMembers call asks every provider once; whether the objects are fresh or shared depends on
 * how the providers are bound.
 */
package com.lanlevio.edrive.synchro;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.ws.actions.UpdateUser;
import com.lanlevio.patchclient.PatchClientManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<SynchroManager> synchroManagerProvider;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  private final Provider<UpdateUser> updateUserProvider;

  private final Provider<PatchClientManager> patchClientManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * The service field's m prefix carries over into this provider's name and into
   * injectMShelvesManager.
   */
  private final Provider<ShelvesManager> mShelvesManagerProvider;

  /**
   * Only stores the providers; construction obtains no dependency.
   */
  public SyncService_MembersInjector(
      Provider<SynchroManager> synchroManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<UpdateUser> updateUserProvider,
      Provider<PatchClientManager> patchClientManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<ShelvesManager> mShelvesManagerProvider) {
    this.synchroManagerProvider = synchroManagerProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.updateUserProvider = updateUserProvider;
    this.patchClientManagerProvider = patchClientManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.mShelvesManagerProvider = mShelvesManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<SyncService> create(
      Provider<SynchroManager> synchroManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<UpdateUser> updateUserProvider,
      Provider<PatchClientManager> patchClientManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<ShelvesManager> mShelvesManagerProvider) {
    return new SyncService_MembersInjector(
        synchroManagerProvider,
        syncServiceManagerProvider,
        updateUserProvider,
        patchClientManagerProvider,
        databaseManagerProvider,
        mShelvesManagerProvider);
  }

  /**
   * Writes the package-private fields directly, so this class must stay in SyncService's package.
   * It lists a provider for each injected field, including updateUser and mShelvesManager, which
   * DataSyncService does not have.
   */
  @Override
  public void injectMembers(SyncService instance) {
    instance.synchroManager = synchroManagerProvider.get();
    instance.syncServiceManager = syncServiceManagerProvider.get();
    instance.updateUser = updateUserProvider.get();
    instance.patchClientManager = patchClientManagerProvider.get();
    instance.databaseManager = databaseManagerProvider.get();
    instance.mShelvesManager = mShelvesManagerProvider.get();
  }

  /**
   * Each static setter replaces one field with the given object and touches no provider, leaving
   * the other fields as they were.
   */
  public static void injectSynchroManager(
      SyncService instance, SynchroManager synchroManager) {
    instance.synchroManager = synchroManager;
  }

  public static void injectSyncServiceManager(
      SyncService instance, SyncServiceManager syncServiceManager) {
    instance.syncServiceManager = syncServiceManager;
  }

  public static void injectUpdateUser(
      SyncService instance, UpdateUser updateUser) {
    instance.updateUser = updateUser;
  }

  public static void injectPatchClientManager(
      SyncService instance, PatchClientManager patchClientManager) {
    instance.patchClientManager = patchClientManager;
  }

  public static void injectDatabaseManager(
      SyncService instance, DatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }

  public static void injectMShelvesManager(
      SyncService instance, ShelvesManager mShelvesManager) {
    instance.mShelvesManager = mShelvesManager;
  }
}
