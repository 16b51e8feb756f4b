/*
 * Supplies an ImageLoader by calling the AuchanDirectModule's no-argument provideImageLoader.
 * get(), provideInstance and proxyProvideImageLoader form a straight chain with no dependencies
 * and no caching, so each get() calls the module again.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.globals.image.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDirectModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final AuchanDirectModule module;

  public AuchanDirectModule_ProvideImageLoaderFactory(AuchanDirectModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return provideInstance(module);
  }

  public static ImageLoader provideInstance(AuchanDirectModule module) {
    return proxyProvideImageLoader(module);
  }

  public static AuchanDirectModule_ProvideImageLoaderFactory create(AuchanDirectModule module) {
    return new AuchanDirectModule_ProvideImageLoaderFactory(module);
  }

  public static ImageLoader proxyProvideImageLoader(AuchanDirectModule instance) {
    // A null loader from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
