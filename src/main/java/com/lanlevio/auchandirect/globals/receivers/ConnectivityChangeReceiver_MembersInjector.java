/*
 * Dagger members injector for ConnectivityChangeReceiver: create wraps a WarnManager provider, and
 * each injectMembers call takes a WarnManager from it and hands it to injectWarnManager.
 */
package com.lanlevio.auchandirect.globals.receivers;

import com.lanlevio.auchandirect.globals.toasts.WarnManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectivityChangeReceiver_MembersInjector
    implements MembersInjector<ConnectivityChangeReceiver> {
  private final Provider<WarnManager> warnManagerProvider;

  public ConnectivityChangeReceiver_MembersInjector(Provider<WarnManager> warnManagerProvider) {   
    this.warnManagerProvider = warnManagerProvider;
  }

  public static MembersInjector<ConnectivityChangeReceiver> create(
      Provider<WarnManager> warnManagerProvider) {    
    return new ConnectivityChangeReceiver_MembersInjector(warnManagerProvider);
  }

  @Override
  public void injectMembers(ConnectivityChangeReceiver instance) {
    injectWarnManager(instance, warnManagerProvider.get());
  }

  public static void injectWarnManager(
      ConnectivityChangeReceiver instance, WarnManager warnManager) {
    // Direct assignment works because warnManager is package-private and this class is in the same
    // package.
    instance.warnManager = warnManager;
  }
}
