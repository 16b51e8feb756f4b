package com.lanlevio.edrive.manager.orders.sql;

import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;

import java.util.Collection;
import java.util.List;

/**
 * Data access object to deal with orders
 */
public interface OrderDao {

    /**
     * @return the order list of current client
     */
    public Collection<Order> getOrders();

    /**
     * @param orderId
     * @return the list of products of an order
     */
    public Collection<OrderProduct> getProducts(String orderId);

    /**
     * Remove all orders for the current user
     */
    public void removeAllOrders();

    /**
     * Remove the list of orders of the current client
     * @param orders to remove
     */
    void removeOrders(List<Order> orders);

    /**
     * Remove the products of the order
     * @param orderId
     */
    public void removeProducts(String orderId);

    /**
     * Insert the order for a current client
     * @param order
     */
    void insert(Order order);

    /**
     * Save an order for a current client
     * @param order
     */
    public void save(Order order);

    /**
     * Remove orders for current client identified by their identifiers.
     * @param orderIdList list of orders identifiers
     */
    public void removeOrdersById(List<String> orderIdList);

    /**
     * Save the products of an order
     * @param identifier order identifier
     * @param products products to save
     */
    public void saveProducts(String identifier, List<OrderProduct> products);

    /**
     * Save a product of an order
     * @param identifier order identifier
     * @param orderProduct product to save
     */
    public void saveProduct(String identifier, OrderProduct orderProduct);
}
