/*
 * Stores orders and their product lines in two local SQLite tables and reads them back as Order
 * and OrderProduct objects. Reads and deletes run inside a SqlWriter callback passed to
 * DatabaseManager.execSQL, while writes compile a statement through
 * DatabaseManager.compileStatement and bind values in the SQLStatementReceiver callback. The two
 * tables are linked only by the order identifier, so deleting orders and deleting their products
 * are separate calls. Amounts are written as whole cents and dates as text from one shared
 * DateFormat, so the writers and getOrders must agree on both encodings. getProducts reads the
 * product rows, then asks ShelvesManager for the full Product objects.
 */
package com.lanlevio.edrive.manager.orders.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SQLStatementReceiver;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.sql.Delete;
import com.lanlevio.sql.Insert;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.exp.ExpBuilder;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order dao
 */
public class OrderDaoImpl implements OrderDao {

    /**
     * Traces tag
     */
    protected static final String TAG = "OrderDaoImpl";

    /**
     * Placeholders follow the SET list, with the identifier last at position 15, and save() binds
     * them strictly by position, so any column added here must be bound at the same place there.
     * The open and close hour columns are not in this list, so an update leaves them as they were.
     */
    private static final String UPDATE_ORDER = "UPDATE orders SET ordre = ?, date = ?, price = ?, shopID = ?, status = ?, isEditable = ?, payingMode = ?, withDrawDate = ?, nbProducts = ?, updatedate = ?, totalPrice = ?, typeRetrait = ?, rexId = ?, numberTotalProducts = ? WHERE identifier = ?";

    /**
     * Unique instance
     */
    private static OrderDaoImpl instance;

    /**
     * Request to get orders of the current client
     */
    public static final Select GET_ORDERS = QueryBuilder.SELECT(OrderDataBase.ORDER_ID
            , OrderDataBase.ORDER_ORDRE
            , OrderDataBase.ORDER_DATE
            , OrderDataBase.ORDER_PRICE
            , OrderDataBase.ORDER_SHOP
            , OrderDataBase.ORDER_STATUS
            , OrderDataBase.ORDER_IS_EDIT
            , OrderDataBase.ORDER_PAYING_MODE
            , OrderDataBase.ORDER_WITH_DRAW_DATE
            , OrderDataBase.ORDER_NB_PRODUCTS
            , OrderDataBase.ORDER_UPDATE_DATE
            , OrderDataBase.ORDER_TOTAL_PRICE
            , OrderDataBase.ORDER_OPEN_HOUR
            , OrderDataBase.ORDER_CLOSE_HOUR
            , OrderDataBase.ORDER_TYPE_RETRAIT
            , OrderDataBase.ORDER_REX_ID
            , OrderDataBase.ORDER_NUMBER_TOTAL_PRODUCTS)
            .orderBy(QueryBuilder.ASC(OrderDataBase.ORDER_ORDRE),QueryBuilder.ASC(OrderDataBase.ORDER_ID));

    /**
     * Request to get products of the order
     */
    public static final Select GET_PRODUCTS_ITEM_OF_ORDERS = QueryBuilder.SELECT(
            OrderDataBase.PRODUCTS_ORDER_ID_ORDER
            ,OrderDataBase.PRODUCTS_ORDER_ORDRE
            ,OrderDataBase.PRODUCTS_ORDER_ID
            ,OrderDataBase.PRODUCTS_ORDER_QTY
            ,OrderDataBase.PRODUCTS_ORDER_PRICE)
            .from(OrderDataBase.PRODUCTS_ORDER_TABLE)
            .where(ExpBuilder.OP_EQUALS(ExpBuilder.c(OrderDataBase.PRODUCTS_ORDER_ID_ORDER), ExpBuilder.wildcard()))
            .orderBy( QueryBuilder.ASC(OrderDataBase.PRODUCTS_ORDER_ORDRE));

    /**
     * Request to delete all orders
     */
    public static final Delete DELETE_ORDERS = new Delete().from(OrderDataBase.ORDERS_TABLE);

    /**
     * Request to delete all products for all orders
     */
    public static final Delete DELETE_PRODUCTS_ORDER = new Delete().from(OrderDataBase.PRODUCTS_ORDER_TABLE);

    /**
     * Request to delete order of current client
     */
    public static final Delete DELETE_ORDER = new Delete().from(OrderDataBase.ORDERS_TABLE).where(ExpBuilder.OP_EQUALS(ExpBuilder.c(OrderDataBase.ORDER_ID), ExpBuilder.wildcard()));

    /**
     * Request to remove products of the order
     */
    public static final Delete DELETE_PRODUCTS_OF_ORDER = new Delete().from(OrderDataBase.PRODUCTS_ORDER_TABLE).where(ExpBuilder.OP_EQUALS(ExpBuilder.c(OrderDataBase.PRODUCTS_ORDER_ID_ORDER), ExpBuilder.wildcard()));

    /**
     * Request to save order
     */
    private static final Insert SAVE_ORDER = QueryBuilder.INSERT(Insert.Conflict.REPLACE,
            OrderDataBase.ORDER_ID,
            OrderDataBase.ORDER_ORDRE,
            OrderDataBase.ORDER_DATE,
            OrderDataBase.ORDER_PRICE,
            OrderDataBase.ORDER_SHOP,
            OrderDataBase.ORDER_STATUS,
            OrderDataBase.ORDER_IS_EDIT,
            OrderDataBase.ORDER_PAYING_MODE,
            OrderDataBase.ORDER_WITH_DRAW_DATE,
            OrderDataBase.ORDER_NB_PRODUCTS,
            OrderDataBase.ORDER_UPDATE_DATE,
            OrderDataBase.ORDER_TOTAL_PRICE,
            OrderDataBase.ORDER_OPEN_HOUR,
            OrderDataBase.ORDER_CLOSE_HOUR,
            OrderDataBase.ORDER_TYPE_RETRAIT,
            OrderDataBase.ORDER_REX_ID,
            OrderDataBase.ORDER_NUMBER_TOTAL_PRODUCTS);

    /**
     * Request to save product of order
     */
    private static final Insert SAVE_PRODUCT_OF_ORDER = QueryBuilder.INSERT(Insert.Conflict.REPLACE
            , OrderDataBase.PRODUCTS_ORDER_ID_ORDER, OrderDataBase.PRODUCTS_ORDER_ORDRE, OrderDataBase.PRODUCTS_ORDER_ID, OrderDataBase.PRODUCTS_ORDER_QTY, OrderDataBase.PRODUCTS_ORDER_PRICE);

    /**
     * Database manager
     */
    protected DatabaseManager databaseManager;

    /**
     * Manager used to get products of the order
     */
    protected ShelvesManager shelvesManager;

    /**
     * Formats dates on write and parses them on read, so stored text only round-trips while both
     * sides use this same locale-dependent format. java.text.DateFormat is not synchronized, so
     * this shared instance must only be used by one thread at a time.
     */
    private DateFormat dateFormat = DateFormat.getDateTimeInstance();
    protected SQLRequest sqlRequest;

    /**
     * Constructor
     *
     * @param databaseManager manager
     * @param sqlRequest
     * @param shelvesManager
     */
    public OrderDaoImpl(DatabaseManager databaseManager, SQLRequest sqlRequest, ShelvesManager shelvesManager) {
        // These collaborators are kept for the lifetime of the instance; the static instance keeps
        // whichever ones were passed first.
        this.databaseManager = databaseManager;
        this.sqlRequest = sqlRequest;
        this.shelvesManager = shelvesManager;
    }

    /**
     * @param manager
     * @param sqlRequest
     * @param shelvesManager
     * @return unique instance of the current dao
     */
    public static OrderDaoImpl newInstance(DatabaseManager manager, SQLRequest sqlRequest, ShelvesManager shelvesManager) {
        // Lazy single instance: only the first call's arguments are used, and every later call
        // returns that same object whatever it passes.
        if (instance == null) {
            instance = new OrderDaoImpl(manager, sqlRequest, shelvesManager);
        }

        return instance;
    }

    @Override
    public Collection<Order> getOrders() {
        // execSQL hands the callback an executor and returns what the callback returns, here the
        // list built from the cursor.
        return databaseManager.execSQL(new SqlWriter<List<Order>>() {
            @Override
            public List<Order> execute(SqlExecutor sqlExecutor) {
                List<Order> orders = new ArrayList<>();
                // Columns are read by GET_ORDERS.indexOf, so the cursor's column positions must
                // follow the order of the SELECT list.
                Cursor cursor = sqlExecutor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, GET_ORDERS.toString());

                // A null or empty cursor gives an empty list, never null; only a debug line is
                // logged.
                if (cursor != null && cursor.moveToFirst()){
                    do {
                        // Only a ParseException is caught per row, so that row is skipped and the
                        // loop goes on; any other exception ends the whole read.
                        try {
                            final Order order = new Order();
                            order.setIdentifier(cursor.getString(GET_ORDERS.indexOf(OrderDataBase.ORDER_ID)));
                            order.setOrder(cursor.getInt(GET_ORDERS.indexOf(OrderDataBase.ORDER_ORDRE)));
                            // The creation date is required: if it fails to parse, the order is
                            // left out of the result.
                            order.setCreationDate(dateFormat.parse(cursor.getString(GET_ORDERS.indexOf(OrderDataBase.ORDER_DATE))));
                            order.setPrice(cursor.getInt(GET_ORDERS.indexOf(OrderDataBase.ORDER_PRICE)));
                            order.setShopID(cursor.getString(GET_ORDERS.indexOf(OrderDataBase.ORDER_SHOP)));
                            // valueOf needs the exact enum constant name, which insert() stores
                            // with name(); a null or unknown value throws IllegalArgumentException
                            // or NullPointerException, which this loop does not catch.
                            order.setStatusStr(Order.OrderStatus.valueOf(cursor.getString(GET_ORDERS.indexOf(OrderDataBase.ORDER_STATUS))));
                            // Stored as 1 or 0 by the writers; any value other than 1 reads as
                            // false.
                            order.setEditable(cursor.getInt(GET_ORDERS.indexOf(OrderDataBase.ORDER_IS_EDIT)) == 1);
                            // Each optional column has its own try so a bad value only leaves that
                            // one field unset instead of dropping the order.
                            try {
                                order.setPayingMode(cursor.getString(GET_ORDERS.indexOf(OrderDataBase.ORDER_PAYING_MODE)));
                            } catch (Exception ignored) {
                            }

                            try {
                                // The writers store "" for a missing date; parsing "" throws
                                // ParseException, which is swallowed here, so the delivery date
                                // stays unset.
                                order.setDeliveryDate(dateFormat.parse(cursor.getString(GET_ORDERS.indexOf(OrderDataBase.ORDER_WITH_DRAW_DATE))));
                            } catch (Exception ignored) {
                            }

                            // Read without a guard; a NULL column comes back from getInt as 0.
                            order.setNbProducts(cursor.getInt(GET_ORDERS.indexOf(OrderDataBase.ORDER_NB_PRODUCTS)));

                            try {
                                // Kept as the raw stored text, not parsed; insert() writes "" when
                                // it was null.
                                order.setUpdateDate(cursor.getString(GET_ORDERS.indexOf(OrderDataBase.ORDER_UPDATE_DATE)));
                            } catch (Exception ignored) {
                            }

                            // Total price is stored in cents
                            order.setTotalPrice(cursor.getInt(GET_ORDERS.indexOf(OrderDataBase.ORDER_TOTAL_PRICE)) / 100.);

                            try {
                                // Same empty-string handling as the delivery date: a missing slot
                                // hour leaves the field unset.
                                order.setSlotOpenHour(dateFormat.parse(cursor.getString(GET_ORDERS.indexOf(OrderDataBase.ORDER_OPEN_HOUR))));
                            } catch (Exception ignored) {
                            }
                            try {
                                order.setSlotCloseHour(dateFormat.parse(cursor.getString(GET_ORDERS.indexOf(OrderDataBase.ORDER_CLOSE_HOUR))));
                            } catch (Exception ignored) {
                            }

                            // Outside the inner tries, so an unknown or null value throws an
                            // exception that is not caught here.
                            order.setTypeRetrait(Order.TypeRetrait.valueOf(cursor.getString(GET_ORDERS.indexOf(OrderDataBase.ORDER_TYPE_RETRAIT))));

                            order.setRexId(cursor.getInt(GET_ORDERS.indexOf(OrderDataBase.ORDER_REX_ID)));
                            order.setNumberTotalProducts(cursor.getInt(GET_ORDERS.indexOf(OrderDataBase.ORDER_NUMBER_TOTAL_PRODUCTS)));
                            // Reached only when every required column was read, so partial orders
                            // are never added.
                            orders.add(order);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }while(cursor.moveToNext());
                }else
                    Log.d(TAG, "No order");
                // Orders come back sorted by ordre, then by identifier, both ascending.
                return orders;
            }
        });
    }

    @Override
    public void removeAllOrders() {
        // Both deletes run in the same callback, one after the other.
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor sqlExecutor) {
                // Clears every order and every order product, for all orders at once.
                sqlExecutor.execSQL(DELETE_ORDERS.toString());
                // Product rows are cleared too, so no product row is left pointing at a deleted
                // order.
                sqlExecutor.execSQL(DELETE_PRODUCTS_ORDER.toString());
                return null;
            }
        });
    }

    @Override
    public void removeOrders(final List<Order> orders) {
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor sqlExecutor) {
                // One DELETE per order, bound to its identifier; an empty list runs nothing and an
                // unknown identifier deletes no row. Product rows of these orders stay until
                // removeProducts is called.
                for (Order order : orders){
                    sqlExecutor.execSQL(DELETE_ORDER.toString(), order.getIdentifier());
                }
                return null;
            }
        });
    }

    @Override
    public void removeProducts(final String orderId) {
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor sqlExecutor) {
                // Deletes every product row whose order id equals orderId; the order row itself is
                // kept.
                sqlExecutor.execSQL(DELETE_PRODUCTS_OF_ORDER.toString(), orderId);
                return null;
            }
        });
    }

    @Override
    public void insert(Order order) {
        final Order _order = order;
        // SQLite bind positions start at 1 while indexOf gives a 0-based position in the column
        // list, hence the +1 on every bind. With REPLACE conflict handling, a row that clashes on
        // a unique constraint is replaced instead of failing.
        databaseManager.compileStatement(SAVE_ORDER.toString(), new SQLStatementReceiver() {
            @Override
            public void onSqlStatement(SQLiteStatement sqLiteStatement) {
                sqLiteStatement.bindString(SAVE_ORDER.indexOf(OrderDataBase.ORDER_ID) + 1, _order.getIdentifier());
                sqLiteStatement.bindLong(SAVE_ORDER.indexOf(OrderDataBase.ORDER_ORDRE) + 1, _order.getOrder());
                sqLiteStatement.bindString(SAVE_ORDER.indexOf(OrderDataBase.ORDER_DATE) + 1, dateFormat.format(_order.getCreationDate()));
                // Written in cents; Math.round absorbs floating error, e.g. 3.99 * 100 gives
                // 399.00000000000006, stored as 399.
                sqLiteStatement.bindLong(SAVE_ORDER.indexOf(OrderDataBase.ORDER_PRICE) + 1, Math.round(_order.getPrice() * 100));
                sqLiteStatement.bindString(SAVE_ORDER.indexOf(OrderDataBase.ORDER_SHOP) + 1, _order.getShopID());
                // The enum name is what getOrders passes back to valueOf; a null status throws
                // NullPointerException here.
                sqLiteStatement.bindString(SAVE_ORDER.indexOf(OrderDataBase.ORDER_STATUS) + 1, _order.getStatusStr().name());
                sqLiteStatement.bindLong(SAVE_ORDER.indexOf(OrderDataBase.ORDER_IS_EDIT) + 1, _order.isEditable() ? 1 : 0);
                // Android's bindString rejects null, so missing text is written as "" instead.
                sqLiteStatement.bindString(SAVE_ORDER.indexOf(OrderDataBase.ORDER_PAYING_MODE) + 1, _order.getPayingMode() == null ? "" : _order.getPayingMode());
                // A null delivery date is stored as "", which getOrders later fails to parse and
                // leaves unset.
                sqLiteStatement.bindString(SAVE_ORDER.indexOf(OrderDataBase.ORDER_WITH_DRAW_DATE) + 1, _order.getDeliveryDate() == null ? "" : dateFormat.format(_order.getDeliveryDate()));
                sqLiteStatement.bindLong(SAVE_ORDER.indexOf(OrderDataBase.ORDER_NB_PRODUCTS) + 1, _order.getNbProducts());
                sqLiteStatement.bindString(SAVE_ORDER.indexOf(OrderDataBase.ORDER_UPDATE_DATE) + 1, _order.getUpdateDate() == null ? "" : _order.getUpdateDate());
                // Stored in cents, rounded to the nearest cent: 12.5 becomes 1250.
                // getOrders() divides by 100 when reading it back.
                sqLiteStatement.bindLong(SAVE_ORDER.indexOf(OrderDataBase.ORDER_TOTAL_PRICE) + 1, Math.round(_order.getTotalPrice() * 100));
                sqLiteStatement.bindString(SAVE_ORDER.indexOf(OrderDataBase.ORDER_OPEN_HOUR) + 1, _order.getSlotOpenHour() == null ? "" : dateFormat.format(_order.getSlotOpenHour()));
                sqLiteStatement.bindString(SAVE_ORDER.indexOf(OrderDataBase.ORDER_CLOSE_HOUR) + 1, _order.getSlotCloseHour() == null ? "" : dateFormat.format(_order.getSlotCloseHour()));
                // A null type throws here; getOrders needs this value to read the row back.
                sqLiteStatement.bindString(SAVE_ORDER.indexOf(OrderDataBase.ORDER_TYPE_RETRAIT) + 1, _order.getTypeRetrait().name());
                sqLiteStatement.bindLong(SAVE_ORDER.indexOf(OrderDataBase.ORDER_REX_ID) + 1, _order.getRexId());
                sqLiteStatement.bindLong(SAVE_ORDER.indexOf(OrderDataBase.ORDER_NUMBER_TOTAL_PRODUCTS) + 1, _order.getNumberTotalProducts());
                // The insert runs once all 17 columns are bound.
                sqLiteStatement.executeInsert();
            }
        });

    }

    @Override
    public void save(Order order) {
        final Order _order = order;
        databaseManager.compileStatement(UPDATE_ORDER, new SQLStatementReceiver() {
            @Override
            public void onSqlStatement(SQLiteStatement sqLiteStatement) {
                // pos walks the placeholders of UPDATE_ORDER in order: 1 for ordre through 14 for
                // numberTotalProducts, leaving 15 for the identifier.
                int pos = 1;
                sqLiteStatement.bindLong(pos++, _order.getOrder());
                sqLiteStatement.bindString(pos++, dateFormat.format(_order.getCreationDate()));
                sqLiteStatement.bindLong(pos++, Math.round(_order.getPrice() * 100));
                sqLiteStatement.bindString(pos++, _order.getShopID());
                sqLiteStatement.bindString(pos++, _order.getStatusStr().name());
                sqLiteStatement.bindLong(pos++, _order.isEditable() ? 1 : 0);
                sqLiteStatement.bindString(pos++, _order.getPayingMode() == null ? "" : _order.getPayingMode());
                sqLiteStatement.bindString(pos++, _order.getDeliveryDate() == null ? "" : dateFormat.format(_order.getDeliveryDate()));
                sqLiteStatement.bindLong(pos++, _order.getNbProducts());
                sqLiteStatement.bindString(pos++, _order.getUpdateDate() == null ? "" : _order.getUpdateDate());
                sqLiteStatement.bindLong(pos++, Math.round(_order.getTotalPrice() * 100));
                sqLiteStatement.bindString(pos++, _order.getTypeRetrait().name());
                sqLiteStatement.bindLong(pos++, _order.getRexId());
                sqLiteStatement.bindLong(pos++, _order.getNumberTotalProducts());
                // No increment on the last bind: pos is 15 here, the WHERE identifier placeholder.
                sqLiteStatement.bindString(pos, _order.getIdentifier());
                sqLiteStatement.executeInsert();
            }
        });

    }

    @Override
    public Collection<OrderProduct> getProducts(final String orderId) {
        return databaseManager.execSQL(new SqlWriter<Collection<OrderProduct>>() {
            @Override
            public Collection<OrderProduct> execute(SqlExecutor sqlExecutor) {
                List<OrderProduct> orderProductList = new ArrayList<>();
                // The single wildcard in the WHERE clause is bound to orderId, so only that
                // order's rows come back, sorted by their ordre column.
                Cursor cursor = sqlExecutor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, GET_PRODUCTS_ITEM_OF_ORDERS.toString(), new String[]{orderId});
                if (cursor != null && cursor.moveToFirst()){
                    // Keyed by product id: if two rows share a product id, the later row replaces
                    // the earlier one in the map.
                    Map<String, OrderProduct.OrderProductInfo> infoMap = new HashMap<>();
                    do{
                        String id = cursor.getString(GET_PRODUCTS_ITEM_OF_ORDERS.indexOf(OrderDataBase.PRODUCTS_ORDER_ID_ORDER));
                        long order = cursor.getLong(GET_PRODUCTS_ITEM_OF_ORDERS.indexOf(OrderDataBase.PRODUCTS_ORDER_ORDRE));
                        int qte = cursor.getInt(GET_PRODUCTS_ITEM_OF_ORDERS.indexOf(OrderDataBase.PRODUCTS_ORDER_QTY));
                        int price = cursor.getInt(GET_PRODUCTS_ITEM_OF_ORDERS.indexOf(OrderDataBase.PRODUCTS_ORDER_PRICE));
                        // The order id column is turned into an int with Integer.parseInt, so a
                        // non-numeric order id throws NumberFormatException; the long ordre value
                        // is narrowed to int.
                        OrderProduct.OrderProductInfo info = new OrderProduct.OrderProductInfo(Integer.parseInt(id), (int) order, qte, price);
                        infoMap.put(cursor.getString(GET_PRODUCTS_ITEM_OF_ORDERS.indexOf(OrderDataBase.PRODUCTS_ORDER_ID)), info);
                    }while(cursor.moveToNext());
                    // Keys go out in HashMap order, so the result follows the list returned by
                    // ShelvesManager, not the ordre column; a product missing from that list gets
                    // no OrderProduct.
                    List<Product> products = shelvesManager.getProducts(new ArrayList<>(infoMap.keySet()));
                    for (int i=0; i<products.size(); i++){
                        Product prod = products.get(i);
                        // The info is found by the product's identifier, so it is null whenever
                        // that identifier differs from the stored product id text.
                        orderProductList.add(new OrderProduct(prod, infoMap.get(prod.getIdentifier())));
                    }
                }else
                    Log.d(TAG, "No products in the order "+orderId);
                // An order with no product rows gives an empty list and a debug log line.
                return orderProductList;
            }
        });
    }

    @Override
    public void removeOrdersById(final List<String> orderIdList) {
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor sqlExecutor) {
                // Same as removeOrders but from bare identifiers; product rows are not removed.
                for (String identifier : orderIdList){
                    sqlExecutor.execSQL(DELETE_ORDER.toString(), identifier);
                }
                return null;
            }
        });
    }

    @Override
    public void saveProducts(final String identifier, final List<OrderProduct> products) {
        // One compiled statement serves every product: each pass overwrites all five bindings
        // before executing, and an empty list executes nothing.
        databaseManager.compileStatement(SAVE_PRODUCT_OF_ORDER.toString(), new SQLStatementReceiver() {

            @Override
            public void onSqlStatement(SQLiteStatement sqLiteStatement) {
                OrderProduct orderProduct = null;
                for(int i=0;i<products.size();i++) {
                    orderProduct = products.get(i);
                    // Positions 1 to 5 follow the column order of SAVE_PRODUCT_OF_ORDER: order id,
                    // ordre, product id, quantity, price.
                    sqLiteStatement.bindString(1, identifier);
                    sqLiteStatement.bindLong(2, orderProduct.getOrder());
                    sqLiteStatement.bindString(3, orderProduct.getIdentifier());
                    sqLiteStatement.bindLong(4, orderProduct.getQuantity());
                    // Price is stored in cents, rounded to the nearest cent: 2.5 becomes 250.
                    // getProducts() reads it back as an int without dividing.
                    sqLiteStatement.bindLong(5, Math.round(orderProduct.getPrice() * 100));
                    sqLiteStatement.execute();
                }
            }
        });
    }

    @Override
    public void saveProduct(final String identifier, final OrderProduct orderProduct) {
        // Single-product form of saveProducts with the same bindings, cents rounding and REPLACE
        // handling.
        databaseManager.compileStatement(SAVE_PRODUCT_OF_ORDER.toString(), new SQLStatementReceiver() {

            @Override
            public void onSqlStatement(SQLiteStatement sqLiteStatement) {
                sqLiteStatement.bindString(1, identifier);
                sqLiteStatement.bindLong(2, orderProduct.getOrder());
                sqLiteStatement.bindString(3, orderProduct.getIdentifier());
                sqLiteStatement.bindLong(4, orderProduct.getQuantity());
                // Price in cents, rounded the same way as in saveProducts, so both writers store
                // matching values.
                sqLiteStatement.bindLong(5, Math.round(orderProduct.getPrice() * 100));
                sqLiteStatement.execute();
            }
        });
    }
}
