/*
 * Installs shop 905's catalogue before each test, then checks ShelvesManager's category tree,
 * which keeps only categories with products in the shop. It also checks parent and
 * product-to-category links, and products' prices, promotions, jackpots, pictos and availability.
 * Results are copied into ArrayLists so their order can be compared through App.ids.
 */
package com.lanlevio.edrive.manager.shelves;


import com.google.common.collect.ImmutableMap;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.testing.App;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lanlevio.testing.App.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShelvesManagerTest {

	@Rule
	public App app = new App();

	private ShelvesManager shelves;

	@Before
	public void installTheCatalogue() {
		app.get(UserManager.class).getUserSession();
		app.get(UserManager.class).setShopId("905");
		app.syncData();
		shelves = app.get(ShelvesManager.class);
	}

	@Test
	public void theCategoryTreeShowsOnlyCategoriesWithProductsInTheShop() {
		List<Category> departments = new ArrayList<Category>(shelves.getSubCategories(shelves.getStaticCategory(ShelvesManager.ID_CATEGORY_ROOT)));
		assertEquals(Arrays.asList("50100", "50200", "50300", "50400"), ids(departments));
		assertEquals("Crèmerie", departments.get(0).getName());
		// "Fromages à la coupe" (123) has no product in the shop
		assertEquals(Arrays.asList("121", "122"), ids(shelves.getSubCategories(shelves.getCategory("500120"))));
		assertFalse(shelves.getCategory("123").isHasProducts());
		assertTrue(shelves.getCategory("111").isHasProducts());
		assertEquals("500110", shelves.getParent(shelves.getCategory("111")).getIdentifier());
		// The categories of 100401 run from its own category 122 up to 500120, followed by 0P01.
		assertEquals(Arrays.asList("122", "500120", "0P01"), ids(shelves.getCategoriesByProduct("100401")));
		assertEquals(15, shelves.getProductQuantityForCategoryId(shelves.getCategory("50100")));
		// orderByCategory groups products by category: the two yoghurts fall under 111 and the
		// emmental under 122. The keys come as 111 then 122, although 100401 was passed first.
		assertEquals(Arrays.asList("111", "122"), ids(shelves.orderByCategory(shelves.getProducts(Arrays.asList("100401", "100101", "100102"))).keySet()));
	}

	@Test
	public void productsComeWithTheShopsPricesPromotionsAndAvailability() {
		List<Product> yoghurts = new ArrayList<Product>(shelves.getProductsByCategory(shelves.getCategory("111")));
		assertEquals(Arrays.asList("100101", "100102", "100103", "100104"), ids(yoghurts));
		assertEquals("Yaourt nature 4 x 125 g", yoghurts.get(0).getName());
		assertEquals(1.29f, yoghurts.get(0).getPrice(), 0.001f);
		assertTrue(yoghurts.get(0).hasVariant());

		List<Product> promotions = new ArrayList<Product>(shelves.getAllProductOfSubCategories(shelves.getStaticCategory(ShelvesManager.ID_CATEGORY_PROMO)));
		assertEquals(Arrays.asList("100201", "100401", "200202", "300203"), ids(promotions));
		Product emmental = promotions.get(1);
		assertTrue(emmental.isPromo());
		assertEquals(1.89f, emmental.getPrice(), 0.001f);
		// A promoted product reports its current price 1.89 and the crossed price 2.29 separately.
		assertEquals(2.29f, emmental.getCrossedPrice(), 0.001f);
		assertEquals(Product.JackpotType.CT, emmental.getJackpotType());
		assertEquals(10, emmental.getJackpotValue(), 0.001);
		assertEquals(0.5, shelves.getProduct("200301").getJackpotValue(), 0.001);
		assertTrue(shelves.getProduct("300102").isPoidsVariable());
		assertEquals(Arrays.asList("bio", "origine_france"), shelves.getProductPictos("100502"));

		// 100602 has no price in the shop, 100302 is out of stock and 999999 does not exist
		assertFalse(shelves.getProduct("100602").isAvailableInStore());
		// Marks 100302 as out of stock in the manager, so the filtered lookup below leaves it out.
		shelves.addStockoutProducts(ImmutableMap.of("100302", 1));
		// With true, 100302 (out of stock), 100602 (no price) and 999999 (unknown) are dropped,
		// and the rest keep the order they were asked in.
		assertEquals(Arrays.asList("100301", "100601"), ids(shelves.getProducts(Arrays.asList("100301", "100302", "100601", "100602", "999999"), true)));
		// A product marked out of stock can still report a substitute.
		assertTrue(shelves.hasSubstituteForProduct("100302"));
	}
}
