package com.lanlevio.edrive.manager.search.sql;

import com.lanlevio.sql.Base;
import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

/**
 * Tables of the search: the history in the client base, and in NAT the settings that searched
 * words are stemmed with, so that they take the form of the words of the full-text tables.
 */
public interface SearchDataBase {
    Base NAT = new Base("nat");

    /**
     * Searched words, each with the category it was searched in.
     */
    Table SEARCH_RES_TABLE = new Table("search_res");
    Column SEARCH_RES_WORD = new Column(SEARCH_RES_TABLE, "word", Column.Type.TEXT);
    Column SEARCH_RES_CATEGORY = new Column(SEARCH_RES_TABLE, "category", Column.Type.TEXT);

    /**
     * Settings of NAT by name; "StemmerLanguage" names the stemmer of the full-text tables.
     */
    Table FLUX_NAT_CONFIG = new Table(NAT, "FluxNatConfig");
    Column FLUX_NAT_CONFIG_NAME = new Column(FLUX_NAT_CONFIG, "name", Column.Type.TEXT);
    Column FLUX_NAT_CONFIG_VALUE = new Column(FLUX_NAT_CONFIG, "value", Column.Type.TEXT);

    /**
     * Words that are searched as they are, without stemming.
     */
    Table STILL_WORDS_TABLE = new Table(NAT, "still_words");
    Column STILL_WORDS_WORD = new Column(STILL_WORDS_TABLE, "word", Column.Type.TEXT);

    /**
     * Words left out of a search.
     */
    Table REJECTED_WORDS_TABLE = new Table(NAT, "rejected_words");
    Column REJECTED_WORDS_WORD = new Column(REJECTED_WORDS_TABLE, "word", Column.Type.TEXT);
}
