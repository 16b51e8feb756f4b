/*
 * Contract for reading recipes by id, by list of ids or by shelf, and for listing recipe ids tied
 * to a cug.
 */
package com.lanlevio.edrive.manager.recipes.sql;

import android.database.Cursor;

import com.lanlevio.edrive.manager.recipes.model.Recipe;

import java.util.List;

public interface RecipeDao {

    Recipe getRecipe(String id);
    List<Recipe> getRecipes(List<String> ids);
    List<Recipe> getRecipesForShelve(String shelveId);

    Recipe parseCursorToShelveRecipe(Cursor cursor);

    List<String> getRecipeIdForCug(String cug);
}
