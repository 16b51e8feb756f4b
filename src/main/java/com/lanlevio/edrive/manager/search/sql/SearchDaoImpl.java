/*
 * Reads and clears search data through DatabaseManager: each query runs inside an SqlWriter passed
 * to execSQL, and most reads go through getStrings, which collects the first column of every row.
 * Some SQL comes from static query builders turned into text with toString. The rest comes from
 * sqlRequest or mSQLRequest. The varargs fill the query's wildcards in order. Free text is escaped
 * with FulltextUtils before it reaches SQL, and for full-text queries it is also reshaped by
 * toMatch. Each read names the bases it needs through an SqlWorkType: READING_CLIENT for history,
 * and the synchronized types for catalogue data and settings.
 */
package com.lanlevio.edrive.manager.search.sql;

import android.database.Cursor;

import com.lanlevio.edrive.db.AuchanDirectSQLRequest;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlExecutor.SqlWorkType;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.manager.recipes.model.Recipe;
import com.lanlevio.edrive.manager.recipes.sql.RecipeDao;
import com.lanlevio.edrive.manager.recipes.sql.RecipeDataBase;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDataBase;
import com.lanlevio.edrive.utils.FulltextUtils;
import com.lanlevio.sql.Delete;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.exp.ExpBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchDaoImpl implements SearchDao {

    /**
     * Most products a search by word returns.
     */
    private static final int SEARCH_MAX_PRODUCTS = 100;

    /**
     * Passed as the first wildcard of GET_FULLTEXT_CONFIG, so only the settings of this table are
     * read.
     */
    private static final String FULLTEXT_TABLE = "produits";

    /**
     * supp_articles holds one row per EAN of a product.
     */
    private static final Select GET_CUGS_BY_EAN = QueryBuilder.SELECT(ShelvesDataBase.SUPP_ARTICLES_CUG)
            .where(ExpBuilder.OP_EQUALS(ExpBuilder.c(ShelvesDataBase.SUPP_INFO), ExpBuilder.wildcard()));

    /**
     * A cug can have several EANs, so limit(1) keeps one of them; getEanByCug returns it, or null
     * when there is none.
     */
    private static final Select GET_EAN_BY_CUG = QueryBuilder.SELECT(ShelvesDataBase.SUPP_INFO)
            .where(ExpBuilder.OP_EQUALS(ExpBuilder.c(ShelvesDataBase.SUPP_ARTICLES_CUG), ExpBuilder.wildcard())).limit(1);

    /**
     * There is no ORDER BY, so the order of the history list is left to the database.
     */
    private static final Select GET_HISTORY = QueryBuilder.SELECT(SearchDataBase.SEARCH_RES_WORD)
            .where(ExpBuilder.OP_EQUALS(ExpBuilder.c(SearchDataBase.SEARCH_RES_CATEGORY), ExpBuilder.wildcard()));

    /**
     * There is no WHERE clause, so the history of every category is deleted.
     */
    private static final Delete DELETE_HISTORY = QueryBuilder.DELETE().from(SearchDataBase.SEARCH_RES_TABLE);

    /**
     * The twelve recipe columns in the order RecipeDao.parseCursorToShelveRecipe reads them.
     */
    private static final Select GET_RECIPES_BY_WORD = QueryBuilder.SELECT(
            RecipeDataBase.RECIPE_ID,
            RecipeDataBase.RECIPE_TITLE,
            RecipeDataBase.RECIPE_TYPE,
            RecipeDataBase.RECIPE_NB_PERSONNE,
            RecipeDataBase.RECIPE_TEMPS_PREPARATION,
            RecipeDataBase.RECIPE_TEMPS_CUISSON,
            RecipeDataBase.RECIPE_DIFFICULTE,
            RecipeDataBase.RECIPE_VIDEO,
            RecipeDataBase.RECIPE_IMAGE,
            RecipeDataBase.RECIPE_INGREDIENTS,
            RecipeDataBase.RECIPE_PREPARATION,
            RecipeDataBase.RECIPE_CUG_ATTACHES)
            .where(ExpBuilder.LIKE(ExpBuilder.c(RecipeDataBase.RECIPE_TITLE), ExpBuilder.wildcard()))
            .orderBy(QueryBuilder.ASC(RecipeDataBase.RECIPE_TITLE));

    /**
     * Settings of the full-text table "produits" by name. The store base keeps them beside the
     * ConcatSeparator setting of noeuds_produits: "StemmerLanguage" (one row), "StillWord" and
     * "RejectedWord" (one row per word, lower case without accents).
     */
    private static final Select GET_FULLTEXT_CONFIG = QueryBuilder.SELECT(ShelvesDataBase.FLUX_MAG_CONFIG_VALUE)
            .where(ExpBuilder.AND(ExpBuilder.OP_EQUALS(ExpBuilder.c(ShelvesDataBase.FLUX_MAG_CONFIG_TABLE_NAME), ExpBuilder.wildcard()),
                    ExpBuilder.OP_EQUALS(ExpBuilder.c(ShelvesDataBase.FLUX_MAG_CONFIG_NAME), ExpBuilder.wildcard())));

    /**
     * Shared instance, set by the first newInstance call and kept after that.
     */
    private static SearchDaoImpl instance;

    /**
     * Runs every query of this class inside execSQL.
     */
    protected DatabaseManager databaseManager;

    /**
     * Supplies the product full-text query that getByWord runs.
     */
    protected SQLRequest sqlRequest;

    /**
     * Holds the category, synonym and suggestion queries.
     */
    protected AuchanDirectSQLRequest mSQLRequest;

    /**
     * Turns each row of GET_RECIPES_BY_WORD into a Recipe.
     */
    protected RecipeDao recipeDao;

    /**
     * The first call creates the single instance. The arguments of later calls are ignored.
     */
    public static SearchDaoImpl newInstance(DatabaseManager databaseManager, SQLRequest sqlRequest, RecipeDao recipeDao, AuchanDirectSQLRequest mSQLRequest) {
        if (instance == null) {
            instance = new SearchDaoImpl(databaseManager, sqlRequest, recipeDao, mSQLRequest);
        }
        return instance;
    }

    /**
     * The constructor is public, so instances other than the shared one can still be built with
     * other arguments.
     */
    public SearchDaoImpl(DatabaseManager databaseManager, SQLRequest sqlRequest, RecipeDao recipeDao, AuchanDirectSQLRequest mSQLRequest) {
        this.databaseManager = databaseManager;
        this.sqlRequest = sqlRequest;
        this.recipeDao = recipeDao;
        this.mSQLRequest = mSQLRequest;
    }

    @Override
    public List<String> getByEan(String ean) {
        // An EAN can match several cugs, so all of them are returned; the list is empty when none
        // match.
        return getStrings(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB, GET_CUGS_BY_EAN.toString(), ean);
    }

    @Override
    public String getEanByCug(String cug) {
        return first(getStrings(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB, GET_EAN_BY_CUG.toString(), cug));
    }

    @Override
    public List<String> getHistory(String category) {
        return getStrings(SqlWorkType.READING_CLIENT, GET_HISTORY.toString(), category);
    }

    @Override
    public void removeHistory() {
        // The delete goes through the same execSQL path as the reads. The writer returns null
        // because nothing is read.
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor executor) {
                executor.execSQL(DELETE_HISTORY.toString());
                return null;
            }
        });
    }

    /**
     * Recipes whose title contains the word, by title.
     */
    @Override
    public List<Recipe> getRecipesByWord(final String word) {
        return databaseManager.execSQL(new SqlWriter<List<Recipe>>() {
            @Override
            public List<Recipe> execute(SqlExecutor executor) {
                List<Recipe> recipes = new ArrayList<>();
                // The % on each side lets LIKE match the word anywhere in the title. A % or _
                // inside the word acts as a LIKE wildcard too.
                Cursor cursor = executor.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB, GET_RECIPES_BY_WORD.toString(), "%" + word + "%");
                // A null cursor or a cursor with no rows gives an empty list; otherwise every row
                // is read from the first to the last.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // Reads the current row in the column order of GET_RECIPES_BY_WORD.
                        recipes.add(recipeDao.parseCursorToShelveRecipe(cursor));
                    } while (cursor.moveToNext());
                }
                return recipes;
            }
        });
    }

    @Override
    public List<String> getCategoryIdsByText(String text) {
        // The text is passed through toMatch first; for example "yaourt nature*" is bound as
        // "yaourt nature*", keeping the trailing prefix star.
        return getStrings(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB, mSQLRequest.getFULL_TEXT_SEARCH_CATEGORIES_NO_FILTER_HAS_PRODUCTS(), toMatch(text));
    }

    /**
     * Products of the shop whose words match every word of the text, in catalogue order.
     */
    @Override
    public List<String> getByWord(String word) {
        // Two arguments in order: the match text, then the row limit 100 as a string.
        return getStrings(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, sqlRequest.getFULL_TEXT_SEARCH_PRODUCTS_IN_MAG(), toMatch(word),
                String.valueOf(SEARCH_MAX_PRODUCTS));
    }

    /**
     * The query has the keyword written into it, so only letters, digits and spaces are kept.
     */
    @Override
    public String getSynonymForKeyword(String keyword) {
        // Escaping leaves only letters, digits and spaces, since the word is formatted into the
        // SQL text instead of being bound.
        String word = FulltextUtils.escapeSpecialCharacters(keyword);
        // The escaped word is given twice to String.format, filling the first two placeholders of
        // the query. Only the first row is kept, and the result is null when there is none.
        return first(getStrings(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB, String.format(mSQLRequest.getSYNONYM_FOR_KEYWORD(), word, word)));
    }

    /**
     * The last word of the text is matched as a prefix, so "yao" suggests "yaourt".
     */
    @Override
    public Map<String, String> getSuggestForSearchedWord(final String text) {
        return databaseManager.execSQL(new SqlWriter<Map<String, String>>() {
            @Override
            public Map<String, String> execute(SqlExecutor executor) {
                // LinkedHashMap keeps cursor order. A value returned twice keeps its first
                // position but takes the later label.
                Map<String, String> suggests = new LinkedHashMap<>();
                // For example, "yaourt nat" is bound as "yaourt nat*", so only its last word is
                // matched as a prefix.
                Cursor cursor = executor.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB, mSQLRequest.getSUGGEST_WITH_TEXT(),
                        FulltextUtils.escapeSpecialCharacters(text) + "*");
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // Column 0 becomes the key, and column 1 the mapped value.
                        suggests.put(cursor.getString(0), cursor.getString(1));
                    } while (cursor.moveToNext());
                }
                return suggests;
            }
        });
    }

    @Override
    public List<String[]> getAllSuggests() {
        return databaseManager.execSQL(new SqlWriter<List<String[]>>() {
            @Override
            public List<String[]> execute(SqlExecutor executor) {
                List<String[]> suggests = new ArrayList<>();
                // No arguments are bound: the query reads every suggestion.
                Cursor cursor = executor.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB, mSQLRequest.getALL_SUGGEST());
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // Each row becomes a two-element array, column 0 and then column 1.
                        suggests.add(new String[]{cursor.getString(0), cursor.getString(1)});
                    } while (cursor.moveToNext());
                }
                return suggests;
            }
        });
    }

    /**
     * Null while the bases are not attached, or when the store base names none: searched words
     * are then not stemmed.
     */
    @Override
    public String getStemmerLanguage() {
        // Two wildcards in order: the table name, then the setting name.
        return first(getStrings(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, GET_FULLTEXT_CONFIG.toString(), FULLTEXT_TABLE, "StemmerLanguage"));
    }

    @Override
    public List<String> getStillWords() {
        // One word per row, so the whole column is returned; the list is empty when no StillWord
        // rows exist.
        return getStrings(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, GET_FULLTEXT_CONFIG.toString(), FULLTEXT_TABLE, "StillWord");
    }

    @Override
    public List<String> getRejectedWords() {
        // Same query as getStillWords, with the setting name "RejectedWord".
        return getStrings(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, GET_FULLTEXT_CONFIG.toString(), FULLTEXT_TABLE, "RejectedWord");
    }

    /**
     * The words of the text as a full-text query: special characters taken out, a final "*"
     * (search by prefix) kept. "yaourt* l'huile" gives "yaourt* l huile".
     */
    private static String toMatch(String text) {
        StringBuilder match = new StringBuilder();
        // Splitting on runs of whitespace means "a  b" gives two words. Leading whitespace gives
        // an empty first piece, which the isEmpty check drops.
        for (String word : text.split("\\s+")) {
            String term = FulltextUtils.escapeSpecialCharacters(word);
            // A word that escaping leaves empty is skipped, so it adds neither a term nor a
            // separator.
            if (!term.isEmpty()) {
                // The space goes only between kept terms. The star is taken from the raw word
                // because escaping removes it, so "nature yaourt*" gives "nature yaourt*".
                match.append(match.length() > 0 ? " " : "").append(term).append(word.endsWith("*") ? "*" : "");
            }
        }
        return match.toString();
    }

    /**
     * First column of every row; empty when the query gets no cursor.
     */
    private List<String> getStrings(final SqlWorkType workType, final String sql, final String... args) {
        // Every call runs a separate execSQL, so the result list is built fresh each time.
        return databaseManager.execSQL(new SqlWriter<List<String>>() {
            @Override
            public List<String> execute(SqlExecutor executor) {
                List<String> result = new ArrayList<>();
                Cursor cursor = executor.rawQueryWithType(workType, sql, args);
                // A null cursor and an empty cursor both give an empty list, never null.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        result.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
                return result;
            }
        });
    }

    private static String first(List<String> values) {
        // Null for an empty list; any rows after the first are ignored.
        return values.isEmpty() ? null : values.get(0);
    }
}
