/*
 * Declares an empty class with no fields or methods, usable as a data-free marker type.
 */
package com.lanlevio.auchandirect.main.orders.list.event;

public class OnOrderCancelledEvent {
}
