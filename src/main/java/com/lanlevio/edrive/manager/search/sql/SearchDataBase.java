package com.lanlevio.edrive.manager.search.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

/**
 * Search history table of the client base: searched words, each with the category it was
 * searched in.
 */
public interface SearchDataBase {
    Table SEARCH_RES_TABLE = new Table("search_res");
    Column SEARCH_RES_WORD = new Column(SEARCH_RES_TABLE, "word", Column.Type.TEXT);
    Column SEARCH_RES_CATEGORY = new Column(SEARCH_RES_TABLE, "category", Column.Type.TEXT);
}
