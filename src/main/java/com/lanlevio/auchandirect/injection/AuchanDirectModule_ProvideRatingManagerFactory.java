/*
 * Supplies a RatingManager by calling the module's provideRatingManager and rejecting a null
 * result. Every path, whether get(), provideInstance or proxyProvideRatingManager, ends in that
 * one module call, so each get() asks the module again.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.rating.RatingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class AuchanDirectModule_ProvideRatingManagerFactory implements Factory<RatingManager> {
  /**
   * Module whose provideRatingManager method produces the value; it is fixed at construction and
   * used on every get().
   */
  private final AuchanDirectModule module;

  public AuchanDirectModule_ProvideRatingManagerFactory(AuchanDirectModule module) {
    this.module = module;
  }

  @Override
  public RatingManager get() {
    return provideInstance(module);
  }

  public static RatingManager provideInstance(AuchanDirectModule module) {
    return proxyProvideRatingManager(module);
  }

  public static AuchanDirectModule_ProvideRatingManagerFactory create(AuchanDirectModule module) {
    return new AuchanDirectModule_ProvideRatingManagerFactory(module);
  }

  public static RatingManager proxyProvideRatingManager(AuchanDirectModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a null RatingManager never reaches any consumer.
    return Preconditions.checkNotNull(instance.provideRatingManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
