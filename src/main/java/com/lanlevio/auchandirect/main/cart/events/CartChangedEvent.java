package com.lanlevio.auchandirect.main.cart.events;

/**
 * Posted on the default bus each time the local cart has changed. It carries no data: subscribers
 * read the new content from CartManager.getCart().
 */
public class CartChangedEvent {
}
