package com.lanlevio.auchandirect.service;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lanlevio.auchandirect.base.BaseService;
import com.lanlevio.edrive.manager.cart.CartManager;

import javax.inject.Inject;

/**
 * Fetches the cart through CartManager when started (the refresh alarm) or when a client binds.
 * Binding clients get no interface back because the binder is null.
 */
public class CartService extends BaseService {

    @Inject
    CartManager cartManager;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent().inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        cartManager.getCartAction(null);
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        cartManager.getCartAction(null);
        return null;
    }
}
