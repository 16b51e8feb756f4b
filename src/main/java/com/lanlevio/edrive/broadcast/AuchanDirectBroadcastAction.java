/*
 * Declares string constants for broadcast actions. Each one appends a suffix to the shared TAG
 * prefix, so every action is namespaced under it. They cover logout, cart, orders, lists, the slot
 * and order-modification alarms, shop change and top cart.
 */
package com.lanlevio.edrive.broadcast;

public interface AuchanDirectBroadcastAction {
	public static final String TAG = "AuchanDirectBroadcastAction";
	
	String ACTION_LOGOUT = TAG + ".ACTION_LOGOUT";
	String ACTION_PANIER = TAG + ".PANIER";
	String ACTION_ORDERS = TAG + ".ORDERS";
	String ACTION_LISTS = TAG + ".LISTS";

	String ACTION_ADD_TO_CART_ERROR_BROADCAST = TAG+ ".ACTION_ADD_TO_CART_ERROR_BROADCAST";
	String ACTION_CART_MODIFIED = TAG+ ".ACTION_CART_MODIFIED";

	String ACTION_ALARM_BOOK_SLOT_REPEAT = TAG+ ".ALARM_BOOK_SLOT_REPEAT";
	String ACTION_ALARM_BOOK_SLOT_FINISH = TAG+ ".ALARM_BOOK_SLOT_FINISH";
	String ACTION_ALARM_MODIF_ORDER_REPEAT = TAG+ ".ALARM_MODIF_ORDER_REPEAT";
	String ACTION_ALARM_MODIF_ORDER_FINISH = TAG+ ".ALARM_MODIF_ORDER_FINISH";
	
	String ACTION_CHANGE_SHOP = TAG + ".CHANGE_SHOP";
	
	String ACTION_TOP_CART = TAG+ ".TOP_CART";
}
