/*
 * Fills the three injected fields of UserSyncService from providers. injectMembers calls get()
 * once on each provider, in the order UserManager, SyncServiceManager, UpdateUser, and passes each
 * value to a static setter that assigns the field directly. The setters can also be called alone
 * to set a single field; this works because the target fields are package-private in the same
 * package.
 */
package com.lanlevio.edrive.synchro;

import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.ws.actions.UpdateUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSyncService_MembersInjector implements MembersInjector<UserSyncService> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<SyncServiceManager> syncServiceManagerProvider;
  private final Provider<UpdateUser> updateUserProvider;

  public UserSyncService_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<UpdateUser> updateUserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.updateUserProvider = updateUserProvider;
  }

  /**
   * Works like the constructor: the providers are stored and are not queried until injectMembers
   * runs.
   */
  public static MembersInjector<UserSyncService> create(
      Provider<UserManager> userManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<UpdateUser> updateUserProvider) {
    return new UserSyncService_MembersInjector(
        userManagerProvider, syncServiceManagerProvider, updateUserProvider);
  }

  @Override
  public void injectMembers(UserSyncService instance) {
    // Each call queries the providers again, so injecting the same service twice reassigns all
    // three fields.
    injectUserManager(instance, userManagerProvider.get());
    injectSyncServiceManager(instance, syncServiceManagerProvider.get());
    injectUpdateUser(instance, updateUserProvider.get());
  }

  public static void injectUserManager(UserSyncService instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectSyncServiceManager(UserSyncService instance,
      SyncServiceManager syncServiceManager) {
    instance.syncServiceManager = syncServiceManager;
  }

  public static void injectUpdateUser(UserSyncService instance, UpdateUser updateUser) {
    instance.updateUser = updateUser;
  }
}
