/*
 * Describes the ListeMag store table and its columns as shared constants, which StoreDaoImpl uses
 * through the request's Select to locate each column in a cursor.
 */
package com.lanlevio.edrive.manager.store.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

/**
 * Interface des objets définissant la base de données des magasins
 */
public interface StoreDataBase {

    Table STORE_TABLE = new Table("ListeMag");

    /**
     * The primary key is also the display order that StoreDefaultComparator sorts by.
     */
    Column STORE_ORDRE = new Column(STORE_TABLE, "ordre", Column.Type.INTEGER, Column.Constraint.PRIMARY_KEY);
	Column STORE_ID = new Column(STORE_TABLE, "id", Column.Type.TEXT);
	Column STORE_NOM = new Column(STORE_TABLE, "nommag", Column.Type.TEXT);
	Column STORE_STATUT = new Column(STORE_TABLE, "statut", Column.Type.INTEGER);
	/**
	 * Text holding latitude and longitude separated by one comma, parsed by readStore into a
	 * Location.
	 */
	Column STORE_AVAD = new Column(STORE_TABLE, "avad", Column.Type.TEXT);
	Column STORE_NUM = new Column(STORE_TABLE, "num_et_rue", Column.Type.TEXT);
	/**
	 * Stored as an integer, so leading zeros are lost; readStore reads it as text and restores
	 * them with handleZipCode.
	 */
	Column STORE_CODE_POSTAL = new Column(STORE_TABLE, "code_postal", Column.Type.INTEGER);
	Column STORE_VILLE = new Column(STORE_TABLE, "ville", Column.Type.TEXT);
	Column STORE_DEPARTEMENT = new Column(STORE_TABLE, "departement", Column.Type.TEXT);
	Column STORE_TELEPHONE = new Column(STORE_TABLE, "telephone", Column.Type.TEXT);
	Column STORE_FAX = new Column(STORE_TABLE, "fax", Column.Type.TEXT);
	Column STORE_OUVERTURE = new Column(STORE_TABLE, "ouverture", Column.Type.TEXT);
	Column STORE_FERMETURE = new Column(STORE_TABLE, "fermeture", Column.Type.TEXT);
	Column STORE_NOM_DIRECTEUR = new Column(STORE_TABLE, "nom_directeur", Column.Type.TEXT);
	Column STORE_MAIL = new Column(STORE_TABLE, "mail", Column.Type.TEXT);
	/**
	 * Read by readStore into the store's contact mail, although the column name here is
	 * nom_img_directeur.
	 */
	Column STORE_CONTACT_MAIL = new Column(STORE_TABLE, "nom_img_directeur", Column.Type.TEXT);
    Column STORE_OUVERTURE_DIMANCHE = new Column(STORE_TABLE, "heure_ouverture_dimanche", Column.Type.TEXT);
    Column STORE_FERMETURE_DIMANCHE = new Column(STORE_TABLE, "heure_fermeture_dimanche", Column.Type.TEXT);
	Column STORE_CONTACTCRM = new Column(STORE_TABLE, "contactcrm", Column.Type.INTEGER);

}
