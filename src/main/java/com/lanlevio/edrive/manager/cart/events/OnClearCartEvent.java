package com.lanlevio.edrive.manager.cart.events;

/**
 * Has no fields, so subscribers learn only that the clear happened.
 */
public class OnClearCartEvent {
    // Event used for notification
    // Has to be posted when the cart was cleared
}
