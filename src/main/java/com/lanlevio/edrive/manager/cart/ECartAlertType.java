/*
 * Kinds of cart alert: none, order amount limits, or excessive volume.
 */
package com.lanlevio.edrive.manager.cart;

public enum ECartAlertType {
    NO_ALERT,
    MIN_ORDER_AMOUNT_NOT_REACHED,
    MAX_ORDER_AMOUNT_NOT_REACHED,
    EXCESSIVE_VOLUME
}
