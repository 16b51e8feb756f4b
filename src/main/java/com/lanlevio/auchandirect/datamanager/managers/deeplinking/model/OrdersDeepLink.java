/*
 * Deep link result with no data; only its class matters.
 */
package com.lanlevio.auchandirect.datamanager.managers.deeplinking.model;

public class OrdersDeepLink implements DeepLink {
    public OrdersDeepLink() {
    }
}
