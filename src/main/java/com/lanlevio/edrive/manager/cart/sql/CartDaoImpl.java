/*
 * Persists the cart in the shoppingcart_current table through DatabaseManager. getContent reads
 * every row into a map of identifier to quantity, save deletes all rows and then inserts one row
 * per element through one compiled REPLACE statement, and clear issues the delete. newInstance
 * keeps one static shared instance, while the public constructor can still create others.
 */
package com.lanlevio.edrive.manager.cart.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLStatementReceiver;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.sql.Insert;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CartDaoImpl implements CartDao {

    private static final String TAG = "CartDaoImpl";
    /**
     * On a conflict the row is replaced, so a repeated identifier, the primary key, overwrites the
     * earlier quantity instead of failing; bind positions 1 and 2 follow the column order given
     * here.
     */
    private static final Insert INSERT_QUERY = QueryBuilder.INSERT(Insert.Conflict.REPLACE, CartDataBase.SHOPPING_ID, CartDataBase.SHOPPING_QTY);

    private static CartDaoImpl instance;

    /**
     * The databaseManager argument only matters on the first call; later calls return the first
     * instance and ignore it.
     */
    public static CartDaoImpl newInstance(DatabaseManager databaseManager) {
        if(instance == null) {
            instance = new CartDaoImpl(databaseManager);
        }

        return instance;
    }

    DatabaseManager databaseManager;

    public CartDaoImpl(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    @Override
    public Map<String,Integer> getContent() {
        return databaseManager.execSQL(new SqlWriter<Map<String,Integer>>() {
            @Override
            public Map<String,Integer> execute(SqlExecutor sql) {
                Map<String, Integer> carElementMap = new HashMap<>();
                Select SELECT_CONTENT_QUERY = QueryBuilder.SELECT(CartDataBase.SHOPPING_ID, CartDataBase.SHOPPING_QTY);

                Cursor cursor = sql.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, SELECT_CONTENT_QUERY.toString());
                // A null cursor or zero rows gives an empty map, never null.
                if(cursor != null && cursor.moveToFirst()){
                    do{
                        // Column positions come from the select's own column list, so reading
                        // stays aligned with the SELECT's column order.
                        String shoppingId = cursor.getString(SELECT_CONTENT_QUERY.indexOf(CartDataBase.SHOPPING_ID));
                        int shoppingQty = cursor.getInt(SELECT_CONTENT_QUERY.indexOf(CartDataBase.SHOPPING_QTY));
                        carElementMap.put(shoppingId,shoppingQty);
                    }while (cursor.moveToNext());
                }else{
                    Log.d(TAG,"Cart empty");
                }

                return carElementMap;
            }
        });
    }

    /**
     * Clearing first drops rows for products no longer in the collection; the delete and the
     * inserts are separate database calls.
     */
    @Override
    public void save(Collection<CartElement> cartElements) {
        // just replace it

        clear();

        final Collection<CartElement> elements = cartElements;
        databaseManager.compileStatement(INSERT_QUERY.toString(), new SQLStatementReceiver() {
            @Override
            public void onSqlStatement(SQLiteStatement sqLiteStatement) {
                // The same statement is rebound and executed per element: two elements insert two
                // rows, and with a duplicate identifier the last quantity wins through REPLACE.
                for (CartElement element : elements) {
                    sqLiteStatement.bindString(1, element.getProduct().getIdentifier());
                    sqLiteStatement.bindLong(2, element.getQuantity());
                    sqLiteStatement.execute();
                }
            }
        });

    }

    @Override
    public void clear() {
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor sql) {
                sql.execSQL(QueryBuilder.DELETE().from(CartDataBase.SHOPPING_CURRENT_TABLE).toString());
                return null;
            }
        });
    }

}
