/*
 * Supplies a Cart from EdriveDaggerModule.provideCart, which takes no arguments, so the factory
 * holds only the module and needs no providers.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.cart.Cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideCartFactory implements Factory<Cart> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideCartFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Cart get() {
    return provideInstance(module);
  }

  public static Cart provideInstance(EdriveDaggerModule module) {
    return proxyProvideCart(module);
  }

  public static EdriveDaggerModule_ProvideCartFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideCartFactory(module);
  }

  public static Cart proxyProvideCart(EdriveDaggerModule instance) {
    // Every get() reaches this call, so a null from provideCart throws NullPointerException on
    // each request.
    return Preconditions.checkNotNull(instance.provideCart(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
