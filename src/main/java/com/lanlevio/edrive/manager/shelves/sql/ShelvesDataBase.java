/*
 * Declares, as shared constants, the database names used for shelf data: two bases, five tables
 * inside them and the typed columns of each table. Each Column is built with the Table object it
 * belongs to, and each Table with its Base, so a single column constant also carries its table and
 * base.
 */
package com.lanlevio.edrive.manager.shelves.sql;

import com.lanlevio.sql.Base;
import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

public interface ShelvesDataBase {
    /**
     * Fields of an interface are implicitly public static final, so these objects are created
     * once, when the interface is first initialised, and every user shares them.
     */
    Base NAT = new Base("nat");
    Base MAG = new Base("mag");

    Table STRUCT_VENTE_TABLE = new Table(NAT, "structure_vente");
    Column STRUCT_VENTE_LVL_CURRENT = new Column(STRUCT_VENTE_TABLE, "niveau_courant", Column.Type.TEXT);
    Column STRUCT_VENTE_NAME = new Column(STRUCT_VENTE_TABLE, "nom", Column.Type.TEXT);
    Column STRUCT_VENTE_LVL_PARENT = new Column(STRUCT_VENTE_TABLE, "niveau_parent", Column.Type.TEXT);
    Column STRUCT_VENTE_ORDRE = new Column(STRUCT_VENTE_TABLE, "ordre", Column.Type.INTEGER);
    Column STRUCT_VENTE_ICONE = new Column(STRUCT_VENTE_TABLE, "icone", Column.Type.TEXT);
    /**
     * Typed INTEGER rather than as a boolean, so readers work with the stored number directly.
     */
    Column STRUCT_VENTE_HAS_PRODUCTS = new Column(STRUCT_VENTE_TABLE, "a_des_produits", Column.Type.INTEGER);

    Table NODE_RUBRIC_TABLE = new Table(MAG, "noeuds_rubriques");
    Column NODE_RUBRIC_NB_PRODUCT = new Column(NODE_RUBRIC_TABLE, "nb_produits", Column.Type.INTEGER);
    Column NODE_RUBRIC_ID_SHELVES = new Column(NODE_RUBRIC_TABLE, "id_rayon", Column.Type.TEXT);

    Table NODE_PRODUCTS_TABLE = new Table(MAG, "noeuds_produits");
    Column NODE_PRODUCTS_MAG_ID = new Column(NODE_PRODUCTS_TABLE, "id_mag", Column.Type.TEXT);
    Column NODE_PRODUCTS_PRODUCT_ID = new Column(NODE_PRODUCTS_TABLE, "id_produit", Column.Type.TEXT);

    Table SUPP_ARTICLES = new Table(NAT, "supp_articles");
    Column SUPP_ARTICLES_CUG = new Column(SUPP_ARTICLES, "cug", Column.Type.TEXT);
    Column SUPP_INFO = new Column(SUPP_ARTICLES, "supp_info", Column.Type.TEXT);

    /**
     * Unlike the other table names this one is mixed case, and it is passed exactly as written.
     */
    Table FLUX_MAG_CONFIG = new Table(MAG, "FluxMagConfig");
    Column FLUX_MAG_CONFIG_VALUE = new Column(FLUX_MAG_CONFIG, "value", Column.Type.TEXT);
    Column FLUX_MAG_CONFIG_TABLE_NAME = new Column(FLUX_MAG_CONFIG, "tablename", Column.Type.TEXT);
    Column FLUX_MAG_CONFIG_NAME = new Column(FLUX_MAG_CONFIG, "name", Column.Type.TEXT);

}
