/*
 * Screens a product list is opened from, driving tracking labels and grid columns.
 */
package com.lanlevio.auchandirect.main.product;

public enum ContextEnum {
    CLASSIC,
    SHELVES,
    TOP_CART,
    ORDER_IN_PROGRESS_DETAIL,
    ORDER_DELIVERED_DETAIL,
    SUBSTITUTE,
    CROSS_SELLING,
    VARIANT,
    SEARCH,
    PAC,
    PROMO;
}
