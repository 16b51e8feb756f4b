/*
 * Looks up three kinds of related products for a product identifier: substitutes, variants and
 * cross-sells. Each method returns nothing and delivers its list of products through the
 * WsDelegate it is given.
 */
package com.lanlevio.edrive.manager.product;

import com.lanlevio.edrive.utils.WsDelegate;

import java.util.List;

public interface ProductAlternativesManager {

  void getSubstitutesAction(String identifier, WsDelegate<List<Product>> delegate);

  void getVariantsAction(String identifier, WsDelegate<List<Product>> delegate);

  void getCrossSellsAction(String identifier, WsDelegate<List<Product>> delegate);

}
