package com.lanlevio.auchandirect.main.product.events;

/**
 * Event signalling that a promo products view pager fragment has been selected.
 */
public class OnPromoProductsViewPagerFragmentSelected {

    /**
     * Holds no state, so listeners learn only that a selection happened, not which fragment.
     */
    public OnPromoProductsViewPagerFragmentSelected() {
        // Event without payload
    }
}
