/*
 * Keeps a local store of the user's orders in step with the orders web service, and tracks one
 * in-memory order-modification session. getOrdersAction fetches orders with the session token, and
 * parseNPersistOrders turns each response into an Order with its products, writes them through the
 * DAO, deletes stored orders missing from the response, then broadcasts the change.
 * beginOrderModification turns modification mode on and schedules a repeating 15-minute alarm and
 * a one-hour finish alarm, whose receivers rebroadcast their own actions. Session and rollback
 * state live in instance fields, so every caller that obtains the object through newInstance
 * shares them.
 */
package com.lanlevio.edrive.manager.orders;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.common.collect.Collections2;
import com.lanlevio.edrive.manager.orders.sql.OrderDao;
import com.lanlevio.edrive.manager.orders.ws.responses.OrderItem;
import com.lanlevio.edrive.manager.orders.ws.responses.OrderResponse;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.manager.ws.WsErrorUtils;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.WsDelegate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersManagerImpl implements OrdersManager {
	public static final String TAG = "OrdersManagerImpl";
	
	Context context;
	OrderDao orderDao;

	ShelvesManager shelvesManager;
	UserManager userManager;
	WsManager wsManager;
	
	private static OrdersManagerImpl instance;

	private boolean isOrderSync = false;
	private boolean mModifyOrderModeOn = false;
	private Order mModifiedOrder = null;
	private String mModifyOrderType=null;
	private Integer mRollBackShopId=null;
	private Object mRollBackStoreMode=null;
	private Object mRollBackAddressId=null;
	private String mRollBackZipCode=null;
	private String mOrderTimeout=null;
	private PendingIntent mPendingIntentRepeat;
	private PendingIntent mPendingIntentFinish;
	private final AlarmManager mAlarmManager;

	/**
	 * Delivery-date pattern: whole seconds followed by a numeric zone offset such as +0100.
	 */
	DateFormat mDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
	/**
	 * Creation-date pattern; the fraction is first cut to three digits because S is read as a
	 * millisecond count, so ".123456" would add 123456 ms while the trimmed ".123" adds 123 ms.
	 */
	DateFormat mDateFormatterWithMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.getDefault());

	public OrdersManagerImpl(Context context, OrderDao orderDao, ShelvesManager shelvesManager, UserManager userManager, WsManager wsManager){
		mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		this.context = context;
		this.orderDao = orderDao;
		this.shelvesManager = shelvesManager;
		this.userManager = userManager;
		this.wsManager = wsManager;
	}

	/**
	 * Only the first call builds the object; arguments passed on later calls are ignored.
	 */
	public static OrdersManagerImpl newInstance(Context context, OrderDao orderDao, ShelvesManager shelvesManager, UserManager userManager, WsManager wsManager) {
		if (instance == null)
			instance = new OrdersManagerImpl(context, orderDao, shelvesManager, userManager, wsManager);
		return instance;
	}

	@Override
	public List<Order> getOrders() {
		// Copies the DAO result into a new list, so adding to or removing from it leaves the DAO
		// collection's membership unchanged.
		return new ArrayList<Order>(orderDao.getOrders());
	}
	
	@Override
	public void removeAllOrders() {
		orderDao.removeAllOrders();
		notifyWithBroadcast();
	}

	@Override
	public void removeOrders(List<Order> orders) {
		// Reduces orders to identifiers so removal and its single broadcast go through
		// removeOrdersById.
		List<String> identifiers = new ArrayList<String>();
		for(Order order : orders) {
			identifiers.add(order.getIdentifier());
		}
		
		removeOrdersById(identifiers);
	}
	
	@Override
	public void removeOrdersById(List<String> identifiers) {
		orderDao.removeOrdersById(identifiers);
		notifyWithBroadcast();
	}

	@Override
	public void getOrdersAction(final WsDelegate<Void> delegate) { 
		UserSession userSession = userManager.getUserSession();
		
		wsManager.getOrdersService().getOrders(userSession.getWsToken(), userSession.getID()).enqueue(new Callback<List<OrderResponse>>() {
			
			@Override
			public void onResponse(Call<List<OrderResponse>> call, Response<List<OrderResponse>> response) {
				// A successful response with a body reports onSuccess even when parsing throws,
				// because that exception is only logged.
				if (response.isSuccessful() && response.body() != null) {
					try {
						parseNPersistOrders(response);
					} catch (Exception ex) {
						Log.e(TAG, "Error while parsing Orders ::\n"+ex.getMessage(), ex);
					}
					
					if (delegate != null) {
						delegate.onSuccess(null);
					}
				} else {
					// Non-2xx or empty responses are turned into WsError items from the error body
					// for the delegate.
					List<WsError> errors = WsErrorUtils.parseError(wsManager.getRetrofitClient(), response, context.getApplicationContext());
					if (delegate != null){
						delegate.onError(errors);
					}
				}
			}
			
			@Override
			public void onFailure(Call<List<OrderResponse>> call, Throwable t) {
				// t is null-checked before reading its message so the log line cannot itself
				// throw.
				Log.e(TAG, ">> Get Orders failure :: " + (t != null ? t.getMessage() : ""), t);
				List<WsError> errors = WsErrorUtils.parseError(t, context.getApplicationContext());
				if (delegate != null) {					
					delegate.onError(errors);
				}
			}
		});
	}
	
	/**
	 * Runs in three phases: upsert each returned order and replace its products, delete stored
	 * orders absent from the response, then broadcast. An empty body therefore clears every stored
	 * order.
	 */
	public void parseNPersistOrders(Response<List<OrderResponse>> response) throws Exception {
		List<String> identifiers = new ArrayList<String>();
		for (OrderResponse orderResponse : response.body()) {
			identifiers.add(orderResponse.getIdentifier());
			// The epoch is the fallback; both parses share one try, so a bad creation date also
			// leaves the delivery date at the epoch.
			Date creationDate = new Date(0); 
			Date deliveryDate = new Date(0);
			try {
				creationDate = mDateFormatterWithMillis.parse(orderResponse.getCreation_date().replaceFirst("(\\.\\d{3})\\d+", "$1"));
				deliveryDate = mDateFormatter.parse(orderResponse.getDelivery_date());
			} catch (Exception e) {
				Log.e(TAG, "ERROR FORMATTING ORDERS DATE !");
			}
		
			// The amount is divided by 100, e.g. 12345 becomes 123.45. A non-numeric status makes
			// parseInt throw, which stops the loop and is caught in getOrdersAction, leaving later
			// orders unsaved and old orders undeleted.
			final Order order = new Order(orderResponse.getIdentifier(),
                                            creationDate,
                                            (float) orderResponse.getTotal_amount() / 100f,
                                            orderResponse.getShop_id(),
                                            Order.getStatusEnum(Integer.parseInt(orderResponse.getStatus())),
                                            orderResponse.isEditable(),
                                            orderResponse.getCanal_code(),
                                            deliveryDate,
                                            orderResponse.getNb_products(),
                                            orderResponse.getOrder(),
                                            "updateDate");
            order.setTypeRetrait(parseToTypeRetrait(orderResponse.getCanal_code()));
			try{
				// Slot hours are parsed as "HH:mm" only when present; both share one try, so a bad
				// open hour also skips the close hour.
				if(orderResponse.getSlot_open_hour()!=null)
				  order.setSlotOpenHour(new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(orderResponse.getSlot_open_hour()));
				if(orderResponse.getSlot_close_hour()!=null)
				  order.setSlotCloseHour(new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(orderResponse.getSlot_close_hour()));
			}catch (ParseException e){
				Log.e(TAG, "Error converting order slot string into date");
			}

			// The order row is written first; its products are then dropped and rewritten so the
			// stored list matches this response exactly.
			orderDao.insert(order);
					
			// Lazy deletion
			orderDao.removeProducts(order.getIdentifier());
			
			// Saving products
			final List<OrderProduct> orderProducts = new ArrayList<OrderProduct>();
			
			for (OrderItem orderItem : orderResponse.getProducts()) {
				
				// Items whose product the shelves manager cannot resolve are skipped and never
				// saved with the order.
				Product product = shelvesManager.getProduct(Product.splitCug(orderItem.getProduct_identifier()));
                // Stays -1 when the product identifier is not a plain integer; the parse error is
                // only logged.
                int id_ngs = -1;
                try{ id_ngs = Integer.parseInt( orderItem.getProduct_identifier() ); } catch( Exception ex ) { Log.e(TAG, "" + ex.getMessage()); }

				if (product != null) {
					// The fourth argument is fixed at 0.0f here rather than taken from the
					// response.
					final OrderProduct.OrderProductInfo orderProductInfo = new OrderProduct.OrderProductInfo(
                            id_ngs,
                            orderItem.getOrder(),
							orderItem.getQuantity(),
							0.0f);
					
					final OrderProduct orderProduct = new OrderProduct(product, orderProductInfo);
					orderProduct.setOrder(orderItem.getOrder());
					
					orderProducts.add(orderProduct);
				}
			}
			
			orderDao.saveProducts(order.getIdentifier(), orderProducts);
		}

		// Runs after the loop so the identifier list holds every order in this response.
		doDeleteOldOrders(identifiers);
		
		// Same action that notifyWithBroadcast sends, so listeners react to syncs and removals
		// alike.
		context.sendBroadcast(new Intent("AuchanDirectBroadcastAction.ORDERS"));
	}


	/**
	 * Removes stored orders whose identifier is not in the list; with stored A, B, C and new B, C
	 * only A is removed. Each check scans the list, so cost grows with both sizes.
	 */
	private void doDeleteOldOrders(List<String> newOrdersIds) {
		List<Order> ordersList = getOrders();
		List<Order> oldOrdersToBeDeleted = new ArrayList<Order>();
		for (Order ord : ordersList){
			if (!newOrdersIds.contains(ord.getIdentifier())){
				oldOrdersToBeDeleted.add(ord);
			}
		}
		orderDao.removeOrders( oldOrdersToBeDeleted );
	}
	
	@Override
	public Collection<OrderProduct> getProducts(Order order) {
		return orderDao.getProducts(order.getIdentifier());
	}

	private void notifyWithBroadcast() {
		context.sendBroadcast(new Intent("AuchanDirectBroadcastAction.ORDERS"));
	}

	@Override
	public String getModifyOrderType() {
		return mModifyOrderType;
	}

	@Override
	public String getOrderTimeout(){ return mOrderTimeout; }

	@Override
	public void setRollBackSessionInfos(Object addressId, Integer shopId, String zipCode, Object storeMode) {
		mRollBackAddressId=addressId;
		mRollBackShopId =shopId;
		mRollBackZipCode=zipCode;
		mRollBackStoreMode=storeMode;
	}

	@Override
	public Object getRollBackAdressId() {
		return mRollBackAddressId;
	}

	@Override
	public Integer getRollBackShopId(){
		return mRollBackShopId;
	}

	@Override
	public String getRollBackZipCode() {
		return mRollBackZipCode;
	}

	@Override
	public Object getRollBackStoreMode() {return mRollBackStoreMode;}

	@Override
	public String getModifiedOrderId() {
		// Returns an empty string rather than null when no order is being modified.
		return  mModifiedOrder == null ? "" : mModifiedOrder.getIdentifier();
	}

	@Override
	public Order getModifiedOrder(){
		return mModifiedOrder;
	}

    @Override
    public void setModifiedOrder(Order mModifiedOrder) {
        this.mModifiedOrder = mModifiedOrder;
    }

    @Override
    public void terminateOrderModification(){
		// Clears mode and rollback fields, but the alarms stay scheduled until
		// cancelModifOrderAlarm is called.
		mModifiedOrder = null;
		mRollBackShopId =null;
		mRollBackStoreMode=null;
		mRollBackAddressId=null;
		mRollBackZipCode=null;
		mOrderTimeout=null;
		mModifyOrderType = null;
		mModifyOrderModeOn = false;
	}

	@Override
	public boolean isOrderSync(){
		return isOrderSync;
	}

	@Override
	public boolean isModifyOrderModeOn(){
		return mModifyOrderModeOn;
	}

	@Override
	public void beginOrderModification(String mode){
		mModifyOrderType =mode;
		mModifyOrderModeOn = true;
		// Scheduling happens after the mode is set, replacing alarms from any earlier session.
		createPendingIntents();
	}

	private void createPendingIntents(){
		// Cancels the previous session's alarms before their PendingIntents are replaced.
		cancelModifOrderAlarm();
		Intent intent = new Intent(context, OrderRepeatAlarmReceiver.class);
		// Request codes 0 and 1 keep the two PendingIntents distinct; FLAG_CANCEL_CURRENT discards
		// any existing one with the same code.
		mPendingIntentRepeat = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		intent = new Intent(context, OrderFinishAlarmReceiver.class);
		mPendingIntentFinish = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		cal.setTimeZone(TimeZone.getDefault());
		// Timeout is now plus 3600000 ms (one hour) as an epoch-millis string; setting the zone
		// does not change epoch millis, so the alarms start from the same instant.
		mOrderTimeout = String.valueOf( date.getTime()+3600000);
		// First fires 15 minutes from now, then every 15 minutes.
		mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis()+AlarmManager.INTERVAL_FIFTEEN_MINUTES, AlarmManager.INTERVAL_FIFTEEN_MINUTES,mPendingIntentRepeat);
		// The finish alarm first fires one hour from now, at the mOrderTimeout instant.
		mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis()+AlarmManager.INTERVAL_HOUR, 0, mPendingIntentFinish);
	}
	@Override
	public List<Order> getOngoingOrders() {
		// Collections2.filter returns a live view, so the result is copied into an independent
		// list.
		List<Order> ongoingOrders = new ArrayList<Order>(Collections2.filter(getOrders(),OrdersManager.ORDER_IN_PROGRESS_PREDICATE));
		return ongoingOrders;
	}

	@Override
	public boolean hasAnOrderAtDate(Date date){
		boolean result = false;
		// Formatting to dd/MM/yyyy and parsing back truncates the delivery date to midnight in the
		// default zone, e.g. 14:30 becomes 00:00 of that day, so the argument matches only if it
		// is exactly that midnight.
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		try {
			for (Order ongoingOrder : getOngoingOrders() ){
				if (  formatter.parse(formatter.format(ongoingOrder.getDeliveryDate())).compareTo(date)  ==0) {
					result =  true;
					break;
				}
			}
		} catch (ParseException e) {
			// On a parse failure it returns false, since the loop breaks as soon as a match sets
			// true.
			e.printStackTrace();
			return result;
		}
		return result;
	}

	@Override
	public void setOrderSync(boolean orderSync){
		isOrderSync = orderSync;
	}

	/**
	 * Relays the repeat alarm to an app-wide broadcast action that other components listen for.
	 */
	public static class OrderRepeatAlarmReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			context.sendBroadcast(new Intent("AuchanDirectBroadcastAction.ALARM_MODIF_ORDER_REPEAT"));
		}
	}

	/**
	 * Relays the one-hour finish alarm the same way under its own action.
	 */
	public static class OrderFinishAlarmReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			context.sendBroadcast(new Intent("AuchanDirectBroadcastAction.ALARM_MODIF_ORDER_FINISH"));
		}
	}

	@Override
	public void cancelModifOrderAlarm(){
		// Only the repeat intent is checked because createPendingIntents always sets both intents
		// together.
		if(mAlarmManager!=null && mPendingIntentRepeat!=null){
			mAlarmManager.cancel(mPendingIntentRepeat);
			mAlarmManager.cancel(mPendingIntentFinish);
		}
	}

	/**
	 * Convert canal code to TypeRetrait enum
	 * @param canaCode
	 * @return LAD for canal codes "002" and "006", REX otherwise
	 */
	@Override
	public Order.TypeRetrait parseToTypeRetrait(String canaCode){
		return  canaCode.equals("002") || canaCode.equals("006") ? Order.TypeRetrait.LAD : Order.TypeRetrait.REX ;
	}
	
}
