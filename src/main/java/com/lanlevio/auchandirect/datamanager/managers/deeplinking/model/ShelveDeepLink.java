/*
 * Deep link result holding the category resolved from the link's identifier, set once in the
 * constructor.
 */
package com.lanlevio.auchandirect.datamanager.managers.deeplinking.model;

import com.lanlevio.edrive.manager.shelves.Category;

public class ShelveDeepLink implements DeepLink {

    private final Category category;

    public ShelveDeepLink(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }
}
