/*
 * Sets the five injected fields of AddAllSuggestionsDialogFragment from providers supplied at
 * construction. injectMembers calls get() on each provider once per call and writes the value
 * straight into the field. The order is image loader, URL manager, shelves manager, alternatives
 * manager, then user manager. The static inject methods let each field be set on its own. Because
 * the fields are written directly, they must stay non-private so this same-package class can reach
 * them.
 */
package com.lanlevio.auchandirect.main.suggestions;

import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.product.ProductAlternativesManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider is stored once at construction and reused for every instance injected.
 */
public final class AddAllSuggestionsDialogFragment_MembersInjector implements MembersInjector<AddAllSuggestionsDialogFragment> {
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<UrlManager> mUrlManagerProvider;
    private final Provider<ShelvesManager> shelvesManagerProvider;
    private final Provider<ProductAlternativesManager> mProductAlternativesManagerProvider;
    private final Provider<UserManager> userManagerProvider;

    public AddAllSuggestionsDialogFragment_MembersInjector(Provider<ImageLoader> mImageLoaderProvider, Provider<UrlManager> mUrlManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<ProductAlternativesManager> mProductAlternativesManagerProvider, Provider<UserManager> userManagerProvider) {
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mUrlManagerProvider = mUrlManagerProvider;
        this.shelvesManagerProvider = shelvesManagerProvider;
        this.mProductAlternativesManagerProvider = mProductAlternativesManagerProvider;
        this.userManagerProvider = userManagerProvider;
    }

    /**
     * Takes the same parameter order as the constructor. Every parameter has its own type, so a
     * swapped argument fails to compile.
     */
    public static MembersInjector<AddAllSuggestionsDialogFragment> create(Provider<ImageLoader> mImageLoaderProvider, Provider<UrlManager> mUrlManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<ProductAlternativesManager> mProductAlternativesManagerProvider, Provider<UserManager> userManagerProvider) {
        return new AddAllSuggestionsDialogFragment_MembersInjector(mImageLoaderProvider, mUrlManagerProvider, shelvesManagerProvider, mProductAlternativesManagerProvider, userManagerProvider);
    }

    @Override
    public void injectMembers(AddAllSuggestionsDialogFragment instance) {
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMUrlManager(instance, mUrlManagerProvider.get());
        injectShelvesManager(instance, shelvesManagerProvider.get());
        injectMProductAlternativesManager(instance, mProductAlternativesManagerProvider.get());
        injectUserManager(instance, userManagerProvider.get());
    }

    /**
     * Static so a single field can be set without building an injector; the other inject methods
     * below work the same way for their fields.
     */
    public static void injectMImageLoader(AddAllSuggestionsDialogFragment instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMUrlManager(AddAllSuggestionsDialogFragment instance, UrlManager mUrlManager) {
        instance.mUrlManager = mUrlManager;
    }

    public static void injectShelvesManager(AddAllSuggestionsDialogFragment instance, ShelvesManager shelvesManager) {
        instance.shelvesManager = shelvesManager;
    }

    public static void injectMProductAlternativesManager(AddAllSuggestionsDialogFragment instance, ProductAlternativesManager mProductAlternativesManager) {
        instance.mProductAlternativesManager = mProductAlternativesManager;
    }

    public static void injectUserManager(AddAllSuggestionsDialogFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
