/*
 * Sets the four injected fields of a DeliveryFeesDialog: CartManager, AddressesManager,
 * UserManager and the tracker. Each field has its own Provider, held from construction.
 * injectMembers calls every provider once per injection and passes each result to the matching
 * static setter, which writes the package-private field. The static setters can also be called
 * alone to set a single field, and create is a plain factory over the constructor.
 */
package com.lanlevio.auchandirect.main.cart.dialogs;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryFeesDialog_MembersInjector implements MembersInjector<DeliveryFeesDialog> {
    private final Provider<CartManager> mCartManagerProvider;

    private final Provider<AddressesManager> mAddressesManagerProvider;

    private final Provider<UserManager> mUserManagerProvider;

    private final Provider<AdobeTracker> adobeTrackerProvider;

    /**
     * The providers are only stored here; none is called, so no dependency is resolved until
     * injectMembers runs.
     */
    public DeliveryFeesDialog_MembersInjector(Provider<CartManager> mCartManagerProvider,
                                              Provider<AddressesManager> mAddressesManagerProvider,
                                              Provider<UserManager> mUserManagerProvider,
                                              Provider<AdobeTracker> adobeTrackerProvider) {
        this.mCartManagerProvider = mCartManagerProvider;
        this.mAddressesManagerProvider = mAddressesManagerProvider;
        this.mUserManagerProvider = mUserManagerProvider;
        this.adobeTrackerProvider = adobeTrackerProvider;
    }

    @Override
    public void injectMembers(DeliveryFeesDialog instance) {
        // Each setter writes a different field, so none overwrites another; all four must be set
        // before the dialog's callbacks use them.
        injectMCartManager(instance, mCartManagerProvider.get());
        injectMAddressesManager(instance, mAddressesManagerProvider.get());
        injectMUserManager(instance, mUserManagerProvider.get());
        injectAdobeTracker(instance, adobeTrackerProvider.get());
    }

    public static MembersInjector<DeliveryFeesDialog> create(
            Provider<CartManager> mCartManagerProvider,
            Provider<AddressesManager> mAddressesManagerProvider,
            Provider<UserManager> mUserManagerProvider,
            Provider<AdobeTracker> adobeTrackerProvider) {
        return new DeliveryFeesDialog_MembersInjector(mCartManagerProvider,
                mAddressesManagerProvider,
                mUserManagerProvider,
                adobeTrackerProvider);
    }

    /**
     * Like the other setters, assigns exactly one field and leaves the rest untouched, so one
     * dependency can be replaced on its own.
     */
    public static void injectMCartManager(DeliveryFeesDialog instance, CartManager mCartManager) {
        instance.mCartManager = mCartManager;
    }

    public static void injectMAddressesManager(
            DeliveryFeesDialog instance, AddressesManager mAddressesManager) {
        instance.mAddressesManager = mAddressesManager;
    }

    public static void injectMUserManager(DeliveryFeesDialog instance, UserManager mUserManager) {
        instance.mUserManager = mUserManager;
    }

    /**
     * The parameter here is named tracker, unlike the other setters, but it still assigns the
     * dialog's tracker field.
     */
    public static void injectAdobeTracker(DeliveryFeesDialog instance, AdobeTracker tracker) {
        instance.adobeTracker = tracker;
    }
}
