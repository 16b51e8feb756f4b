/*
 * Sets the three @Inject fields of AbstractAuchanDirectActivity from Dagger providers. create
 * builds the injector from one provider per field. Each injectMembers call takes one value from
 * each provider and assigns it through the static setters, which can also be used one at a time.
 * The setters write the fields directly, so those fields must stay visible to this package.
 */
package com.lanlevio.auchandirect.globals.activities;

import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.utils.LogWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractAuchanDirectActivity_MembersInjector implements MembersInjector<AbstractAuchanDirectActivity> {
  private final Provider<LogWrapper> logWrapperProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  public AbstractAuchanDirectActivity_MembersInjector(
      Provider<LogWrapper> logWrapperProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<TrackerManager> trackerManagerProvider) {  
    this.logWrapperProvider = logWrapperProvider;  
    this.warnManagerProvider = warnManagerProvider;  
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static MembersInjector<AbstractAuchanDirectActivity> create(
      Provider<LogWrapper> logWrapperProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<TrackerManager> trackerManagerProvider) {  
    return new AbstractAuchanDirectActivity_MembersInjector(logWrapperProvider, warnManagerProvider, trackerManagerProvider);
  }

  @Override
  public void injectMembers(AbstractAuchanDirectActivity instance) {  
    // Each injection calls get() again, so whether the activity receives a new or shared instance
    // depends on how the provider is bound.
    injectLogWrapper(instance, logWrapperProvider.get());  
    injectWarnManager(instance, warnManagerProvider.get());  
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  public static void injectLogWrapper(
      AbstractAuchanDirectActivity instance, LogWrapper logWrapper) {
    // Direct field write, with no null check on the value passed in.
    instance.logWrapper = logWrapper;
  }

  public static void injectWarnManager(
      AbstractAuchanDirectActivity instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectTrackerManager(
      AbstractAuchanDirectActivity instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }
}
