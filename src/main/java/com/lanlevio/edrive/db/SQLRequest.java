/*
 * Contract for the queries the database layer runs; DatabaseManagerImpl reads the client table
 * creation statements when it initializes databases.
 */
package com.lanlevio.edrive.db;

import com.lanlevio.sql.Select;

public interface SQLRequest {
    
    String[] getCREATE_TABLE_CLIENT_IF_NOT_EXISTS();

    Select getGET_STORES();

    Select getGET_ORDERS();

    Select getGET_STORE();

    String getFULL_TEXT_SEARCH_PRODUCTS_IN_MAG();

    String getSAVE_ORDER();

    String getGET_PRODUCT_WITH_CUG();

    String getGET_PRODUCT_WITH_CUG_ARRAY();

    String getGET_PRODUCT_PICTOS();

}
