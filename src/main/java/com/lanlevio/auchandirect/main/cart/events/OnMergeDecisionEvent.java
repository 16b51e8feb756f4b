package com.lanlevio.auchandirect.main.cart.events;

import com.lanlevio.edrive.manager.cart.CartElement;

import java.util.List;

/**
 * Answer of the cart merge dialog: the cart elements to keep and whether the user accepted the
 * merge.
 */
public class OnMergeDecisionEvent {

    private final List<CartElement> cartElements;
    private final boolean merged;

    public OnMergeDecisionEvent(List<CartElement> cartElements, boolean merged) {
        this.cartElements = cartElements;
        this.merged = merged;
    }

    public List<CartElement> getCartElements() {
        return cartElements;
    }

    public boolean isMerged() {
        return merged;
    }
}
