/*
 * Computes the product count of one category off the main thread as an AsyncTaskLoader. The result
 * is whatever ShelvesManager.getProductQuantityForCategoryId returns for that category.
 */
package com.lanlevio.auchandirect.main.shelves;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

public class CategoryQuantityLoader extends AsyncTaskLoader<Integer> {

    private final Category mCategoryToCompute;
    private final ShelvesManager mShelvesManager;

    public CategoryQuantityLoader(Context context, Category categoryToCompute, ShelvesManager shelvesManager) {
        super(context);
        mCategoryToCompute = categoryToCompute;
        mShelvesManager = shelvesManager;
    }

    @Override
    public Integer loadInBackground() {
        // Runs on the loader's worker thread; the category and manager are fixed at construction,
        // so each loader instance always counts the same category.
        return mShelvesManager.getProductQuantityForCategoryId(mCategoryToCompute);
    }
}
