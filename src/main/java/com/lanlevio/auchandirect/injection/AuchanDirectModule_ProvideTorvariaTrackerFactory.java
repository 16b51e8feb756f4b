/*
 * provideInstance resolves the user manager and then the app version info manager, in that order,
 * and passes both to proxyProvideTorvariaTracker. That method lets the module construct the
 * tracker and rejects a null result. The factory keeps only the module and the two providers, so
 * it holds no tracker between calls.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.datamanager.managers.tracker.TorvariaTracker;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a TorvariaTracker built from the user manager and the app version info manager. Each
 * get() calls the module again.
 */
public final class AuchanDirectModule_ProvideTorvariaTrackerFactory implements Factory<TorvariaTracker> {
  private final AuchanDirectModule module;

  /**
   * Read only when get() or provideInstance runs, so building the factory creates no user manager.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AppVersionInfosManager> appVersionInfosManagerProvider;

  public AuchanDirectModule_ProvideTorvariaTrackerFactory(AuchanDirectModule module, Provider<UserManager> userManagerProvider, Provider<AppVersionInfosManager> appVersionInfosManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.appVersionInfosManagerProvider = appVersionInfosManagerProvider;
  }

  @Override
  public TorvariaTracker get() {
    return provideInstance(module, userManagerProvider, appVersionInfosManagerProvider);
  }

  public static TorvariaTracker provideInstance(AuchanDirectModule module, Provider<UserManager> userManagerProvider, Provider<AppVersionInfosManager> appVersionInfosManagerProvider) {
    // If the user manager provider throws, the app version info provider is never called and no
    // tracker is built.
    return proxyProvideTorvariaTracker(module, userManagerProvider.get(), appVersionInfosManagerProvider.get());
  }

  public static AuchanDirectModule_ProvideTorvariaTrackerFactory create(AuchanDirectModule module, Provider<UserManager> userManagerProvider, Provider<AppVersionInfosManager> appVersionInfosManagerProvider) {
    // Static form of the constructor; it stores the three arguments and resolves nothing.
    return new AuchanDirectModule_ProvideTorvariaTrackerFactory(module, userManagerProvider, appVersionInfosManagerProvider);
  }

  public static TorvariaTracker proxyProvideTorvariaTracker(AuchanDirectModule instance, UserManager userManager, AppVersionInfosManager appVersionInfosManager) {
    // If provideTorvariaTracker returns null, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideTorvariaTracker(userManager, appVersionInfosManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
