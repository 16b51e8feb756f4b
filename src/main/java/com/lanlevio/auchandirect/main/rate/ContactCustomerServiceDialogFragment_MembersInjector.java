/*
 * Sets the five @Inject fields of ContactCustomerServiceDialogFragment from providers given at
 * construction. Each injectMembers call pulls one value from each provider and assigns it through
 * the matching static method, in the order context, rating manager, warn manager, user manager,
 * store manager. The static setters can also be called one at a time to replace a single field.
 * Because they write the fields directly from this package, those fields cannot be private in the
 * fragment.
 */
package com.lanlevio.auchandirect.main.rate;

import android.content.Context;

import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.rating.RatingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactCustomerServiceDialogFragment_MembersInjector implements MembersInjector<ContactCustomerServiceDialogFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<RatingManager> ratingManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ContactCustomerServiceDialogFragment_MembersInjector(Provider<Context> contextProvider, Provider<RatingManager> ratingManagerProvider, Provider<WarnManager> warnManagerProvider, Provider<UserManager> userManagerProvider, Provider<StoreManager> storeManagerProvider) {
    this.contextProvider = contextProvider;
    this.ratingManagerProvider = ratingManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  /**
   * Factory that does the same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ContactCustomerServiceDialogFragment> create(Provider<Context> contextProvider, Provider<RatingManager> ratingManagerProvider, Provider<WarnManager> warnManagerProvider, Provider<UserManager> userManagerProvider, Provider<StoreManager> storeManagerProvider) {
      return new ContactCustomerServiceDialogFragment_MembersInjector(contextProvider, ratingManagerProvider, warnManagerProvider, userManagerProvider, storeManagerProvider);
  }

  @Override
  public void injectMembers(ContactCustomerServiceDialogFragment instance) {
    // Every injection calls get() again, so each fragment receives whatever its provider hands out
    // at that moment.
    injectContext(instance, contextProvider.get());
    injectRatingManager(instance, ratingManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
  }

  /**
   * Plain field write with no null check; a null here leaves the fragment's context null.
   */
  public static void injectContext(ContactCustomerServiceDialogFragment instance, Context context) {
      instance.context = context;
  }

  public static void injectRatingManager(ContactCustomerServiceDialogFragment instance, RatingManager ratingManager) {
      instance.ratingManager = ratingManager;
  }

  public static void injectWarnManager(ContactCustomerServiceDialogFragment instance, WarnManager warnManager) {
      instance.warnManager = warnManager;
  }

  public static void injectUserManager(ContactCustomerServiceDialogFragment instance, UserManager userManager) {
      instance.userManager = userManager;
  }

  public static void injectStoreManager(ContactCustomerServiceDialogFragment instance, StoreManager storeManager) {
      instance.storeManager = storeManager;
  }
}
