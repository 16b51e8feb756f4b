/*
 * Builds a RecipeManager by hand through the generated Dagger factory proxies. They are passed the
 * module instance read by reflection from the app's component, plus the DAOs and managers App.get
 * returns. The tests then check category trees, recipe contents, ingredient groups and product
 * links against the catalogue. Each test calls recipeManager first, so login has happened before
 * any query; the helpers at the end reduce results to id lists.
 */
package com.lanlevio.edrive.manager.recipes;

import com.lanlevio.auchandirect.AuchanDirectApplication;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.di.EdriveDaggerModule;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideIngredientDaoFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideRecipeManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideShelveRecipeDaoFactory;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.recipes.model.Recipe;
import com.lanlevio.edrive.manager.recipes.model.ShelveRecipe;
import com.lanlevio.edrive.manager.recipes.sql.IngredientDao;
import com.lanlevio.edrive.manager.recipes.sql.RecipeDao;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.testing.AndroidHost;
import com.lanlevio.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Recipes from the installed national catalogue, through the RecipeManager the app's EdriveDaggerModule
 * provides on the graph's database and shelves managers, after a user has logged in and chosen an address.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeManagerTest {
	private final App app = new App();

	/** Logs in and chooses the address, then takes the RecipeManager the app's module provides from the graph's instances. */
	private RecipeManager recipeManager() throws Exception {
		MainScreen.login(new AndroidHost(), "marie.durand@example.fr", "Marie2024");
		EdriveDaggerModule module = module();
		// The shelve-recipe DAO comes from its own factory proxy on the same module, over the
		// DatabaseManager the graph provides, so the manager queries the app's database.
		return EdriveDaggerModule_ProvideRecipeManagerFactory.proxyProvideRecipeManager(module,
				EdriveDaggerModule_ProvideShelveRecipeDaoFactory.proxyProvideShelveRecipeDao(module, app.get(DatabaseManager.class)),
				app.get(RecipeDao.class), app.get(ShelvesManager.class));
	}

	/** The EdriveDaggerModule the application built its graph with. */
	private static EdriveDaggerModule module() throws Exception {
		Object component = ((AuchanDirectApplication) RuntimeEnvironment.getApplication()).getAuchanDirectComponent();
		// Reads the component's field named edriveDaggerModule; if the generated class had no such
		// field, getDeclaredField would throw NoSuchFieldException.
		Field field = component.getClass().getDeclaredField("edriveDaggerModule");
		// Lets the reflective read succeed whatever the field's declared access.
		field.setAccessible(true);
		return (EdriveDaggerModule) field.get(component);
	}

	@Test
	public void categoriesRecipesIngredientsAndProductsComeFromTheCatalogue() throws Exception {
		RecipeManager recipes = recipeManager();
		ShelvesManager shelves = app.get(ShelvesManager.class);
		// The ingredient DAO is built the same way, through the module's factory proxy, over the
		// same DatabaseManager.
		IngredientDao ingredients = EdriveDaggerModule_ProvideIngredientDaoFactory.proxyProvideIngredientDao(module(), app.get(DatabaseManager.class));

		List<ShelveRecipe> roots = recipes.getRootShelves();
		assertEquals(Arrays.asList("R1", "R2"), ids(roots));
		assertEquals(Arrays.asList("R21", "R22"), ids(recipes.getChildShelves(roots.get(1))));
		assertTrue(recipes.hasChildShelve(roots.get(0)));
		// The first child of R1 is a leaf category holding the spaghetti recipe, and its parent
		// leads back to R1.
		ShelveRecipe pasta = recipes.getChildShelves(roots.get(0)).get(0);
		assertFalse(recipes.hasChildShelve(pasta));
		assertEquals("R1", recipes.getParentShelve(pasta).getId());
		assertEquals("Spaghetti à la sauce tomate", recipes.getRecipeForShelve(pasta).get(0).getTitre());
		// Compared as sets, so only which recipes the subcategories gather is checked, not their
		// order.
		assertEquals(new HashSet<>(Arrays.asList("1002", "1003")), new HashSet<>(recipeIds(recipes.getAllRecipeForSubShelves(roots.get(1)))));

		Recipe crepes = recipes.getRecipeById("1002");
		assertEquals(Arrays.asList("250 g de farine", "4 œufs", "50 cl de lait", "50 g de beurre fondu", "1 pincée de sel"), crepes.getIngredients());
		assertEquals(3, crepes.getPreparation().size());
		// Ingredients come grouped under integer keys, here 3 and 6, with four entries under 6.
		assertEquals(new HashSet<>(Arrays.asList(3, 6)), ingredients.getIngredients(crepes).keySet());
		assertEquals(4, ingredients.getIngredients(crepes).get(6).size());
		assertEquals(Arrays.asList("300101", "300102", "300103", "400201"), productIds(recipes.getProductForRecipe(recipes.getRecipeById("1003"))));
		// A recipe with no cooking time gives null here, not a zero or an empty value.
		assertNull(recipes.getRecipeById("1003").getTempsCuisson());

		Product milk = shelves.getProduct("100501");
		assertTrue(recipes.isProductUsedInRecipe(milk));
		// Milk 100501 belongs only to recipe 1002, matching 1002's product list in the other test.
		assertEquals(Arrays.asList("1002"), recipeIds(recipes.getRecipesForProduct(milk)));
	}

	/** A product in no recipe, an unknown recipe and a root category's parent give nothing; a recipe's products come in catalogue order. */
	@Test
	public void unknownRecipesAndProductsGiveNothing() throws Exception {
		RecipeManager recipes = recipeManager();
		ShelvesManager shelves = app.get(ShelvesManager.class);

		Product emmental = shelves.getProduct("100401");
		assertFalse(recipes.isProductUsedInRecipe(emmental));
		assertTrue(recipes.getRecipesForProduct(emmental).isEmpty());
		assertNull(recipes.getRecipeById("9999"));
		assertNull(recipes.getParentShelve(recipes.getRootShelves().get(0)));
		// The products come in catalogue order rather than sorted by id.
		assertEquals(Arrays.asList("100501", "100601", "100701"), productIds(recipes.getProductForRecipe(recipes.getRecipeById("1002"))));
	}

	/**
	 * These helpers keep the input order, so list assertions on their output also check ordering.
	 */
	private static List<String> ids(List<ShelveRecipe> shelves) {
		List<String> ids = new ArrayList<>();
		for (ShelveRecipe shelve : shelves) {
			ids.add(shelve.getId());
		}
		return ids;
	}

	private static List<String> recipeIds(List<Recipe> recipes) {
		List<String> ids = new ArrayList<>();
		for (Recipe recipe : recipes) {
			ids.add(recipe.getId());
		}
		return ids;
	}

	private static List<String> productIds(Collection<Product> products) {
		List<String> ids = new ArrayList<>();
		for (Product product : products) {
			ids.add(product.getIdentifier());
		}
		return ids;
	}
}
