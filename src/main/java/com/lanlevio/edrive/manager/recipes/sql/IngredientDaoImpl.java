/*
 * Loads one recipe's ingredients from the recipes_ingredients columns and groups them in a sorted
 * multimap. getIngredients hands an SqlWriter callback to DatabaseManager.execSQL, which supplies
 * the SqlExecutor. The callback builds a Select with one placeholder for the recipe id, walks the
 * cursor and fills a TreeMultimap. Keys are the variation value parsed as an int, and values are
 * Ingredient objects ordered by ComparatorIngredient.
 */
package com.lanlevio.edrive.manager.recipes.sql;

import android.database.Cursor;

import com.google.common.collect.Multimap;
import com.google.common.collect.Ordering;
import com.google.common.collect.TreeMultimap;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.manager.recipes.Ingredient;
import com.lanlevio.edrive.manager.recipes.model.Recipe;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.exp.ExpBuilder;

import java.util.Comparator;

public class IngredientDaoImpl implements IngredientDao {
    DatabaseManager dataBasesManager;

    private static IngredientDaoImpl instance;

    /**
     * Creates the shared instance on the first call only; later calls return that instance and
     * ignore their argument, even a different manager.
     */
    public static IngredientDaoImpl newInstance(DatabaseManager dataBasesManager) {
        if (instance == null) {
            instance = new IngredientDaoImpl(dataBasesManager);
        }
        return instance;
    }

    public IngredientDaoImpl(DatabaseManager dataBasesManager) {
        this.dataBasesManager = dataBasesManager;
    }

    @Override
    public Multimap<Integer, Ingredient> getIngredients(final Recipe recipe) {
        return dataBasesManager.execSQL(new SqlWriter<Multimap<Integer, Ingredient>>() {
            @Override
            public Multimap<Integer, Ingredient> execute(SqlExecutor executor) {
                // Keys sort in ascending natural order, and the values under one key sort with
                // ComparatorIngredient. TreeMultimap keeps each key's values in a set, so a second
                // Ingredient with an equal id under the same key is not added.
                Multimap<Integer, Ingredient> ingredients = TreeMultimap.create(Ordering.natural(), new ComparatorIngredient());
                Select selectIngredient = QueryBuilder
                        .SELECT(
                                RecipeDataBase.INGREDIENT_ID,
                                RecipeDataBase.INGREDIENT_NUM,
                                RecipeDataBase.INGREDIENT_VAR_NUM,
                                RecipeDataBase.INGREDIENT_VAR_VALUE,
                                RecipeDataBase.INGREDIENT_TEXT
                        )
                        .where(ExpBuilder.OP_EQUALS(ExpBuilder.c(RecipeDataBase.INGREDIENT_RECIPE_ID), ExpBuilder.wildcard()));

                Cursor ingredientCursor = executor.rawQueryWithType(
                        SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB,
                        selectIngredient.toString(),
                        recipe.getId()
                );
                // A null cursor or one with no rows gives back the empty multimap, never null.
                if (ingredientCursor != null && ingredientCursor.moveToFirst()) {
                    do {
                        // The key is the variation value text run through Integer.parseInt, so "2"
                        // files the ingredient under key 2, while a non-numeric or null value
                        // throws and ends the read.
                        ingredients.put(
                                Integer.parseInt(ingredientCursor.getString(selectIngredient.indexOf(RecipeDataBase.INGREDIENT_VAR_VALUE))),
                                new Ingredient(
                                        ingredientCursor.getString(selectIngredient.indexOf(RecipeDataBase.INGREDIENT_ID)),
                                        ingredientCursor.getString(selectIngredient.indexOf(RecipeDataBase.INGREDIENT_TEXT))
                                )
                        );
                    } while (ingredientCursor.moveToNext());
                }
                return ingredients;
            }
        });
    }

    /**
     * Compares rhs to lhs, which reverses getId's natural ordering so values under each key come
     * out in descending id order.
     */
    private class ComparatorIngredient implements Comparator<Ingredient> {
        @Override
        public int compare(Ingredient lhs, Ingredient rhs) {
            return rhs.getId().compareTo(lhs.getId());
        }
    }

}
