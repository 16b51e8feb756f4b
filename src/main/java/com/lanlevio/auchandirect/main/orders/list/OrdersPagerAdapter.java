/*
 * Supplies the in-progress order pages shown in the orders list header. Each position creates a
 * new OrderInProgressFragment for the order at that index, with the shared parent bus. The page
 * count is the size of the list passed in, which is held by reference rather than copied.
 */
package com.lanlevio.auchandirect.main.orders.list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.orders.Order;

import java.util.List;

public class OrdersPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Order> ordersList;
    private final ParcelableBus parentBus;

    public OrdersPagerAdapter(FragmentManager fm, List<Order> ordersList, ParcelableBus parentBus) {
        super(fm);
        this.ordersList = ordersList;
        this.parentBus = parentBus;
    }

    @Override
    public Fragment getItem(int position) {
        return OrderInProgressFragment.newInstance(parentBus, ordersList.get(position));
    }

    @Override
    public int getCount() {
        return ordersList.size();
    }
}
