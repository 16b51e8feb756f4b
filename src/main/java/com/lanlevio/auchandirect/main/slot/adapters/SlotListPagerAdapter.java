/*
 * Supplies one SlotListFragment page per inner list of slots, all sharing the same bus, booked
 * slot and current selected slot. getItem builds a fresh fragment from the list at that position,
 * and FragmentPagerAdapter reuses pages it already created, so setSelectedSlot affects only pages
 * built after the call.
 */
package com.lanlevio.auchandirect.main.slot.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanlevio.auchandirect.main.slot.SlotListFragment;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.store.models.Slot;

import java.util.List;

public class SlotListPagerAdapter extends FragmentPagerAdapter {

	private final ParcelableBus mParentBus;
	private final List<List<Slot>> mSlots;
	private Slot mSelectedSlot;
	private final Slot mBookedSlot;
	
	public SlotListPagerAdapter(FragmentManager fm, ParcelableBus bus, final List<List<Slot>> slots, Slot selected, Slot booked) {
		super(fm);
		mSlots = slots;
		mSelectedSlot = selected;
		mBookedSlot = booked;
		mParentBus = bus;
	}

	public void setSelectedSlot(Slot slot) {
		mSelectedSlot = slot;
	}
	
	@Override
	public Fragment getItem(int position) {
		return SlotListFragment.newInstance(mParentBus, mSlots.get(position), mSelectedSlot, mBookedSlot);
	}

	@Override
	public int getCount() {
		return mSlots.size();
	}
    
}
