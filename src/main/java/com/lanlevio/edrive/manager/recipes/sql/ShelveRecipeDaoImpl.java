/*
 * Reads shelves from structrecette into ShelveRecipe objects. Both queries run inside an SqlWriter
 * callback handed to DatabaseManager.execSQL and build a Select from RecipeDataBase columns with
 * one placeholder. They map rows through one parser that finds each column by select.indexOf.
 * getShelvesByParentId returns children sorted by ordre, and getShelveById returns one shelf or
 * null. A static field caches one instance for newInstance.
 */
package com.lanlevio.edrive.manager.recipes.sql;

import android.database.Cursor;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.manager.recipes.model.ShelveRecipe;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.exp.ExpBuilder;

import java.util.ArrayList;
import java.util.List;

public class ShelveRecipeDaoImpl implements ShelveRecipeDao {
    private static ShelveRecipeDaoImpl instance;
    DatabaseManager databaseManager;

    /**
     * Creates the shared instance on the first call only; later calls return it and ignore their
     * argument.
     */
    public static ShelveRecipeDaoImpl newInstance(DatabaseManager databaseManager) {
        if (instance == null) {
            instance = new ShelveRecipeDaoImpl(databaseManager);
        }
        return instance;
    }

    public ShelveRecipeDaoImpl(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns every shelf whose parent column equals parentId, in ascending ordre, or an empty
     * list when the cursor is null or has no rows.
     */
    @Override
    public List<ShelveRecipe> getShelvesByParentId(final String parentId) {
        return databaseManager.execSQL(new SqlWriter<List<ShelveRecipe>>() {
            @Override
            public List<ShelveRecipe> execute(SqlExecutor executor) {
                SqlExecutor.SqlWorkType type = SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB;

                // Selects the same five columns as getShelveById, so the shared parser reads both
                // results the same way.
                Select selectShelve = QueryBuilder.SELECT(
                        RecipeDataBase.SHELVE_ID,
                        RecipeDataBase.SHELVE_ORDRE,
                        RecipeDataBase.SHELVE_PARENT_ID,
                        RecipeDataBase.SHELVE_NOM,
                        RecipeDataBase.SHELVE_IMAGE
                ).where(
                        ExpBuilder.OP_EQUALS(ExpBuilder.c(RecipeDataBase.SHELVE_PARENT_ID), ExpBuilder.wildcard())
                ).orderBy(QueryBuilder.ASC(RecipeDataBase.SHELVE_ORDRE));

                Cursor shelvesCursor = executor.rawQueryWithType(type, selectShelve.toString(), parentId);

                if (shelvesCursor != null && shelvesCursor.moveToFirst()) {
                    List<ShelveRecipe> shelveRecipes = new ArrayList<ShelveRecipe>(shelvesCursor.getCount());
                    do {
                        shelveRecipes.add(parseCursorToShelveRecipe(shelvesCursor, selectShelve));
                    } while (shelvesCursor.moveToNext());
                    return shelveRecipes;
                } else {
                    return new ArrayList<ShelveRecipe>(0);
                }
            }
        });
    }

    /**
     * Filters on idcategorie_courant and builds a ShelveRecipe from the first matching row; it
     * returns null when none matches, and any further rows are ignored.
     */
    @Override
    public ShelveRecipe getShelveById(final String shelveId) {
        return databaseManager.execSQL(new SqlWriter<ShelveRecipe>() {
            @Override
            public ShelveRecipe execute(SqlExecutor executor) {
                SqlExecutor.SqlWorkType type = SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB;

                Select selectShelve = QueryBuilder.SELECT(
                        RecipeDataBase.SHELVE_ID,
                        RecipeDataBase.SHELVE_ORDRE,
                        RecipeDataBase.SHELVE_PARENT_ID,
                        RecipeDataBase.SHELVE_NOM,
                        RecipeDataBase.SHELVE_IMAGE
                ).where(
                        ExpBuilder.OP_EQUALS(ExpBuilder.c(RecipeDataBase.SHELVE_ID), ExpBuilder.wildcard())
                );

                Cursor shelveCursor = executor.rawQueryWithType(type, selectShelve.toString(), shelveId);

                if (shelveCursor != null && shelveCursor.moveToFirst()) {
                    return parseCursorToShelveRecipe(shelveCursor, selectShelve);
                } else {
                    return null;
                }
            }
        });

    }

    /**
     * Reads the current row, looking each column up in the Select so the constructor arguments
     * stay right if the select list is reordered. ordre is read as an int and the rest as strings;
     * the cursor must already be on a row.
     */
    private ShelveRecipe parseCursorToShelveRecipe(Cursor shelveCursor, Select select) {
        return new ShelveRecipe(
                shelveCursor.getString(select.indexOf(RecipeDataBase.SHELVE_ID)),
                shelveCursor.getInt(select.indexOf(RecipeDataBase.SHELVE_ORDRE)),
                shelveCursor.getString(select.indexOf(RecipeDataBase.SHELVE_PARENT_ID)),
                shelveCursor.getString(select.indexOf(RecipeDataBase.SHELVE_NOM)),
                shelveCursor.getString(select.indexOf(RecipeDataBase.SHELVE_IMAGE))
        );
    }
}
