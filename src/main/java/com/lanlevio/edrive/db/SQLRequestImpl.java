/*
 * Supplies the SQL for the client database: one array of schema statements, a few queries built as
 * Select objects with QueryBuilder and ExpBuilder, and raw SQL strings with ? placeholders for
 * callers to bind. The raw product queries name tables under the nat and mag schema prefixes, so
 * they only run on a connection where databases are reachable under those names, such as by
 * ATTACH. The schema array is held per instance, while each query getter builds a new Select on
 * every call. Callers get an object from newInstance, which shares one lazily created instance, or
 * from the public constructor.
 */
package com.lanlevio.edrive.db;

import com.lanlevio.edrive.manager.cart.sql.CartDataBase;
import com.lanlevio.edrive.manager.orders.sql.OrderDataBase;
import com.lanlevio.edrive.manager.search.sql.SearchDataBase;
import com.lanlevio.edrive.manager.store.sql.StoreDataBase;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDataBase;
import com.lanlevio.edrive.manager.user.sql.UserDataBase;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.exp.ExpBuilder;

public class SQLRequestImpl implements SQLRequest{

	/**
	 * Shared object handed out by newInstance; the public constructor does not set it, so objects
	 * built directly are separate from it.
	 */
	private static SQLRequestImpl instance;
	
	/**
	 * The two CREATE INDEX statements come last and name the orders and productsInOrders tables,
	 * so those tables must exist before the indexes run. The literal statements use IF NOT EXISTS,
	 * so running them again on an existing database leaves it unchanged.
	 */
	private final String[] CREATE_TABLE_CLIENT_IF_NOT_EXISTS = {
		QueryBuilder.CREATE_IF_NOT_EXIST(UserDataBase.USER_SESSION_TABLE).toString(),
		"CREATE TABLE IF NOT EXISTS addresses ( addressId TEXT, isMain INTEGER, address1 TEXT, address2 TEXT, zipCode TEXT, city TEXT, elevator INTEGER, phone TEXT, mobile TEXT, shopId INTEGER, deliveryInstructions TEXT, isDefault INTEGER, corporateBodyType INTEGER, corporateName TEXT, civility INTEGER, lastName TEXT, firstName TEXT, streetNumber INTEGER, streetExtension INTEGER, streetType INTEGER, street TEXT);",
		"CREATE TABLE IF NOT EXISTS plus ( solde REAL, savedAmount REAL, solde1 REAL, deadline1 TEXT, solde2 REAL, deadline2 TEXT);",
		"CREATE TABLE IF NOT EXISTS dues ( type TEXT, amount REAL, validity TEXT, reference TEXT, status TEXT);",
		QueryBuilder.CREATE_IF_NOT_EXIST(OrderDataBase.ORDERS_TABLE).toString(),
		QueryBuilder.CREATE_IF_NOT_EXIST(OrderDataBase.PRODUCTS_ORDER_TABLE).toString(),
		QueryBuilder.CREATE_IF_NOT_EXIST(TopCartDataBase.TOP_CART_TABLE).toString(),
		QueryBuilder.CREATE_IF_NOT_EXIST(CartDataBase.SHOPPING_CURRENT_TABLE).toString(),
		"CREATE TABLE IF NOT EXISTS synchronizable_infos ( name TEXT PRIMARY KEY, version TEXT, crc TEXT, size TEXT);",
		QueryBuilder.CREATE_IF_NOT_EXIST(SearchDataBase.SEARCH_RES_TABLE).toString(),
		"CREATE INDEX IF NOT EXISTS IDX_ORDER on orders(identifier);",
		"CREATE INDEX IF NOT EXISTS IDX_PRODUCT_IN_ORDER on productsInOrders(orderId);"
	};
	
	@Override
	public String[] getCREATE_TABLE_CLIENT_IF_NOT_EXISTS() {
		// Returns the array itself, not a copy, so a caller that changes an element changes it for
		// every later caller of this instance.
		return CREATE_TABLE_CLIENT_IF_NOT_EXISTS;
	}
	
	public SQLRequestImpl() {}

	@Override
	public Select getGET_STORE() {
		// Uses the same column list as getGET_STORES, but keeps only the row whose store id equals
		// the wildcard parameter the caller fills in, and applies no ordering.
		return QueryBuilder.SELECT(StoreDataBase.STORE_ORDRE, StoreDataBase.STORE_ID, StoreDataBase.STORE_NOM,
				StoreDataBase.STORE_STATUT, StoreDataBase.STORE_AVAD, StoreDataBase.STORE_NUM, StoreDataBase.STORE_CODE_POSTAL,
				StoreDataBase.STORE_VILLE, StoreDataBase.STORE_DEPARTEMENT, StoreDataBase.STORE_TELEPHONE, StoreDataBase.STORE_FAX,
				StoreDataBase.STORE_OUVERTURE, StoreDataBase.STORE_FERMETURE, StoreDataBase.STORE_NOM_DIRECTEUR,
				StoreDataBase.STORE_MAIL, StoreDataBase.STORE_CONTACTCRM, StoreDataBase.STORE_CONTACT_MAIL)
				.where(ExpBuilder.OP_EQUALS(ExpBuilder.c(StoreDataBase.STORE_ID), ExpBuilder.wildcard()));
	}

	@Override
	public Select getGET_STORES() {
		// Keeps stores whose status is 2 or more and sorts them by département ascending; for
		// example, a store with status 1 is left out, while stores with status 2 or 3 are
		// returned.
		return QueryBuilder.SELECT(StoreDataBase.STORE_ORDRE, StoreDataBase.STORE_ID, StoreDataBase.STORE_NOM,
				StoreDataBase.STORE_STATUT, StoreDataBase.STORE_AVAD, StoreDataBase.STORE_NUM, StoreDataBase.STORE_CODE_POSTAL,
				StoreDataBase.STORE_VILLE, StoreDataBase.STORE_DEPARTEMENT, StoreDataBase.STORE_TELEPHONE, StoreDataBase.STORE_FAX,
				StoreDataBase.STORE_OUVERTURE, StoreDataBase.STORE_FERMETURE, StoreDataBase.STORE_NOM_DIRECTEUR,
				StoreDataBase.STORE_MAIL, StoreDataBase.STORE_CONTACTCRM, StoreDataBase.STORE_CONTACT_MAIL)
				.where(ExpBuilder.SUP_OR_EQUALS(ExpBuilder.c(StoreDataBase.STORE_STATUT), ExpBuilder.l(2)))
				.orderBy(QueryBuilder.ASC(StoreDataBase.STORE_DEPARTEMENT));
	}

	@Override
	public Select getGET_ORDERS() {
		// Sorts by ordre, then by identifier to break ties between equal ordre values, and caps
		// the result at 30 rows.
		return QueryBuilder.SELECT(OrderDataBase.ORDER_ID, OrderDataBase.ORDER_ORDRE, OrderDataBase.ORDER_DATE,
				OrderDataBase.ORDER_PRICE, OrderDataBase.ORDER_SHOP, OrderDataBase.ORDER_STATUS, OrderDataBase.ORDER_IS_EDIT,
				OrderDataBase.ORDER_PAYING_MODE, OrderDataBase.ORDER_WITH_DRAW_DATE, OrderDataBase.ORDER_NB_PRODUCTS,
				OrderDataBase.ORDER_UPDATE_DATE, OrderDataBase.ORDER_AMOUNT_BR, OrderDataBase.ORDER_AMOUNT_CA,
				OrderDataBase.ORDER_JACKPOT, OrderDataBase.ORDER_AMOUNT_DUES, OrderDataBase.ORDER_CARD_AMOUNT,
				OrderDataBase.ORDER_CARD_TYPE, OrderDataBase.ORDER_TOTAL_PRICE)
				.orderBy(QueryBuilder.ASC(OrderDataBase.ORDER_ORDRE), QueryBuilder.ASC(OrderDataBase.ORDER_ID)).limit(30);
	}
	
	/**
	 * Creates the shared instance on the first call and returns that same instance on every later
	 * call.
	 */
	public static SQLRequestImpl newInstance() {
		if(instance == null) {
			instance = new SQLRequestImpl();
		}
		
		return instance;
	}

	@Override
	public String getFULL_TEXT_SEARCH_PRODUCTS_IN_MAG() {
		// Takes two parameters: the MATCH expression, then the row limit. Only products that also
		// have a price row in mag are kept. The inner limit applies before the outer ordering by
		// docid, so it picks which rows are returned, not just how many.
		return "select distinct cug from (select distinct produits.cug,produits.docid as champ_ordre from nat.produits join mag.prix_articles where produits.cug = prix_articles.cug and produits match ? limit ?) order by champ_ordre";
	}

	@Override
	public String getGET_PRODUCT_PICTOS() {
		// The single parameter is the cug of the article.
		return "SELECT articles.icones from nat.articles WHERE articles.cug = ?";
	}

	@Override
	public String getGET_PRODUCT_WITH_CUG() {
		// The LEFT JOIN keeps an article that has no price row, with its price columns set to
		// null. The literal 0 columns take the second and twenty-third positions of the result.
		return "SELECT articles.cug, 0, marque, ligne_produit, description, nom_produit, icones, nat.articles.quantity, " +
				"unit, cat_maitre, produit_commande, packQuantity, avertissement, nom_image, mag.prix_articles.prix_barre, " +
				"mag.prix_articles.prix, mag.prix_articles.promo, mag.prix_articles.nouveau, mag.prix_articles.val_cagnottage, " +
				"mag.prix_articles.type_cagnottage, mag.prix_articles.accroche, mag.prix_articles.accroche_longue, 0, " +
				"mag.prix_articles.prix_quantite, mag.prix_articles.origine, mag.prix_articles.date_de_livraison ," +
				"articles.FlagPoidsVariable, articles.libelle_quantite, mag.prix_articles.debut_promo, " +
				"mag.prix_articles.fin_promo, nat.articles.hasComplement, nat.articles.hasVariant FROM nat.articles " +
				"LEFT JOIN mag.prix_articles  ON nat.articles.cug = mag.prix_articles.cug WHERE articles.cug = ?";
	}

	@Override
	public String getGET_PRODUCT_WITH_CUG_ARRAY() {
		// Uses the same columns as getGET_PRODUCT_WITH_CUG, plus DISTINCT. The %s must be replaced
		// before compiling, for example with "?,?,?" for three cugs, which are then bound in that
		// order.
		return "SELECT distinct articles.cug, 0, marque, ligne_produit, description, nom_produit, icones, nat.articles.quantity, " +
				"unit, cat_maitre, produit_commande, packQuantity, avertissement, nom_image, mag.prix_articles.prix_barre, " +
				"mag.prix_articles.prix, mag.prix_articles.promo, mag.prix_articles.nouveau, mag.prix_articles.val_cagnottage, " +
				"mag.prix_articles.type_cagnottage, mag.prix_articles.accroche, mag.prix_articles.accroche_longue, 0, " +
				"mag.prix_articles.prix_quantite, mag.prix_articles.origine, mag.prix_articles.date_de_livraison ," +
				"articles.FlagPoidsVariable, articles.libelle_quantite, mag.prix_articles.debut_promo, " +
				"mag.prix_articles.fin_promo, nat.articles.hasComplement, nat.articles.hasVariant FROM nat.articles " +
				" LEFT JOIN mag.prix_articles ON nat.articles.cug = mag.prix_articles.cug WHERE articles.cug IN (%s)";
	}

	@Override
	public String getSAVE_ORDER() {
		// The 18 placeholders follow the column list in order. A row is replaced only when a
		// unique or primary key on orders conflicts; otherwise the row is inserted.
		return "INSERT OR REPLACE INTO orders (identifier, ordre, date, price, shopID, status, isEditable, payingMode, withDrawDate, nbProducts, updatedate,"
				+ "amountBR, amountCA, jackpot, amountDues, cardAmount, cardType, totalPrice) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}
	

}
