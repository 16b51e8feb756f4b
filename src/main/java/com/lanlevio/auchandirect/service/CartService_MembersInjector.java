/*
 * Injects the cartManager field of CartService. The injector holds a CartManager provider and, on
 * each injectMembers call, takes an instance from it and assigns the package-visible field
 * directly.
 */
package com.lanlevio.auchandirect.service;

import com.lanlevio.edrive.manager.cart.CartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartService_MembersInjector implements MembersInjector<CartService> {
    private final Provider<CartManager> cartManagerProvider;

    public CartService_MembersInjector(Provider<CartManager> cartManagerProvider) {
        this.cartManagerProvider = cartManagerProvider;
    }

    public static MembersInjector<CartService> create(Provider<CartManager> cartManagerProvider) {
        return new CartService_MembersInjector(cartManagerProvider);
    }

    @Override
    public void injectMembers(CartService instance) {
        // get is called again on every injection, so whether services share a CartManager depends
        // on the provider's scope.
        injectCartManager(instance, cartManagerProvider.get());
    }

    public static void injectCartManager(CartService instance, CartManager cartManager) {
        instance.cartManager = cartManager;
    }
}
