/*
 * Adds four query-string getters to the SQLRequest contract, for category search, synonyms and
 * suggestions.
 */
package com.lanlevio.edrive.db;

public interface AuchanDirectSQLRequest extends SQLRequest {

	String getFULL_TEXT_SEARCH_CATEGORIES_NO_FILTER_HAS_PRODUCTS();

	String getSYNONYM_FOR_KEYWORD();

	String getSUGGEST_WITH_TEXT();

	String getALL_SUGGEST();

}
