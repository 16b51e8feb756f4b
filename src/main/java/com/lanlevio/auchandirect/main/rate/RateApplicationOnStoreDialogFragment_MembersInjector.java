/*
 * Fills the context and rating manager fields of RateApplicationOnStoreDialogFragment from two
 * providers. Each injectMembers call draws one value from each provider, context first, and
 * assigns it through the matching static method. That method can also be used alone to set just
 * one field.
 */
package com.lanlevio.auchandirect.main.rate;

import android.content.Context;

import com.lanlevio.rating.RatingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateApplicationOnStoreDialogFragment_MembersInjector implements MembersInjector<RateApplicationOnStoreDialogFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<RatingManager> ratingManagerProvider;

  public RateApplicationOnStoreDialogFragment_MembersInjector(Provider<Context> contextProvider, Provider<RatingManager> ratingManagerProvider) {
    this.contextProvider = contextProvider;
    this.ratingManagerProvider = ratingManagerProvider;
  }

  public static MembersInjector<RateApplicationOnStoreDialogFragment> create(Provider<Context> contextProvider, Provider<RatingManager> ratingManagerProvider) {
      return new RateApplicationOnStoreDialogFragment_MembersInjector(contextProvider, ratingManagerProvider);
  }

  @Override
  public void injectMembers(RateApplicationOnStoreDialogFragment instance) {
    // Context is assigned before the rating manager; each injection takes a fresh get() from its
    // provider.
    injectContext(instance, contextProvider.get());
    injectRatingManager(instance, ratingManagerProvider.get());
  }

  /**
   * Direct field write with no null check.
   */
  public static void injectContext(RateApplicationOnStoreDialogFragment instance, Context context) {
      instance.context = context;
  }

  public static void injectRatingManager(RateApplicationOnStoreDialogFragment instance, RatingManager ratingManager) {
      instance.ratingManager = ratingManager;
  }
}
