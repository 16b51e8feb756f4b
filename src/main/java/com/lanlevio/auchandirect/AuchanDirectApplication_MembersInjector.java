/*
 * Copies three dependencies into the package-private @Inject fields of AuchanDirectApplication.
 * Each field has its own Provider, supplied once through the constructor or create. injectMembers
 * asks each provider for a value at call time and assigns it, in the order
 * applicationLifecycleManager, adobeTracker, torvariaTracker. The static inject methods each do a
 * single assignment, so a caller can set one field without the others.
 */
package com.lanlevio.auchandirect;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TorvariaTracker;
import com.lanlevio.auchandirect.globals.application.ApplicationLifecycleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuchanDirectApplication_MembersInjector implements MembersInjector<AuchanDirectApplication> {

  private final Provider<ApplicationLifecycleManager> applicationLifecycleManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  private final Provider<TorvariaTracker> torvariaTrackerProvider;

  public AuchanDirectApplication_MembersInjector(
      Provider<ApplicationLifecycleManager> applicationLifecycleManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<TorvariaTracker> torvariaTrackerProvider) {
    this.applicationLifecycleManagerProvider = applicationLifecycleManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
    this.torvariaTrackerProvider = torvariaTrackerProvider;
  }

  public static MembersInjector<AuchanDirectApplication> create(
      Provider<ApplicationLifecycleManager> applicationLifecycleManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<TorvariaTracker> torvariaTrackerProvider) {
    return new AuchanDirectApplication_MembersInjector(
        applicationLifecycleManagerProvider, adobeTrackerProvider, torvariaTrackerProvider);
  }

  @Override
  public void injectMembers(AuchanDirectApplication instance) {
    // Providers are queried on every call, so injecting the same instance twice may assign new
    // objects, depending on how each provider scopes its values.
    injectApplicationLifecycleManager(instance, applicationLifecycleManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
    injectTorvariaTracker(instance, torvariaTrackerProvider.get());
  }

  public static void injectApplicationLifecycleManager(
      AuchanDirectApplication instance,
      ApplicationLifecycleManager applicationLifecycleManager) {
    instance.applicationLifecycleManager = applicationLifecycleManager;
  }

  public static void injectAdobeTracker(
      AuchanDirectApplication instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectTorvariaTracker(
      AuchanDirectApplication instance, TorvariaTracker torvariaTracker) {
    instance.torvariaTracker = torvariaTracker;
  }
}
