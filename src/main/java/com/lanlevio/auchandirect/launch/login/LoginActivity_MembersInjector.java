/*
 * Sets a LoginActivity's manager fields from five providers supplied at construction, resolving
 * each one with get() on every injectMembers call. The static inject methods each assign one
 * field, including the receivers collection, on an instance the caller already holds.
 */
package com.lanlevio.auchandirect.launch.login;

import com.lanlevio.auchandirect.datamanager.managers.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.receivers.AbstractActionReceiver;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.manager.appLinking.AppLinkManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import java.util.Collection;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<AppLinkManager> appLinkingManagerProvider;

  private final Provider<DeepLinkingManager> deepLinkingManagerProvider;

  /**
   * The constructor only stores the providers; nothing is created until injectMembers runs.
   */
  public LoginActivity_MembersInjector(
      Provider<UserManager> mUserManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AppLinkManager> appLinkingManagerProvider,
      Provider<DeepLinkingManager> deepLinkingManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.appLinkingManagerProvider = appLinkingManagerProvider;
    this.deepLinkingManagerProvider = deepLinkingManagerProvider;
  }

  /**
   * Static factory that only wraps the constructor, so both routes give an injector over the same
   * providers.
   */
  public static MembersInjector<LoginActivity> create(Provider<UserManager> mUserManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AppLinkManager> appLinkingManagerProvider,
      Provider<DeepLinkingManager> deepLinkingManagerProvider) {
    return new LoginActivity_MembersInjector(
        mUserManagerProvider,
        warnManagerProvider,
        trackerManagerProvider,
        appLinkingManagerProvider,
        deepLinkingManagerProvider);
  }

  /**
   * No provider value is cached between calls, so injecting two activities asks each provider
   * twice. Whether that yields one shared manager or two depends on the provider.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    // Writing the fields directly relies on them being package-private in LoginActivity and on
    // this class sharing its package. Private fields would not compile here.
    instance.mUserManager = mUserManagerProvider.get();
    instance.warnManager = warnManagerProvider.get();
    instance.trackerManager = trackerManagerProvider.get();
    instance.appLinkingManager = appLinkingManagerProvider.get();
    instance.deepLinkingManager = deepLinkingManagerProvider.get();
  }

  public static void injectMUserManager(LoginActivity instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectWarnManager(LoginActivity instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectTrackerManager(LoginActivity instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectAppLinkingManager(
      LoginActivity instance, AppLinkManager appLinkingManager) {
    instance.appLinkingManager = appLinkingManager;
  }

  public static void injectDeepLinkingManager(
      LoginActivity instance, DeepLinkingManager deepLinkingManager) {
    instance.deepLinkingManager = deepLinkingManager;
  }

  /**
   * The collection reference is assigned as given. LoginActivity iterates it in onResume and
   * onPause, so it must be non-null before the activity resumes.
   */
  public static void injectReceivers(
      LoginActivity instance, Collection<AbstractActionReceiver> receivers) {
    instance.receivers = receivers;
  }
}
