/*
 * Supplies an SQLRequest by calling the module's no-argument provideSQLRequest, so unlike the
 * other factories here it holds no providers, only the module. get() and the static
 * provideInstance both end in proxyProvideSQLRequest, which throws a NullPointerException if the
 * module returns null.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.SQLRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideSQLRequestFactory implements Factory<SQLRequest> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideSQLRequestFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public SQLRequest get() {
    return provideInstance(module);
  }

  public static SQLRequest provideInstance(EdriveDaggerModule module) {
    return proxyProvideSQLRequest(module);
  }

  public static EdriveDaggerModule_ProvideSQLRequestFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideSQLRequestFactory(module);
  }

  public static SQLRequest proxyProvideSQLRequest(EdriveDaggerModule module) {
    return Preconditions.checkNotNull(module.provideSQLRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
