/*
 * Contract for loading one recipe's ingredients as a multimap that groups them under integer keys.
 */
package com.lanlevio.edrive.manager.recipes.sql;

import com.google.common.collect.Multimap;
import com.lanlevio.edrive.manager.recipes.Ingredient;
import com.lanlevio.edrive.manager.recipes.model.Recipe;

public interface IngredientDao {

    Multimap<Integer, Ingredient> getIngredients(Recipe recipe);
}
