/*
 * Reads stores from StoreDao and handles slots through the web-service layer, building each
 * request from the token, shop ID and zip code of the current user session. Retrofit callbacks
 * forward results to an optional WsDelegate, and only getBookedSlotAction also writes the slot
 * cache. A successful booking opens a booking window of two alarms, one every 15 minutes and one
 * at 60 minutes. The window's end time is kept in memory and in shared preferences, so it can be
 * read back after the field is reset. cancelAlarmReserveSlot undoes both, and the nested receivers
 * turn alarms into app broadcasts.
 */
package com.lanlevio.edrive.manager.store;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lanlevio.edrive.manager.store.events.SlotUnbookedEvent;
import com.lanlevio.edrive.manager.store.models.Slot;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.store.ws.responses.GetBookedSlotResponse;
import com.lanlevio.edrive.manager.store.ws.responses.GetNextSlotResponse;
import com.lanlevio.edrive.manager.store.ws.responses.GetSlotsResponse;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.manager.ws.WsErrorUtils;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.WsDelegate;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.List;
import java.util.SortedSet;
import java.util.TimeZone;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreManagerImpl implements StoreManager {

    private static final String TAG = "StoreManagerImpl";

    /**
     * Appended to the package name to name the preferences file, giving packageName_preferences,
     * the same name PreferenceManager uses for default preferences.
     */
    private static final String SHARED_PREF_EXTENSION = "_preferences";
    /**
     * Key of the booking end time, stored in epoch milliseconds.
     */
    private static final String SHARED_PREF_BOOKED_SLOT_TIMEOUT = "SHARED_PREF_BOOKED_SLOT_TIMEOUT";

    /**
     * Package-private so that StoreManagerImpl_MembersInjector can assign it directly; the
     * constructor also sets it, and injection overwrites that value.
     */
    @Inject
    WsManager wsManager;

    @Inject
    UserManager userManager;

    @Inject
    StoreDao storeDao;

    /**
     * Used for shared preferences, PendingIntents and error parsing.
     */
    private Context mContext;

    /**
     * Slot cache, null when no booked slot is known; written only by setUserBookedSlot and
     * resetBookedSlot.
     */
    @Nullable
    private Slot mUserBookedSlot;

    private static StoreManagerImpl instance;

    /**
     * Kept so that cancelAlarmReserveSlot can cancel the alarms made by createPendingIntents; null
     * until the first booking in this process.
     */
    private PendingIntent pendingIntentRepeat;
    private PendingIntent pendingIntentFinish;

    private final AlarmManager alarmManager;

    /**
     * Booking end time in epoch milliseconds; -1 means not yet loaded or no booking, and
     * getBookSlotTimeout then reads shared preferences.
     */
    private long mBookSlotTimeout = -1;

    public StoreManagerImpl(Context context, WsManager wsManager, UserManager userManager, StoreDao storeDao) {
        // The alarm service is looked up once and reused for every schedule and cancel.
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.mContext = context;
        this.wsManager = wsManager;
        this.userManager = userManager;
        this.storeDao = storeDao;
    }

    /**
     * Only the first call creates the instance; later calls return it and ignore their arguments,
     * so the first context and collaborators stay in use.
     */
    public static StoreManagerImpl newInstance(Context context, WsManager wsManager, UserManager userManager, StoreDao storeDao) {
        if (instance == null) {
            instance = new StoreManagerImpl(context, wsManager, userManager, storeDao);
        }
        return instance;
    }

    @Override
    public Store getStore(int storeId) {
        // Reads from the local DAO with no network call.
        return storeDao.get(storeId);
    }

    @Override
    public SortedSet<Store> getAllStores() {
        return storeDao.getAll();
    }

    @Override
    public void getSlotsAction(final WsDelegate<List<Slot>> delegate) {
        // Token, shop ID (as a decimal string) and zip code are read from the session when the
        // call is built; enqueue then sends it off the calling thread.
        Call<GetSlotsResponse> getSlotsCall = wsManager.getStoreService().getSlots
                (userManager.getUserSession().getWsToken(),
                        Integer.toString(userManager.getUserSession().getShopID()),
                        userManager.getUserSession().getZipCode());

        getSlotsCall.enqueue(new Callback<GetSlotsResponse>() {
            @Override
            public void onResponse(Call<GetSlotsResponse> call, Response<GetSlotsResponse> response) {
                // A success status with an empty body is treated as an error and passed to
                // WsErrorUtils together with real HTTP errors.
                if (response.isSuccessful() && response.body() != null) {
                    List<Slot> slots = response.body().getSlots();

                    // The delegate is optional; with null the result is dropped.
                    if(delegate != null) {
                        delegate.onSuccess(slots);
                    }
                } else {
                    // HTTP error responses are parsed with the Retrofit client, while transport
                    // failures in onFailure use the Throwable overload instead.
                    List<WsError> errors = WsErrorUtils.parseError(wsManager.getRetrofitClient(), response, mContext.getApplicationContext());
                    if(delegate != null) {
                        delegate.onError(errors);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSlotsResponse> call, Throwable t) {
                Log.e(TAG, "getSlotsAction error");
                List<WsError> errors = WsErrorUtils.parseError(t, mContext.getApplicationContext());
                if(delegate != null) {
                    delegate.onError(errors);
                }
            }
        });
    }

    @Override
    public void getNextSlotAction(@Nullable String dateTimeString, final WsDelegate<Slot> delegate) {
        Call<GetNextSlotResponse> getNextSlotCall = wsManager.getStoreService().getNextSlot
                (userManager.getUserSession().getWsToken(),
                        Integer.toString(userManager.getUserSession().getShopID()),
                        userManager.getUserSession().getZipCode(),
                        null);

        getNextSlotCall.enqueue(new Callback<GetNextSlotResponse>() {
            @Override
            public void onResponse(Call<GetNextSlotResponse> call, Response<GetNextSlotResponse> response) {
                // Here a body without a slot also counts as an error, so onSuccess never receives
                // null from this call.
                if (response.isSuccessful() && response.body() != null && response.body().getSlot() != null) {
                    Slot nextBookedSlot = response.body().getSlot();

                    if(delegate != null) {
                        delegate.onSuccess(nextBookedSlot);
                    }
                } else {
                    List<WsError> errors = WsErrorUtils.parseError(wsManager.getRetrofitClient(), response, mContext.getApplicationContext());
                    if(delegate != null) {
                        delegate.onError(errors);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetNextSlotResponse> call, Throwable t) {
                Log.e(TAG, "getNextSlotAction error");
                List<WsError> errors = WsErrorUtils.parseError(t, mContext.getApplicationContext());
                if(delegate != null) {
                    delegate.onError(errors);
                }
            }
        });
    }

    @Override
    public void getBookedSlotAction(final WsDelegate<Slot> delegate) {
        // Sends the session's user ID along with the shop ID; unlike the other slot calls it
        // passes no zip code.
        Call<GetBookedSlotResponse> getBookedSlotCall = wsManager.getStoreService().getBookedSlot
                (userManager.getUserSession().getWsToken(),
                        userManager.getUserSession().getID(),
                        Integer.toString(userManager.getUserSession().getShopID()));

        getBookedSlotCall.enqueue(new Callback<GetBookedSlotResponse>() {
            @Override
            public void onResponse(Call<GetBookedSlotResponse> call, Response<GetBookedSlotResponse> response) {
                // A success without a booked slot clears the cache and calls onSuccess with null,
                // so delegates must handle a null slot.
                if (response.isSuccessful() && response.body() != null) {
                    Slot bookedSlot = null;
                    if (response.body().getBookedSlot() != null) {
                        bookedSlot = response.body().getBookedSlot();
                    }
                    // The cache is updated before the delegate runs, so getBookedSlot inside
                    // onSuccess already returns the new value.
                    setUserBookedSlot(bookedSlot);

                    if(delegate != null) {
                        delegate.onSuccess(bookedSlot);
                    }
                } else {
                    List<WsError> errors = WsErrorUtils.parseError(wsManager.getRetrofitClient(), response, mContext.getApplicationContext());
                    if(delegate != null) {
                        delegate.onError(errors);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetBookedSlotResponse> call, Throwable t) {
                // A transport failure drops the booking locally: alarms and the stored timeout are
                // cleared and the cache is set to null, whereas an HTTP error response leaves all
                // of them untouched.
                cancelAlarmReserveSlot();

                setUserBookedSlot(null);
                Log.e(TAG, "getBookedSlotAction error");
                List<WsError> errors = WsErrorUtils.parseError(t, mContext.getApplicationContext());
                if(delegate != null) {
                    delegate.onError(errors);
                }
            }
        });
    }

    @Override
    public void bookSlotAction(Slot slot, final WsDelegate<Void> delegate) {
        // The slot must not be null, since its identifier is read here; shop ID and zip code are
        // wrapped as text/plain RequestBody values, while token, user ID and identifier are passed
        // as they are.
        Call<Void> reserveSlotCall =  wsManager.getStoreService().bookSlot(userManager.getUserSession().getWsToken(),
                userManager.getUserSession().getID(),
                slot.getIdentifier(),
                RequestBody.create(MediaType.parse("text/plain"), Integer.toString(userManager.getUserSession().getShopID())),
                RequestBody.create(MediaType.parse("text/plain"), userManager.getUserSession().getZipCode()));

        reserveSlotCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only a success status starts the booking window; this call does not set the slot
                // cache, which getBookedSlotAction fills.
                if(response.isSuccessful()) {
                    createPendingIntents();
                    if(delegate != null) {
                        delegate.onSuccess(null);
                    }
                } else {
                    List<WsError> errors = WsErrorUtils.parseError(wsManager.getRetrofitClient(), response, mContext.getApplicationContext());
                    if(delegate != null) {
                        delegate.onError(errors);
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e(TAG, "bookSlotAction error", t);
                List<WsError> errors = WsErrorUtils.parseError(t, mContext.getApplicationContext());
                if(delegate != null) {
                    delegate.onError(errors);
                }
            }
        });
    }

    @Override
    public void cancelAlarmReserveSlot() {
        // The null checks cover the case where no booking window has been opened since this
        // instance was created.
        if (alarmManager != null) {
            if (pendingIntentRepeat != null) {
                alarmManager.cancel(pendingIntentRepeat);
            }

            if (pendingIntentFinish != null) {
                alarmManager.cancel(pendingIntentFinish);
            }
        }

        // Both the in-memory and the stored timeout are cleared, so getBookSlotTimeout returns -1
        // afterwards.
        mBookSlotTimeout = -1;
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName() + SHARED_PREF_EXTENSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(SHARED_PREF_BOOKED_SLOT_TIMEOUT);
        editor.apply();
    }

    @Override
    public long getBookSlotTimeout() {
        // Loads lazily: -1 triggers a read from preferences, which returns -1 when no timeout is
        // stored, so a stored value is cached and an absent one is read again on the next call.
        if (mBookSlotTimeout == -1) {
            SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName() + SHARED_PREF_EXTENSION, Context.MODE_PRIVATE);

            mBookSlotTimeout = sharedPreferences.getLong(SHARED_PREF_BOOKED_SLOT_TIMEOUT, -1);
        }
        return mBookSlotTimeout;
    }

    @Nullable
    @Override
    public Slot getBookedSlot() {
        return mUserBookedSlot;
    }

    @Override
    public void setUserBookedSlot(Slot slot) {
        // Replaces only the cache; alarms and the stored timeout stay as they are, unlike
        // resetBookedSlot.
        mUserBookedSlot = slot;
    }

    @Override
    public void resetBookedSlot() {
        // Clears the cache first, then the alarms and the stored timeout.
        mUserBookedSlot = null;
        cancelAlarmReserveSlot();
    }

    @Override
    public void createPendingIntents() {
        Log.v(TAG, "Create pending intents");
        // Cancelling first removes any earlier booking's alarms and timeout, so only one booking
        // window exists at a time; FLAG_CANCEL_CURRENT below also replaces any matching
        // PendingIntent.
        cancelAlarmReserveSlot();

        // Create repeating alarm for BookSlotsRepeatAlarmReceiver
        Intent repeatIntent = new Intent(mContext, BookSlotsRepeatAlarmReceiver.class);
        // Different request codes, 0 and 1, and different target classes keep the two
        // PendingIntents separate.
        pendingIntentRepeat = PendingIntent.getBroadcast(mContext, 0, repeatIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // Create finish alarm for BookSlotsFinishAlarmReceiver
        Intent finishIntent = new Intent(mContext, BookSlotsFinishAlarmReceiver.class);
        pendingIntentFinish = PendingIntent.getBroadcast(mContext, 1, finishIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // Epoch milliseconds, a value the time zone does not change. Example: with current at
        // 1,000,000, the first repeat fires at 1,900,000 (plus 900,000 ms, 15 minutes) and the
        // finish at 4,600,000 (plus 3,600,000 ms).
        long current = java.util.Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis();

        // The BookSlotsRepeatAlarmReceiver alarm happens every 15 minutes. The first one happens in 15 minutes too.
        Calendar firstAlarmCal = Calendar.getInstance();
        firstAlarmCal.setTimeInMillis(current + 15 * 60 * 1000);

        // The BookSlotsFinishAlarmReceiver alarm happens in 60 minutes.
        long finishTime = current + 60 * 60 * 1000;

        // The stored timeout equals the finish alarm's trigger time, so getBookSlotTimeout gives
        // the moment the window ends.
        mBookSlotTimeout = finishTime;

        // Set the correct alarm time
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firstAlarmCal.getTimeInMillis(), 15 * 60 * 1000, pendingIntentRepeat);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, finishTime, finishTime, pendingIntentFinish);

        // Store the booked slot timeout in shared preferences
        if (mContext != null) {
            SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName() + SHARED_PREF_EXTENSION, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.putLong(SHARED_PREF_BOOKED_SLOT_TIMEOUT, mBookSlotTimeout);
            editor.apply();
        }
    }

    /**
     * Public and static so the system can create it through its no-argument constructor when an
     * alarm fires. It only forwards each 15-minute alarm as a broadcast with a fixed action.
     */
    public static class BookSlotsRepeatAlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            context.sendBroadcast(new Intent("AuchanDirectBroadcastAction.ALARM_BOOK_SLOT_REPEAT"));
        }
    }

    /**
     * At the end of the window it posts a SlotUnbookedEvent on the default EventBus and then sends
     * a broadcast; it does not clear the manager's cache or timeout itself.
     */
    public static class BookSlotsFinishAlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            EventBus.getDefault().post(new SlotUnbookedEvent());
            context.sendBroadcast(new Intent("AuchanDirectBroadcastAction.ALARM_BOOK_SLOT_FINISH"));
        }
    }
}
