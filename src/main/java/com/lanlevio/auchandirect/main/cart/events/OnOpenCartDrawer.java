package com.lanlevio.auchandirect.main.cart.events;

/**
 * Posted when the user asks for the cart drawer; it carries no data.
 */
public class OnOpenCartDrawer {
}
