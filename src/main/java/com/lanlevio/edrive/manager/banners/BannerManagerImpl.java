/*
 * Fetches banners through the WsManager banner service and keeps a list in memory. Fetching does
 * not fill the list: the caller's callback must pass results to setBanners. newInstance keeps the
 * first WsManager it is given.
 */
package com.lanlevio.edrive.manager.banners;

import com.lanlevio.edrive.manager.banners.model.Banner;
import com.lanlevio.edrive.manager.ws.WsManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class BannerManagerImpl implements BannerManager {
    private static final String TAG = BannerManagerImpl.class.getSimpleName();
    private ArrayList<Banner> banners = new ArrayList<>();
    WsManager wsManager;
    private static BannerManagerImpl instance;

    public BannerManagerImpl(WsManager wsManager) {
        this.wsManager = wsManager;
    }

    public static BannerManagerImpl newInstance(WsManager wsManager) {
        if (instance == null) {
            instance = new BannerManagerImpl(wsManager);
        }
        return instance;
    }

    @Override
    public void fetchBanners(int shelve_id, Callback<List<Banner>> listCallback) {
        // Retrofit's enqueue runs the request asynchronously and reports the response or failure
        // to listCallback.
        wsManager.getBannerService().getBanners(shelve_id).enqueue(listCallback);
    }

    @Override
    public void setBanners(List<Banner> newBanners) {
        // Clearing and refilling keeps the same list instance, so lists already returned by
        // getBanners see the new contents; a null argument throws after the clear.
        banners.clear();
        banners.addAll(newBanners);
    }

    @Override
    public ArrayList<Banner> getBanners() {
        // Returns the internal list itself, so changes made by callers also change what hasBanner
        // reports.
        return banners;
    }

    @Override
    public boolean hasBanner() {
        return banners.size() > 0;
    }
}
