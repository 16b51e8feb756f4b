/*
 * Defines store lookups and slot booking: listing slots, booking one, fetching the booked or next
 * slot, and managing the local booking timeout and its alarms. Each method ending in Action
 * reports its result asynchronously through a WsDelegate rather than returning it.
 */
package com.lanlevio.edrive.manager.store;

import android.support.annotation.Nullable;

import com.lanlevio.edrive.manager.store.models.Slot;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.List;
import java.util.SortedSet;

public interface StoreManager {

    Store getStore(int id);

    SortedSet<Store> getAllStores();

    void getSlotsAction(WsDelegate<List<Slot>> delegate);

    void bookSlotAction(Slot slot, WsDelegate<Void> delegate);

    void getBookedSlotAction(WsDelegate<Slot> delegate);

    void setUserBookedSlot(Slot slot);

    Slot getBookedSlot();

    void getNextSlotAction(@Nullable String dateTimeString, WsDelegate<Slot> delegate);

    void cancelAlarmReserveSlot();

    long getBookSlotTimeout();

    void resetBookedSlot();

    void createPendingIntents();
}
