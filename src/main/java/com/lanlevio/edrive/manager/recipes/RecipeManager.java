/*
 * Declares lookups over a tree of recipe shelves and over the links between recipes and products:
 * walking shelves from the roots down and back up, listing recipes for one shelf or a whole
 * subtree, and mapping products to recipes in both directions.
 */
package com.lanlevio.edrive.manager.recipes;

import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.recipes.model.Recipe;
import com.lanlevio.edrive.manager.recipes.model.ShelveRecipe;

import java.util.List;

public interface RecipeManager {
    List<ShelveRecipe> getRootShelves();

    List<ShelveRecipe> getChildShelves(ShelveRecipe shelve);

    boolean hasChildShelve(ShelveRecipe shelve);

    ShelveRecipe getParentShelve(ShelveRecipe shelveRecipe);

    List<Recipe> getRecipeForShelve(ShelveRecipe shelve);

    List<Product> getProductForRecipe(Recipe recipe);

    boolean isProductUsedInRecipe(Product product);

    List<Recipe> getRecipesForProduct(Product product);

    List<Recipe> getAllRecipeForSubShelves(ShelveRecipe shelveRecipe);

    Recipe getRecipeById(String idRecipe);
}
