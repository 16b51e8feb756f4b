/*
 * Supplies the SQL text the data layer runs. This covers the creation statements for the client
 * database and the queries for product and category full-text search, synonyms and
 * autosuggestions. AuchanDirectDatabaseManagerImpl passes the creation array when it registers
 * 4bddClient.db. The queries use ? bind parameters, except the synonym query, which uses %s format
 * slots. Tables prefixed nat. need the alias attached by doAttachDatabase.
 */
package com.lanlevio.auchandirect.datamanager.managers.db;

import com.lanlevio.edrive.db.AuchanDirectSQLRequest;
import com.lanlevio.edrive.db.SQLRequestImpl;
import com.lanlevio.edrive.manager.cart.sql.CartDataBase;
import com.lanlevio.edrive.manager.orders.sql.OrderDataBase;
import com.lanlevio.edrive.manager.search.sql.SearchDataBase;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDataBase;
import com.lanlevio.edrive.manager.user.sql.UserDataBase;
import com.lanlevio.sql.QueryBuilder;

/**
 * Auchan Direct SQL requests implementation
 */
public class AuchanDirectSQLRequestImpl extends SQLRequestImpl implements AuchanDirectSQLRequest {

  /**
   * The index statements come last because CREATE INDEX fails if orders or productsInOrders does
   * not exist yet. IF NOT EXISTS lets the array run against an existing database, but it never
   * adds columns to a table that is already there.
   */
  @Override
  public String[] getCREATE_TABLE_CLIENT_IF_NOT_EXISTS() {
    return new String[]{
        QueryBuilder.CREATE_IF_NOT_EXIST(UserDataBase.USER_SESSION_TABLE).toString(),
        "CREATE TABLE IF NOT EXISTS addresses ( addressId TEXT, isMain INTEGER, address1 TEXT, address2 TEXT, zipCode INTEGER, city TEXT, elevator INTEGER, phone TEXT, mobile TEXT, shopId INTEGER, deliveryInstructions TEXT, isDefault INTEGER, corporateBodyType INTEGER, corporateName TEXT, civility INTEGER, lastName TEXT, firstName TEXT, streetNumber INTEGER, streetExtension INTEGER, streetType INTEGER, street TEXT);",
        "CREATE TABLE IF NOT EXISTS plus ( solde REAL, savedAmount REAL, solde1 REAL, deadline1 TEXT, solde2 REAL, deadline2 TEXT);",
        "CREATE TABLE IF NOT EXISTS dues ( type TEXT, amount REAL, validity TEXT, reference TEXT, status TEXT);",
        // Create orders table
        QueryBuilder.CREATE_IF_NOT_EXIST(OrderDataBase.ORDERS_TABLE).toString(),
        // Create orders products table
        QueryBuilder.CREATE_IF_NOT_EXIST(OrderDataBase.PRODUCTS_ORDER_TABLE).toString(),
        // Create top cart table
        QueryBuilder.CREATE_IF_NOT_EXIST(TopCartDataBase.TOP_CART_TABLE).toString(),
        // Create current cart table
        QueryBuilder.CREATE_IF_NOT_EXIST(CartDataBase.SHOPPING_CURRENT_TABLE).toString(),
        "CREATE TABLE IF NOT EXISTS synchronizable_infos ( name TEXT PRIMARY KEY, version TEXT, crc TEXT, size TEXT);",
        //the CREATE command to create the table search
        QueryBuilder.CREATE_IF_NOT_EXIST(SearchDataBase.SEARCH_RES_TABLE).toString(),

        "CREATE INDEX IF NOT EXISTS IDX_ORDER on orders(identifier);",
        "CREATE INDEX IF NOT EXISTS IDX_PRODUCT_IN_ORDER on productsInOrders(orderId);",
        };
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getFULL_TEXT_SEARCH_PRODUCTS_IN_MAG() {
    // Takes two bind values: the MATCH expression on the produits full-text table, then the row
    // limit. Filtering on prix_articles keeps only products that have a price row, and articles
    // supplies the original_ columns beside the stem_ ones from produits. LIMIT applies inside the
    // subquery: with a limit of 20, at most 20 matches are picked first, and only those are sorted
    // by docid.
    return
        "SELECT DISTINCT " +
            "cug, " +
            "stem_marque, " +
            "stem_ligne_produit, " +
            "stem_description, " +
            "stem_nom_produit, " +
            "original_marque, " +
            "original_ligne_produit ," +
            "original_description," +
            "original_nom_produit " +
            "FROM (" +
            "SELECT DISTINCT " +
            "produits.cug, " +
            "produits.docid AS champ_ordre, " +
            "produits.marque AS stem_marque, " +
            "produits.ligne_produit AS stem_ligne_produit, " +
            "produits.description AS stem_description, " +
            "produits.nom_produit AS stem_nom_produit, " +
            "articles.marque AS original_marque, " +
            "articles.ligne_produit AS original_ligne_produit, " +
            "articles.description AS original_description, " +
            "articles.nom_produit AS original_nom_produit " +
            "FROM produits " +
            "JOIN prix_articles " +
            "JOIN articles " +
            "ON produits.cug = articles.cug " +
            "WHERE produits.cug = prix_articles.cug " +
            "AND produits MATCH ? " +
            "LIMIT ?" +
            ") ORDER BY champ_ordre " +
            ";";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getSYNONYM_FOR_KEYWORD() {
    // Uses %s slots for String.format instead of bind parameters, so the keyword is formatted in
    // twice, e.g. String.format(sql, word, word). UNION merges matches from both synonym tables
    // and drops duplicate equiv values.
    return "SELECT equiv FROM nat.synonyme_normal" + " WHERE value MATCH '%s'" + " union " + "SELECT equiv FROM nat.synonyme_inverted" + " WHERE value MATCH '%s'";
  }

  /**
   * Following request is called when activity provide non empty text search
   * It searches the categories matching given text, joined with the sales structure
   * Filtering is made on level_down lower than 5
   * Limited to 70 elements
   */
  @Override
  public String getFULL_TEXT_SEARCH_CATEGORIES_NO_FILTER_HAS_PRODUCTS() {
    // The s.level_down test sits in WHERE, so a category with no structure_vente row gives NULL
    // there and is dropped despite the LEFT JOIN. One ? takes the MATCH expression.
    return
        "SELECT DISTINCT c.niveau_courant FROM categories c LEFT JOIN structure_vente s ON c.niveau_courant = s.niveau_courant WHERE " +
            "categories MATCH ? AND s.level_down<5 LIMIT 70";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getSUGGEST_WITH_TEXT() {
    // One ? takes the MATCH expression; the nat prefix only resolves after doAttachDatabase has
    // attached that database.
    return "SELECT * FROM nat.autosuggest_ref" + " WHERE value MATCH ?";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getALL_SUGGEST() {
    // Returns every autosuggest row, with no filter or limit.
    return "SELECT * FROM nat.autosuggest_ref";
  }

}
