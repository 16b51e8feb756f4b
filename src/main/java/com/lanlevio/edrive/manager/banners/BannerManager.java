/*
 * Contract for fetching banners asynchronously by shelve id and keeping a current banner list.
 */
package com.lanlevio.edrive.manager.banners;

import com.lanlevio.edrive.manager.banners.model.Banner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public interface BannerManager {

    /**
     * Interface fields are implicitly public static final, so this is one shared list;
     * BannerManagerImpl uses its own private list instead.
     */
    ArrayList<Banner> banners = new ArrayList<>();

    void fetchBanners(final int shelve_id, Callback<List<Banner>> listCallback);


    void setBanners(List<Banner> banners);

     ArrayList<Banner> getBanners();

    boolean hasBanner();
}
