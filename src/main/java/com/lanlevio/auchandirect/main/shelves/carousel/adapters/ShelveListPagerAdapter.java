/*
 * Supplies one page per first-level category. Each page is a ShelveListFragment built from that
 * category's second-level list in the given map, and every page shares the given bus. The list and
 * the map are held by reference, so later changes to them show up in the page count and in pages
 * created afterwards.
 */
package com.lanlevio.auchandirect.main.shelves.carousel.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanlevio.auchandirect.main.shelves.carousel.ShelveListFragment;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.shelves.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShelveListPagerAdapter extends FragmentPagerAdapter {

    private final ParcelableBus mBus;

    private final List<Category> mCategoryLevel1;
    private final Map<Category, List<Category>> mMapLevel1ToLevel2;

    public ShelveListPagerAdapter(FragmentManager fm, ParcelableBus bus, List<Category> categoryLevel1, Map<Category, List<Category>> mapLevel1ToLevel2) {
        super(fm);
        mBus = bus;

        mCategoryLevel1 = categoryLevel1;
        mMapLevel1ToLevel2 = mapLevel1ToLevel2;
    }

    @Override
    public int getCount() {
        return mCategoryLevel1.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Copies the second-level list into a new ArrayList, so the page receives its own list
        // rather than the map's.
        ArrayList<Category> categories = new ArrayList<>(mMapLevel1ToLevel2.get(mCategoryLevel1.get(position)));
        return ShelveListFragment.newInstance(mBus, categories);
    }
}
