/*
 * Reads the shelf category tree and product rows from the local database, always through
 * DatabaseManager.execSQL with an SqlWriter callback that receives an SqlExecutor and returns the
 * mapped result. The category lookups combine a row's has-products flag with follow-up
 * hasProductsInShop and hasSubCategories queries to decide whether to keep the full category,
 * reduce it to its identifier, or drop it. Product lookups map rows by column position in
 * readProduct, and getProducts filters them against an in-memory stockout map that addAllStockOut
 * replaces wholesale. When isMagDBConcatenate is true, product ids per category are read as one
 * comma-joined string per row, which changes how hasProductsInShop and getProductsByCategory
 * query.
 */
package com.lanlevio.edrive.manager.shelves.sql;

import android.database.Cursor;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlExecutor.SqlWorkType;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.product.Product.JackpotType;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.SqlVisitor;
import com.lanlevio.sql.exp.Exp;
import com.lanlevio.sql.exp.ExpBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.lanlevio.edrive.manager.shelves.sql.ShelvesDataBase.*;

public class ShelvesDaoImpl implements ShelvesDao {
	private static ShelvesDaoImpl instance;

	/**
	 * Renders as "left IN (a,b,c)" by joining each right expression's toString with commas, so
	 * three wildcards give "col IN (?,?,?)" and an empty collection gives "col IN ()". accept does
	 * nothing, so a visitor walking the query sees no children here.
	 */
	private static class InExp implements Exp {
		private final Exp left;
		private final Collection<Exp> right;

		private InExp(Exp left, Collection<Exp> right) {
			this.left = left;
			this.right = right;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder(left.toString());
			sb.append(" IN (");
			Iterator<Exp> it = right.iterator();
			while (it.hasNext()) {
				Exp e = it.next();
				sb.append(e.toString());
				if (it.hasNext()) {
					sb.append(",");
				}
			}
			sb.append(")");
			return sb.toString();
		}

		@Override
		public void accept(SqlVisitor sqlVisitor) {
		}
	}

	/**
	 * Each wildcard renders as a positional placeholder, bound in order by the varargs passed to
	 * rawQueryWithType.
	 */
	private final static Select GET_CATEGORY_PARENT = QueryBuilder.SELECT(STRUCT_VENTE_LVL_PARENT).where(ExpBuilder.OP_EQUALS(ExpBuilder.c(STRUCT_VENTE_LVL_CURRENT), ExpBuilder.wildcard()));
	private final static Select GET_MASTER_CAT_OF_NODE = QueryBuilder.SELECT(STRUCT_VENTE_LVL_CURRENT, STRUCT_VENTE_NAME, STRUCT_VENTE_LVL_PARENT, STRUCT_VENTE_ORDRE, STRUCT_VENTE_ICONE, STRUCT_VENTE_HAS_PRODUCTS).from(STRUCT_VENTE_TABLE).where(ExpBuilder.OP_EQUALS(ExpBuilder.c(STRUCT_VENTE_LVL_CURRENT), ExpBuilder.wildcard()));;
	private final static Select GET_SUB_CATEGORIES = QueryBuilder.SELECT(STRUCT_VENTE_LVL_CURRENT, STRUCT_VENTE_NAME, STRUCT_VENTE_LVL_PARENT, STRUCT_VENTE_ORDRE, STRUCT_VENTE_ICONE, STRUCT_VENTE_HAS_PRODUCTS).where(ExpBuilder.OP_EQUALS(ExpBuilder.c(STRUCT_VENTE_LVL_PARENT), ExpBuilder.wildcard())).orderBy(QueryBuilder.ASC(STRUCT_VENTE_ORDRE));
	/**
	 * getCategoriesByProduct binds this LIKE with the id wrapped in percent signs, so it matches
	 * any row whose product-id value contains the id as a substring.
	 */
	private final static Select GET_CATEGORIES_WITH_CUG = QueryBuilder.SELECT(NODE_PRODUCTS_MAG_ID).where(ExpBuilder.LIKE(ExpBuilder.c(NODE_PRODUCTS_PRODUCT_ID), ExpBuilder.wildcard()));
	private final static Select GET_PRODUCTS_WITH_CAT_CUG_CONCAT = QueryBuilder.SELECT(NODE_PRODUCTS_PRODUCT_ID).where(ExpBuilder.OP_EQUALS(ExpBuilder.c(NODE_PRODUCTS_MAG_ID), ExpBuilder.wildcard()));
	/**
	 * hasProductsInShop reads only column 0 of the first row and treats a value above zero as
	 * having products.
	 */
	private final static Select HAS_PRODUCTS_IN_SHOP_QUERY = QueryBuilder.SELECT(NODE_RUBRIC_NB_PRODUCT).where(ExpBuilder.OP_EQUALS(ExpBuilder.c(NODE_RUBRIC_ID_SHELVES), ExpBuilder.wildcard())).limit(1);
	private final static Select HAS_SUBCATEGORIES_QUERY = QueryBuilder.SELECT(STRUCT_VENTE_LVL_CURRENT).where(ExpBuilder.OP_EQUALS(ExpBuilder.c(STRUCT_VENTE_LVL_PARENT), ExpBuilder.wildcard()));
	/**
	 * The count is taken over rows for one category id, so a single row holding a comma-joined id
	 * list counts as one.
	 */
	private final static Select HAS_PRODUCTS_IN_SHOP_QUERY_CONCAT = QueryBuilder.SELECT(QueryBuilder.COUNT(NODE_PRODUCTS_PRODUCT_ID)).where(ExpBuilder.OP_EQUALS(ExpBuilder.c(NODE_PRODUCTS_MAG_ID), ExpBuilder.wildcard())).limit(1);

	protected DatabaseManager dataBasesManager;
	protected SQLRequest sqlRequest;
	/**
	 * Maps a product id to its substitute count; presence of the key alone marks the product as
	 * stocked out.
	 */
	protected final Map<String, Integer> stockoutElements = new HashMap<String, Integer>();

	/**
	 * Only the first call builds the instance; later calls ignore their arguments and return that
	 * first object.
	 */
	public static ShelvesDaoImpl newInstance(DatabaseManager databasesManager, SQLRequest sqlRequest) {
		if (instance == null) {
			instance = new ShelvesDaoImpl(databasesManager, sqlRequest);
		}
		return instance;
	}

	public ShelvesDaoImpl(final DatabaseManager dataBasesManager, final SQLRequest sqlRequest) {
		this.dataBasesManager = dataBasesManager;
		this.sqlRequest = sqlRequest;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Category getParent(final String catIdentifier) {
		// Resolves the parent in two steps, the parent id first and then getCategory, so the
		// parent goes through the same pruning as any category. Returns null when the id has no
		// row or its parent column is null.
		String parent = dataBasesManager.execSQL(new SqlWriter<String>() {
			@Override
			public String execute(SqlExecutor executor) {
				Cursor cursor = executor.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, GET_CATEGORY_PARENT.toString(), catIdentifier);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						return cursor.getString(GET_CATEGORY_PARENT.indexOf(STRUCT_VENTE_LVL_PARENT));
					}
				}

				return null;

			}
		});
		if (parent != null) {
			return getCategory(parent);
		} else {
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Category getCategory(final String catIdentifier) {
		// Fetches the row for the id, then refines it in separate database calls after this
		// callback has returned.
		Category category = dataBasesManager.execSQL(new SqlWriter<Category>() {
			@Override
			public Category execute(SqlExecutor executor) {
				Category category = null;
				Cursor cursor = executor.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, GET_MASTER_CAT_OF_NODE.toString(), catIdentifier);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						category = new Category();
						category.setIdentifier(cursor.getString(GET_MASTER_CAT_OF_NODE.indexOf(STRUCT_VENTE_LVL_CURRENT)));
						category.setName(cursor.getString(GET_MASTER_CAT_OF_NODE.indexOf(STRUCT_VENTE_NAME)));
						category.setOrder(cursor.getInt(GET_MASTER_CAT_OF_NODE.indexOf(STRUCT_VENTE_ORDRE)));
						category.setImage(cursor.getString(GET_MASTER_CAT_OF_NODE.indexOf(STRUCT_VENTE_ICONE)));
						category.setHasProducts(cursor.getInt(GET_MASTER_CAT_OF_NODE.indexOf(STRUCT_VENTE_HAS_PRODUCTS)) > 0);
					}
				}

				return category;

			}
		});

		if (category != null) {
			// The stored flag is only a hint; when set it is replaced by a live check, so a
			// category can come back with hasProducts false.
			if (category.isHasProducts()) {
				category.setHasProducts(hasProductsInShop(category.getIdentifier()));
			} else if (!hasSubCategories(category.getIdentifier())) {
				String identifier = category.getIdentifier();
				category = new Category();
				category.setIdentifier(identifier);
			}
		}

		return category;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, Category> getCategories(Collection<String> catIdentifiers) {
		final HashMap<String, Category> result = new HashMap<String, Category>();
		// Duplicates are removed so the number of placeholders matches the number of bound values;
		// for A, B, A the query gets "IN (?,?)" bound to A and B.
		final Set<String> cats = new HashSet<String>(catIdentifiers);
		// Collections2.transform gives a lazy view with one wildcard per id; the values are
		// irrelevant because every wildcard renders the same.
		final Collection<Exp> wildcards = Collections2.transform(cats, new Function<String, Exp>() {
			@Override
			public Exp apply(String input) {
				return ExpBuilder.wildcard();
			}
		});
		return dataBasesManager.execSQL(new SqlWriter<Map<String, Category>>() {
			@Override
			public Map<String, Category> execute(SqlExecutor executor) {
				// Built per call because the IN list length depends on the input; the cursor below
				// reads columns by their position in this select list.
				Select sql = QueryBuilder.SELECT(QueryBuilder.Distinct(STRUCT_VENTE_LVL_CURRENT), STRUCT_VENTE_NAME, STRUCT_VENTE_LVL_PARENT,
						STRUCT_VENTE_ORDRE, STRUCT_VENTE_ICONE,
						STRUCT_VENTE_HAS_PRODUCTS).where(new InExp(ExpBuilder.c(STRUCT_VENTE_LVL_CURRENT), wildcards)).orderBy(
								QueryBuilder.ASC(STRUCT_VENTE_ORDRE));

				Cursor cursor = executor.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, sql.toString(), cats.toArray(new String[cats.size()]));
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						do {
							Category category = new Category();
							category.setIdentifier(cursor.getString(0));
							category.setName(cursor.getString(1));
							category.setOrder(cursor.getInt(3));
							category.setImage(cursor.getString(4));
							category.setHasProducts(false);

							// Same pruning as getCategory: a set flag is replaced by the live
							// product check, and an unset flag without subcategories leaves only
							// the identifier.
							if (cursor.getInt(5) > 0) {
								// If Category has products in the shop,
								// simply put this category
								category.setHasProducts(hasProductsInShop(category.getIdentifier()));
							} else {
								// otherwise check if category has subcategories
								if (!hasSubCategories(category.getIdentifier())) {
									// if category has no subcategories,
									// discard all data from the object
									category = new Category();
									category.setIdentifier(cursor.getString(0));
								}
							}

							// Keyed by identifier, so the ORDER BY on ORDRE is not kept, and ids
							// with no row are simply absent from the map.
							result.put(category.getIdentifier(), category);
						} while (cursor.moveToNext());
					}
				}
				return result;
			}
		});
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Category> getSubCategories(final String catIdentifier) {
		// Returns children in ORDRE order, issuing two extra queries per child row. Unlike
		// getCategory, the stored has-products column is ignored in favour of the live check, and
		// a child with neither products nor subcategories is dropped rather than reduced.
		return dataBasesManager.execSQL(new SqlWriter<List<Category>>() {
			@Override
			public List<Category> execute(SqlExecutor executor) {
				final Cursor categoriesCursor = executor.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, GET_SUB_CATEGORIES.toString(), catIdentifier);
				final List<Category> categories = new ArrayList<Category>();
				if (categoriesCursor != null) {
					if (categoriesCursor.moveToFirst()) {
						do {
							Category category = new Category();
							category.setIdentifier(categoriesCursor.getString(GET_SUB_CATEGORIES.indexOf(STRUCT_VENTE_LVL_CURRENT)));
							category.setName(categoriesCursor.getString(GET_SUB_CATEGORIES.indexOf(STRUCT_VENTE_NAME)));
							category.setOrder(categoriesCursor.getInt(GET_SUB_CATEGORIES.indexOf(STRUCT_VENTE_ORDRE)));
							category.setImage(categoriesCursor.getString(GET_SUB_CATEGORIES.indexOf(STRUCT_VENTE_ICONE)));
							category.setHasProducts(hasProductsInShop(category.getIdentifier()));
							// adding category only if contains categories or if
							// it contains products
							if (hasSubCategories(category.getIdentifier()) || category.isHasProducts()) {
								categories.add(category);
							}
						} while (categoriesCursor.moveToNext());
					}
				}

				return categories;

			}
		});
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<String> getCategoriesByProduct(final String cug) {
		return dataBasesManager.execSQL(new SqlWriter<List<String>>() {
			@Override
			public List<String> execute(SqlExecutor executor) {
				final List<String> result = new ArrayList<String>();
				// The percent signs make the LIKE a substring match, so an id stored inside a
				// comma-joined list is found.
				Cursor cursor = executor.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, GET_CATEGORIES_WITH_CUG.toString(), "%" + cug + "%");
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						do {
							result.add(cursor.getString(0));
						} while (cursor.moveToNext());
					}
				}

				return result;

			}
		});
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<String> getProductsByCategory(final String catIdentifier) {
		return dataBasesManager.execSQL(new SqlWriter<List<String>>() {
			@Override
			public List<String> execute(SqlExecutor executor) {
				// Without the concatenated layout nothing is read, and the immutable empty list
				// from Collections.emptyList cannot be added to by callers.
				if (!dataBasesManager.isMagDBConcatenate()) {
					return Collections.emptyList();
				}

				Cursor productsCursor = executor.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, GET_PRODUCTS_WITH_CAT_CUG_CONCAT.toString(), catIdentifier);
				final List<String> products = new ArrayList<String>();
				if (productsCursor != null) {
					if (productsCursor.moveToFirst()) {
						do {
							// Each row holds a comma-joined list, so "A1,B2" adds A1 then B2; ids
							// repeated across rows are kept as duplicates.
							for (String products_id : Arrays.asList(productsCursor.getString(GET_PRODUCTS_WITH_CAT_CUG_CONCAT.indexOf(NODE_PRODUCTS_PRODUCT_ID)).split(","))) {
								products.add(products_id);
							}
						} while (productsCursor.moveToNext());
					}
				}

				return products;

			}
		});

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Product getProduct(final String prodIdentifier) {
		return dataBasesManager.execSQL(new SqlWriter<Product>() {
			@Override
			public Product execute(SqlExecutor executor) {
				Product result = null;
				// The query text comes from sqlRequest; null is returned when no row matches.
				Cursor productCursor = executor.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, sqlRequest.getGET_PRODUCT_WITH_CUG(), prodIdentifier);
				if (productCursor != null) {
					if (productCursor.moveToFirst()) {
						result = readProduct(productCursor);
					}
				}
				return result;

			}
		});
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Product> getProducts(final List<String> prodIdentifiers, final boolean onlyAvailable) {

		final List<Product> response = new ArrayList<Product>();
		// Builds one placeholder per id, so three ids give "?,?,?", which String.format inserts
		// into the sqlRequest template; an empty list inserts an empty string.
		final StringBuilder paramBuilder = new StringBuilder();
		final String[] params = new String[prodIdentifiers.size()];
		final Map<String, Integer> productOrder = new HashMap<String, Integer>();
		for (int i = 0; i < prodIdentifiers.size(); i++) {
			params[i] = prodIdentifiers.get(i);
			paramBuilder.append("?");
			if (i != (prodIdentifiers.size() - 1)) {
				paramBuilder.append(",");
			}
			// Records each id's input position, so results can carry the caller's order; for a
			// repeated id the later index wins.
			productOrder.put(params[i], i);
		}
		return dataBasesManager.execSQL(new SqlWriter<List<Product>>() {
			@Override
			public List<Product> execute(SqlExecutor executor) {
				String rawQuery = String.format(sqlRequest.getGET_PRODUCT_WITH_CUG_ARRAY(), paramBuilder.toString());
				Cursor productsCursor = executor.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, rawQuery, params);
				if (productsCursor != null) {
					if (productsCursor.moveToFirst()) {
						do {
							Product product = readProduct(productsCursor);
							// Overwrites the order that readProduct took from column 1 with the
							// id's position in the request list.
							product.setOrder(productOrder.get(product.getIdentifier()));
							// With onlyAvailable, a DLC product is always kept; any other product
							// needs to be absent from the stockout map and available in store.
							// Without the filter every row is kept.
							if (onlyAvailable && (product.isDLC() || (!isStockOut(product.getIdentifier()) && product.isAvailableInStore()))) {
								response.add(product);
							} else if (!onlyAvailable) {
								response.add(product);
							}
						} while (productsCursor.moveToNext());
					}
				}

				return response;

			}
		});
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addAllStockOut(Map<String, Integer> stockOut) {
		// Replaces rather than merges: ids missing from the new map are no longer stocked out.
		stockoutElements.clear();
		stockoutElements.putAll(stockOut);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isStockOut(String identifier) {
		return stockoutElements.containsKey(identifier);
	}

	@Override
	public int getSubstitutesQuantity(String productId) {
		// A product that is not stocked out reports zero substitutes.
		if (stockoutElements.containsKey(productId)) {
			return stockoutElements.get(productId);
		}
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasSubstituteForProduct(String productId) {
		// True only for a stocked-out product whose stored count is above zero.
		return stockoutElements.containsKey(productId) && stockoutElements.get(productId) > 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasProductsInShop(final String catIdentifier) {
		return dataBasesManager.execSQL(new SqlWriter<Boolean>() {
			@Override
			public Boolean execute(SqlExecutor executor) {
				Boolean result = false;
				// Picks the count query in the concatenated layout and the stored product-count
				// column otherwise; both are read the same way below.
				Select queryStringResult = dataBasesManager.isMagDBConcatenate() ? HAS_PRODUCTS_IN_SHOP_QUERY_CONCAT : HAS_PRODUCTS_IN_SHOP_QUERY;
				Cursor cursor = executor.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, queryStringResult.toString(), catIdentifier);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						result = cursor.getInt(0) > 0;
					}
				}

				return result;
			}
		});

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasSubCategories(final String catIdentifier) {
		return dataBasesManager.execSQL(new SqlWriter<Boolean>() {
			@Override
			public Boolean execute(SqlExecutor executor) {
				Boolean result = false;
				Cursor cursor = executor.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, HAS_SUBCATEGORIES_QUERY.toString(), catIdentifier);
				if (cursor != null) {
					// Any returned row counts as having a subcategory; the row content is not
					// read.
					result = cursor.moveToFirst() ? true : false;
				}

				return result;
			}
		});

	}

	@Override
	public List<String> getProductPictos(final String idProduct) {
		return dataBasesManager.execSQL(new SqlWriter<List<String>>() {
			@Override
			public List<String> execute(SqlExecutor executor) {
				Cursor productPictoCursor = executor.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, sqlRequest.getGET_PRODUCT_PICTOS(), idProduct);
				List<String> pictos = new ArrayList<String>();
				if (productPictoCursor != null) {
					if (productPictoCursor.moveToFirst()) {
						// Only the first row is used, and its value is split on semicolons, so
						// "a;b" yields a and b.
						Collections.addAll(pictos, productPictoCursor.getString(0).split(";"));
					}
				}
				return pictos;

			}
		});

	}

	/**
	 * Maps a product row by fixed column positions that must match the select lists of the
	 * sqlRequest product queries; positions 6, 10 to 12, 17, 20 and 22 are not read.
	 */
	protected Product readProduct(Cursor productCursor) {
		Product product = new Product();
		product.setIdentifier(productCursor.getString(0));
		product.setOrder(productCursor.getInt(1));
		product.setBrand(productCursor.getString(2));
		product.setLineProduct(productCursor.getString(3));
		product.setDescription(productCursor.getString(4));
		product.setName(productCursor.getString(5));
		product.setUnitQuantity(productCursor.getDouble(7));
		product.setUnit(productCursor.getString(8));
		product.setCategoryIdentifier(productCursor.getString(9));
		product.setImage(productCursor.getString(13));
		product.setCrossedPrice(productCursor.getFloat(14));
		product.setPrice(productCursor.getFloat(15));
		product.setPromo(productCursor.getInt(16) > 0);
		product.setJackpotValue(productCursor.getDouble(18));
		// CT keeps the raw jackpot value; CM divides it by 100, so 250 becomes 2.5; any other code
		// gives NONE while the value read from column 18 stays set.
		if ("CT".equals(productCursor.getString(19))) {
			product.setJackpotType(JackpotType.CT);
		} else if ("CM".equals(productCursor.getString(19))) {

			product.setJackpotType(JackpotType.CM);
			product.setJackpotValue(product.getJackpotValue() / 100.0);
		} else {
			product.setJackpotType(JackpotType.NONE);
		}

		product.setTeaser(productCursor.getString(21));
		product.setPriceQuantity(productCursor.getDouble(23));
		product.setOrigin(productCursor.getString(24));
		product.setDateOnOrder(productCursor.getString(25));
		// True only when the column holds exactly "1"; null or any other text gives false.
		product.setPoidsVariable(productCursor.getString(26) != null && productCursor.getString(26).equals("1"));
		product.setLibelleQuantity(productCursor.getString(27));
		product.setStartPromo(productCursor.getString(28));
		product.setEndPromo(productCursor.getString(29));
		product.setHasComplement(productCursor.getInt(30) > 0);
		product.setHasVariant(productCursor.getInt(31) > 0);
		return product;
	}
}
