/*
 * Fills the receiver collection into a NavigationDrawerFragment: the injector keeps a provider,
 * and each injectMembers call asks it for a collection and assigns that to the fragment's field.
 * The static injectMActionReceivers does the assignment alone for callers that already hold a
 * collection, and create is a factory for the injector.
 */
package com.lanlevio.auchandirect.main.navigation;

import com.lanlevio.auchandirect.globals.receivers.AbstractActionReceiver;

import dagger.MembersInjector;

import java.util.Collection;

import javax.inject.Provider;

public final class NavigationDrawerFragment_MembersInjector
    implements MembersInjector<NavigationDrawerFragment> {
  private final Provider<Collection<AbstractActionReceiver>> mActionReceiversProvider;

  public NavigationDrawerFragment_MembersInjector(
      Provider<Collection<AbstractActionReceiver>> mActionReceiversProvider) {
    this.mActionReceiversProvider = mActionReceiversProvider;
  }

  public static MembersInjector<NavigationDrawerFragment> create(
      Provider<Collection<AbstractActionReceiver>> mActionReceiversProvider) {
    return new NavigationDrawerFragment_MembersInjector(mActionReceiversProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    injectMActionReceivers(instance, mActionReceiversProvider.get());
  }

  public static void injectMActionReceivers(
      NavigationDrawerFragment instance, Collection<AbstractActionReceiver> mActionReceivers) {
    instance.mActionReceivers = mActionReceivers;
  }
}
