/*
 * Declares the contract for managing orders: reading, removing and syncing them, fetching an
 * order's products, and a modification mode that keeps rollback values for the session. It also
 * holds the dialog tag strings for the three kinds of order modification and two Guava predicates
 * that filter orders by status.
 */
package com.lanlevio.edrive.manager.orders;

import com.google.common.base.Predicate;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface OrdersManager {

    String DIALOG_ORDER_MODIFICATION_CART = "order_modification_cart";
    String DIALOG_ORDER_MODIFICATION_SLOT = "order_modification_slot";
    String DIALOG_ORDER_MODIFICATION_CANCEL = "order_modification_cancel";

    Collection<OrderProduct> getProducts(Order order);

    List<Order> getOngoingOrders();

    void removeOrders(List<Order> orders);

    void removeOrdersById(List<String> ids);

    List<Order> getOrders();

    void removeAllOrders();

    void setOrderSync(boolean bool);

    boolean isOrderSync();

    void getOrdersAction(WsDelegate<Void> action);

    boolean hasAnOrderAtDate(Date date);

    void setModifiedOrder(Order order);

    Order getModifiedOrder();

    String getModifiedOrderId();

    boolean isModifyOrderModeOn();

    void terminateOrderModification();

    Order.TypeRetrait parseToTypeRetrait(String string);

    String getRollBackZipCode();

    Integer getRollBackShopId();

    Object getRollBackAdressId();

    Object getRollBackStoreMode();

    void cancelModifOrderAlarm();

    String getModifyOrderType();

    String getOrderTimeout();

    void beginOrderModification(String type);

    void setRollBackSessionInfos(Object addressId, Integer shopId, String zipCode, Object storeMode);

    /**
     * Delegates to Order.isInProgress, so initialisee, en_cours and commande_prete orders pass. It
     * can be used with Guava filtering such as Iterables.filter.
     */
    Predicate<Order> ORDER_IN_PROGRESS_PREDICATE = new Predicate<Order>() {
        @Override
        public boolean apply(Order o) {
            return o.isInProgress();
        }
    };
    /**
     * Passes the ordinal returned by getStatus through getStatusEnum, which reads one-based codes,
     * and accepts the order when the result is refusee or annulee. Any value outside 1 to 5 also
     * comes back as annulee and is accepted.
     */
    Predicate<Order> ORDER_CANCELED_PREDICATE = new Predicate<Order>() {
        @Override
        public boolean apply(Order o) {
            switch (Order.getStatusEnum(o.getStatus())) {
                case refusee:
                case annulee:
                    return true;
                default:
                    return false;
            }
        }
    };

}
