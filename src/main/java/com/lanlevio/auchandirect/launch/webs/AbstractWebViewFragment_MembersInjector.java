/*
 * Sets the injected config field of an AbstractWebViewFragment from a provider. Subclass injectors
 * reuse the static injectConfig, so this field is written in one place.
 */
package com.lanlevio.auchandirect.launch.webs;

import com.lanlevio.edrive.globals.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractWebViewFragment_MembersInjector
    implements MembersInjector<AbstractWebViewFragment> {
  private final Provider<Config> configProvider;

  public AbstractWebViewFragment_MembersInjector(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<AbstractWebViewFragment> create(Provider<Config> configProvider) {
    return new AbstractWebViewFragment_MembersInjector(configProvider);
  }

  @Override
  public void injectMembers(AbstractWebViewFragment instance) {
    // A fresh get() on the provider is made for each fragment injected.
    injectConfig(instance, configProvider.get());
  }

  public static void injectConfig(AbstractWebViewFragment instance, Config config) {
    instance.config = config;
  }
}
