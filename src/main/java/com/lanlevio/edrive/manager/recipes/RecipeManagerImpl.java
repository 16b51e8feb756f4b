/*
 * Answers RecipeManager queries by delegating to ShelveRecipeDao for the shelf tree, RecipeDao for
 * recipes and their product codes, and ShelvesManager for products. Shelves link to each other by
 * parent id, with "ROOT" as the parent id of top-level shelves. Subtree queries recurse through
 * child shelves and collect recipes from leaf shelves into a set, so a recipe on several leaves is
 * returned once. newInstance caches one shared instance, though the public constructor can still
 * make others.
 */
package com.lanlevio.edrive.manager.recipes;

import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.recipes.model.Recipe;
import com.lanlevio.edrive.manager.recipes.model.ShelveRecipe;
import com.lanlevio.edrive.manager.recipes.sql.RecipeDao;
import com.lanlevio.edrive.manager.recipes.sql.ShelveRecipeDao;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RecipeManagerImpl implements RecipeManager {
    private static RecipeManagerImpl instance;

    ShelveRecipeDao shelveRecipeDao;
    RecipeDao recipeDao;
    ShelvesManager shelvesManager;

    public static RecipeManagerImpl newInstance(ShelveRecipeDao shelvesDao, RecipeDao recipeDao, ShelvesManager shelveManager) {
        // Only the first call's arguments are used; later calls return the cached instance and
        // ignore the DAOs and manager they pass.
        if(instance == null) {
            instance = new RecipeManagerImpl(shelvesDao, recipeDao, shelveManager);
        }
        return instance;
    }

    public RecipeManagerImpl(ShelveRecipeDao shelveRecipeDao, RecipeDao recipeDao, ShelvesManager shelveManager) {
        this.shelveRecipeDao = shelveRecipeDao;
        this.recipeDao = recipeDao;

        if(this.shelvesManager == null) {
            this.shelvesManager = shelveManager;
        }
    }
    @Override
    public List<ShelveRecipe> getRootShelves() {
        // Top-level shelves are the ones stored with parent id "ROOT".
        return shelveRecipeDao.getShelvesByParentId("ROOT");
    }

    @Override
    public List<ShelveRecipe> getChildShelves(ShelveRecipe shelve) {
        return shelveRecipeDao.getShelvesByParentId(shelve.getId());
    }

    @Override
    public boolean hasChildShelve(ShelveRecipe shelve) {
        List<ShelveRecipe> shelves = shelveRecipeDao.getShelvesByParentId(shelve.getId());
        // A null list and an empty list from the DAO both count as having no children.
        return shelves != null && shelves.size() > 0;
    }

    @Override
    public ShelveRecipe getParentShelve(ShelveRecipe shelveRecipe) {
        return shelveRecipeDao.getShelveById(shelveRecipe.getParentId());
    }

    @Override
    public List<Recipe> getRecipeForShelve(ShelveRecipe shelve) {
        return recipeDao.getRecipesForShelve(shelve.getId());
    }

    @Override
    public List<Product> getProductForRecipe(Recipe recipe) {
        // The recipe's product codes are resolved to products, then those not available in store
        // are removed in place, so the list returned by getProducts must support Iterator.remove.
        List<Product> products = shelvesManager.getProducts(recipe.getCugAttaches());
        Iterator<Product> it = products.iterator();
        while(it.hasNext()) {
            if(!it.next().isAvailableInStore())
                it.remove();
        }
        return products;
    }

    @Override
    public  boolean isProductUsedInRecipe(Product product) {
        // True when at least one recipe id is linked to the product's identifier.
        return recipeDao.getRecipeIdForCug(product.getIdentifier()).size() > 0;
    }

    @Override
    public List<Recipe> getRecipesForProduct(Product product) {
        // Two lookups: the ids of recipes linked to the product's identifier, then the recipes for
        // those ids.
        return recipeDao.getRecipes(recipeDao.getRecipeIdForCug(product.getIdentifier()));
    }


    @Override
    public List<Recipe> getAllRecipeForSubShelves(ShelveRecipe shelveRecipe) {
        // The set drops recipes that appear on more than one leaf shelf; the order of the returned
        // list is not defined.
        Set<Recipe> recipes = new HashSet<>();
        recursiveRecipeForShelve(recipes, shelveRecipe);
        return new ArrayList<>(recipes);
    }

    @Override
    public Recipe getRecipeById(String idRecipe) {
        return recipeDao.getRecipe(idRecipe);
    }

    private void recursiveRecipeForShelve(Set<Recipe> recipes, ShelveRecipe shelveRecipe) {
        // Recipes are taken only from leaf shelves, so recipes attached to a shelf that has
        // children are not collected. Example: shelf A with leaf B (r1, r2) and leaf C (r2) yields
        // {r1, r2}.
        if (!hasChildShelve(shelveRecipe)) {
            recipes.addAll(getRecipeForShelve(shelveRecipe));
        } else {
            List<ShelveRecipe> childShelves = getChildShelves(shelveRecipe);
            for (ShelveRecipe ls : childShelves) {
                recursiveRecipeForShelve(recipes, ls);
            }
        }
    }
}
