/*
 * Deep link result holding the link's url string, set once at construction.
 */
package com.lanlevio.auchandirect.datamanager.managers.deeplinking.model;

public class UrlDeepLink implements DeepLink {

    private final String url;

    public UrlDeepLink(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
