package com.lanlevio.edrive.manager.topcart.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLStatementReceiver;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.sql.Delete;
import com.lanlevio.sql.Insert;
import com.lanlevio.sql.Insert.Conflict;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static com.lanlevio.edrive.db.SqlExecutor.SqlWorkType.READING_CLIENT;
import static com.lanlevio.edrive.manager.topcart.sql.TopCartDataBase.TOP_CART_ID;
import static com.lanlevio.edrive.manager.topcart.sql.TopCartDataBase.TOP_CART_ORDRE;
import static com.lanlevio.edrive.manager.topcart.sql.TopCartDataBase.TOP_CART_QTY;
import static com.lanlevio.edrive.manager.topcart.sql.TopCartDataBase.TOP_CART_TABLE;
import static com.lanlevio.sql.exp.ExpBuilder.OP_EQUALS;
import static com.lanlevio.sql.exp.ExpBuilder.c;
import static com.lanlevio.sql.exp.ExpBuilder.wildcard;

/**
 * SQLite-backed top cart with one row per product identifier, holding its order and quantity.
 * Every access goes through the database manager.
 */
public class TopCartDaoImpl implements TopCartDao {

    /**
     * Statement to know if the id of a product is present in the top cart
     */
    private static final Select FIND_PRODUCT_OF_TOP_CART = QueryBuilder.SELECT(TOP_CART_ID)
            .orderBy(QueryBuilder.ASC(TOP_CART_ORDRE))
            .where(
                    OP_EQUALS(c(TOP_CART_ID), wildcard()));

    /**
     * Statement to know the list of the id's products of the top-cart
     */
    private static final Select GET_PRODUCTS_OF_TOP_CART = QueryBuilder.SELECT(TOP_CART_ID)
            .orderBy(QueryBuilder.ASC(TOP_CART_ORDRE));

    /**
     * Statement to know the number of products present in the top-cart
     */
    private static final Select COUNT_NB_PRODUCTS_OF_TOP_CART = QueryBuilder.SELECT(QueryBuilder.COUNT(TOP_CART_ID));

    /**
     * Statement to delete all the products of top cart
     */
    private static final Delete DELETE_ALL_PRODUCT_OF_TOP_CART = QueryBuilder.DELETE()
            .from(TOP_CART_TABLE);

    /**
     * Statement to delete a product id of the top-cart
     */
    private static final Delete DELETE_PRODUCT_OF_TOP_CART = QueryBuilder.DELETE()
            .from(TOP_CART_TABLE)
            .where(
                    OP_EQUALS(
                            c(TOP_CART_ID),
                            wildcard()));

    /**
     * Statement to add a products in the top-cart
     */
    private static final Insert SAVE_PRODUCT_OF_TOP_CART = QueryBuilder.INSERT(
            Conflict.REPLACE,
            TOP_CART_ID,
            TOP_CART_ORDRE,
            TOP_CART_QTY);



    private static TopCartDaoImpl instance;

    public static TopCartDaoImpl newInstance(DatabaseManager databaseManager){
        // Only the first database manager passed in is used; later calls return the existing
        // instance.
        if (null == instance){
            instance = new TopCartDaoImpl(databaseManager);
        }

        return instance;
    }

    DatabaseManager databaseManager;

    public TopCartDaoImpl(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }


    /**
     * Returns all products id's of the top-cart.
     *
     * @return A list of products id's.
     */
    public List<String> getAll() {
        return this.databaseManager.execSQL(new SqlWriter<List<String>>() {
            public List<String> execute(SqlExecutor sqlExecutor) {
                final List<String> identifiers = new ArrayList<String>();
                // Rows come sorted by ascending order column, so callers get identifiers in
                // top-cart order.
                final Cursor cursor = sqlExecutor.rawQueryWithType(READING_CLIENT, GET_PRODUCTS_OF_TOP_CART.toString());
                // A null or empty cursor yields an empty list, never null.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // The column index is looked up from the query, so it stays correct if the
                        // selected columns change.
                        identifiers.add(cursor.getString(GET_PRODUCTS_OF_TOP_CART.indexOf(TOP_CART_ID)));
                    } while (cursor.moveToNext());
                }
                return identifiers;
            }
        });
    }

    /**
     * Tests whether the id passed as parameter is contained in the top-cart.
     *
     * @param productId The product id we want to test.
     * @return
     * <ul>
     * <li><code>true</code> if the product id was found in the top-cart.</li>
     * <li><code>false</code> otherwise</li>
     * </ul>
     */
    public boolean contains(final String productId) {

        final boolean productIdFound =  this.databaseManager.execSQL(new SqlWriter<Boolean>() {
            public Boolean execute(SqlExecutor sqlExecutor) {
                // productId binds to the single wildcard of the WHERE clause.
                final Cursor cursor = sqlExecutor.rawQueryWithType(READING_CLIENT, FIND_PRODUCT_OF_TOP_CART.toString(), productId);

                // The identifier is the primary key, so the count is 0 or 1.
                return cursor.getCount() > 0;
            }
        });
        return productIdFound;
    }

    /**
     * Saves the products of the given cart elements with their order and quantity.
     *
     * @param result Cart elements to be saved.
     */
    public void saveAll(final Collection<CartElement> result) {
        // One compiled statement is reused for every element; each loop rebinds all three values
        // before executing.
        this.databaseManager.compileStatement(SAVE_PRODUCT_OF_TOP_CART.toString(), new SQLStatementReceiver() {
            public void onSqlStatement(SQLiteStatement stmt) {

                // The insert uses REPLACE on conflict, so an identifier already present overwrites
                // its row. Duplicates in the input keep the last element's values. An empty
                // collection executes nothing.
                for (final CartElement element : result) {
                    // Bind positions follow the INSERT column order: identifier, order, quantity.
                    stmt.bindString(1, element.getProduct().getIdentifier());
                    stmt.bindLong(2, element.getProduct().getOrder());
                    stmt.bindLong(3, element.getQuantity());
                    stmt.execute();
                }

            }
        });
    }

    /**
     * Removes all the product id's of the top-cart.
     */
    public void removeAll() {
        this.databaseManager.execSQL(new SqlWriter<Void>() {
            public Void execute(SqlExecutor sqlExecutor) {
                // No WHERE clause, so every row of the table is deleted.
                sqlExecutor.execSQL(DELETE_ALL_PRODUCT_OF_TOP_CART.toString());
                return null;
            }
        });
    }

    /**
     * Returns the number of products present in the top-cart.
     *
     * @return number of products present in the top-cart.
     */
    public int count() {
        return  this.databaseManager.execSQL(new SqlWriter<Integer>() {
            public Integer execute(SqlExecutor sqlExecutor) {
                int nbProducts = 0;
                // A COUNT query returns a single row; 0 is kept if the cursor is null or empty.
                final Cursor cursor = sqlExecutor.rawQueryWithType(READING_CLIENT, COUNT_NB_PRODUCTS_OF_TOP_CART.toString());

                if (cursor != null && cursor.moveToFirst()) {
                    // Column 0 is the only selected column, the count.
                    nbProducts = cursor.getInt(0);
                }

                return nbProducts;
            }
        });

    }


    /**
     * Removes the given products from the top-cart.
     *
     * @param products  The products that we want to remove.
     */
    public void remove(final Collection<Product> products) {

        // One delete per product, each in its own execSQL call. An empty collection does nothing,
        // and unknown identifiers delete nothing.
        for (final Product product : products) {
            this.databaseManager.execSQL(new SqlWriter<Void>() {
                public Void execute(SqlExecutor sqlExecutor) {
                    // The product identifier binds to the WHERE wildcard, so only that product's
                    // row is removed.
                    sqlExecutor.execSQL(DELETE_PRODUCT_OF_TOP_CART.toString(), product.getIdentifier());
                    return null;
                }
            });
        }
    }

}
