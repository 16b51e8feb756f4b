/*
 * Deep link result with no data; its class alone identifies it.
 */
package com.lanlevio.auchandirect.datamanager.managers.deeplinking.model;

public class ListsDeepLink implements DeepLink {
    public ListsDeepLink() {
    }
}
