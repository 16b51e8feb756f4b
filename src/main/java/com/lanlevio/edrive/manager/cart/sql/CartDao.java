/*
 * Contract for the local cart store: read identifier-to-quantity pairs, replace every row with a
 * collection, or delete all rows.
 */
package com.lanlevio.edrive.manager.cart.sql;

import com.lanlevio.edrive.manager.cart.CartElement;

import java.util.Collection;
import java.util.Map;

public interface CartDao {

    Map<String,Integer> getContent();

    void save(Collection<CartElement> cartElements);

    void clear();
}
