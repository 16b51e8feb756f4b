/*
 * Reads recipes from baserecette: by one id, by a list of ids, by shelf through the recettevisible
 * join, plus the recipe ids tied to a cug value. Every query runs inside an SqlWriter callback
 * passed to DatabaseManager.execSQL, which supplies the SqlExecutor. Rows become Recipe objects
 * through one of two parsers. The positional one serves hand-written SQL, which must keep a fixed
 * twelve-column order. The private one looks each column up in a Select built from RecipeDataBase.
 * A static field caches one instance for newInstance.
 */
package com.lanlevio.edrive.manager.recipes.sql;

import android.database.Cursor;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.manager.recipes.model.Recipe;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.exp.ExpBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecipeDaoImpl implements RecipeDao {
    private static RecipeDaoImpl instance;
    DatabaseManager databaseManager;

    /**
     * Creates the shared instance on the first call only; later calls return it and ignore their
     * argument.
     */
    public static RecipeDaoImpl newInstance(DatabaseManager dataBaseManager) {
        if (instance == null) {
            instance = new RecipeDaoImpl(dataBaseManager);
        }
        return instance;
    }

    public RecipeDaoImpl(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns the recipe built from the first matching row, or null when the cursor is null or
     * empty; any further rows are ignored.
     */
    @Override
    public Recipe getRecipe(final String id) {
        return databaseManager.execSQL(new SqlWriter<Recipe>() {
            @Override
            public Recipe execute(SqlExecutor executor) {
                SqlExecutor.SqlWorkType type = SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB;

                Select selectRecipe = QueryBuilder
                        .SELECT(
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
                                RecipeDataBase.RECIPE_CUG_ATTACHES
                        )
                        .where(ExpBuilder.OP_EQUALS(ExpBuilder.c(RecipeDataBase.RECIPE_ID), ExpBuilder.wildcard()));

                Cursor recipeCursor = executor.rawQueryWithType(type, selectRecipe.toString(), id);

                if (recipeCursor != null && recipeCursor.moveToFirst()) {
                    // Uses the Select-aware parser because this column list comes from
                    // RecipeDataBase constants, not a literal.
                    return parseCursorToShelveRecipe(recipeCursor, selectRecipe);
                }
                return null;
            }
        });
    }

    /**
     * Binds the ids in list order to one placeholder each. Results come in the order the database
     * returns them, not the order of ids, and an id listed twice still yields its row once.
     */
    @Override
    public List<Recipe> getRecipes(final List<String> ids) {
        return databaseManager.execSQL(new SqlWriter<List<Recipe>>() {
            @Override
            public List<Recipe> execute(SqlExecutor executor) {
                // One placeholder is always written, even for an empty list. Each further id adds
                // " OR idrecette = ?", so three ids give "idrecette = ? OR idrecette = ? OR
                // idrecette = ?". The list therefore needs at least one id for the placeholders to
                // match the bound arguments.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("idrecette = ?");
                for (int i = 1; i < ids.size(); i++) {
                    stringBuilder.append(" OR idrecette = ?");
                }

                // The column order in this literal is what the positional parser reads, from index
                // 0 for idrecette to 11 for cugattaches; reordering or inserting a column shifts
                // every field.
                Cursor recipesCursor = executor.rawQueryWithType(
                        SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB,
                        "SELECT idrecette, titre, typerecette, nbpersonne, tpsprep, tpscuisson, difficulte, video, img, ingredients, preparation, cugattaches FROM baserecette WHERE " + stringBuilder.toString(),
                        ids.toArray(new String[ids.size()]));

                // When no row matches, a new empty list is returned, never null.
                if (recipesCursor != null && recipesCursor.moveToFirst()) {
                    List<Recipe> recipes = new ArrayList<Recipe>(recipesCursor.getCount());
                    do {
                        recipes.add(parseCursorToShelveRecipe(recipesCursor));
                    } while (recipesCursor.moveToNext());
                    return recipes;
                } else {
                    return new ArrayList<Recipe>(0);
                }
            }
        });
    }

    /**
     * Joins recettevisible to baserecette for one idcategorie and sorts by recettevisible.ordre
     * ascending, so the list keeps the shelf's order.
     */
    @Override
    public List<Recipe> getRecipesForShelve(final String shelveId) {
        return databaseManager.execSQL(new SqlWriter<List<Recipe>>() {
            @Override
            public List<Recipe> execute(SqlExecutor executor) {
                // The columns are qualified with baserecette and listed in the same order as in
                // getRecipes, so the positional parser reads both queries alike.
                Cursor recipesCursor = executor.rawQueryWithType(
                        SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB,
                        "SELECT " +
                                "baserecette.idrecette, " +
                                "baserecette.titre, " +
                                "baserecette.typerecette, " +
                                "baserecette.nbpersonne, " +
                                "baserecette.tpsprep, " +
                                "baserecette.tpscuisson, " +
                                "baserecette.difficulte, " +
                                "baserecette.video, " +
                                "baserecette.img, " +
                                "baserecette.ingredients, " +
                                "baserecette.preparation, " +
                                "baserecette.cugattaches " +
                                "FROM recettevisible " +
                                "INNER JOIN baserecette " +
                                "ON recettevisible.idrecette = baserecette.idrecette " +
                                "WHERE recettevisible.idcategorie = ? " +
                                "ORDER BY recettevisible.ordre ASC",
                        shelveId
                );

                if (recipesCursor != null && recipesCursor.moveToFirst()) {
                    List<Recipe> recipes = new ArrayList<Recipe>(recipesCursor.getCount());
                    do {
                        recipes.add(parseCursorToShelveRecipe(recipesCursor));
                    } while (recipesCursor.moveToNext());
                    return recipes;
                } else {
                    return new ArrayList<Recipe>(0);
                }
            }
        });
    }

    /**
     * Reads the first column of every recettes_for_cug row for this cug and flattens the
     * semicolon-separated values into one list of ids.
     */
    @Override
    public List<String> getRecipeIdForCug(final String cug) {
        return databaseManager.execSQL(new SqlWriter<List<String>>() {
            @Override
            public List<String> execute(SqlExecutor executor) {
                Cursor recipeIdCursor = executor.rawQueryWithType(
                        SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB,
                        "SELECT idrecette FROM recettes_for_cug WHERE cug = ?",
                        cug
                );

                if (recipeIdCursor != null && recipeIdCursor.moveToFirst()) {
                    List<String> recipeIds = new ArrayList<String>(recipeIdCursor.getCount());
                    do {
                        recipeIds.add(recipeIdCursor.getString(0));
                    } while (recipeIdCursor.moveToNext());
                    // Each row value is split on ";" and the pieces are appended in row order, so
                    // rows "12;15" and "20" give ["12", "15", "20"]. String.split drops trailing
                    // empty pieces, so "12;" yields just "12", but "12;;15" keeps an empty string
                    // in the middle. Duplicates across rows are kept.
                    List<String> recipeIdSplitter = new ArrayList<String>();
                    for (String idLine : recipeIds) {
                        recipeIdSplitter.addAll(Arrays.asList(idLine.split(";")));
                    }
                    return recipeIdSplitter;
                } else {
                    return new ArrayList<String>(0);
                }
            }
        });
    }

    /**
     * Reads the cursor's current row by fixed position, so it fits only queries that select
     * idrecette, titre, typerecette, nbpersonne, tpsprep, tpscuisson, difficulte, video, img,
     * ingredients, preparation and cugattaches in that order. Position 3 is read as an int and the
     * rest as strings. The caller must already have moved the cursor onto a row.
     */
    @Override
    public Recipe parseCursorToShelveRecipe(Cursor recipeCursor) {
        return new Recipe(
                recipeCursor.getString(0),
                recipeCursor.getString(1),
                recipeCursor.getString(2),
                recipeCursor.getInt(3),
                recipeCursor.getString(4),
                recipeCursor.getString(5),
                recipeCursor.getString(6),
                recipeCursor.getString(7),
                recipeCursor.getString(8),
                recipeCursor.getString(9),
                recipeCursor.getString(10),
                recipeCursor.getString(11)
        );
    }

    /**
     * Builds the same mapping, but each position comes from select.indexOf for the matching
     * RecipeDataBase column, so it follows the Select's own column order.
     */
    private Recipe parseCursorToShelveRecipe(Cursor recipeCursor, Select select) {
        return new Recipe(
                recipeCursor.getString(select.indexOf(RecipeDataBase.RECIPE_ID)),
                recipeCursor.getString(select.indexOf(RecipeDataBase.RECIPE_TITLE)),
                recipeCursor.getString(select.indexOf(RecipeDataBase.RECIPE_TYPE)),
                recipeCursor.getInt(select.indexOf(RecipeDataBase.RECIPE_NB_PERSONNE)),
                recipeCursor.getString(select.indexOf(RecipeDataBase.RECIPE_TEMPS_PREPARATION)),
                recipeCursor.getString(select.indexOf(RecipeDataBase.RECIPE_TEMPS_CUISSON)),
                recipeCursor.getString(select.indexOf(RecipeDataBase.RECIPE_DIFFICULTE)),
                recipeCursor.getString(select.indexOf(RecipeDataBase.RECIPE_VIDEO)),
                recipeCursor.getString(select.indexOf(RecipeDataBase.RECIPE_IMAGE)),
                recipeCursor.getString(select.indexOf(RecipeDataBase.RECIPE_INGREDIENTS)),
                recipeCursor.getString(select.indexOf(RecipeDataBase.RECIPE_PREPARATION)),
                recipeCursor.getString(select.indexOf(RecipeDataBase.RECIPE_CUG_ATTACHES))
        );
    }

}
