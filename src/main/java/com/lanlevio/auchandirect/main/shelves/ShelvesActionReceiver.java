/*
 * Turns shelf navigation requests sent as Intents into fragment changes. The static factories
 * build an Intent holding one of two actions and a category extra, and getFilter accepts both
 * actions. For the product-list action, onReceive builds a product list fragment. It hands that
 * fragment to the inherited openFragment with a container, animation set, back-stack name and tag
 * chosen by device type.
 */
package com.lanlevio.auchandirect.main.shelves;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.globals.receivers.AbstractFragmentActionReceiver;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.main.product.AbsProductListFragment;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.auchandirect.main.product.ProductListFragment;
import com.lanlevio.edrive.manager.shelves.Category;

public class ShelvesActionReceiver extends AbstractFragmentActionReceiver {

    private static final String FILTER = "ShelvesActionReceiver";

    private static final String ARG_CATEGORY = "ShelvesActionReceiver.ARG_CATEGORY";

    private static final String ACTION_OPEN_SHELVES = "ShelvesActionReceiver.ACTION_OPEN_TOP_SHELVES";
    private static final String ACTION_OPEN_PRODUCT_LIST = "ShelvesActionReceiver.ACTION_OPEN_PRODUCT_LIST";

    private static final String SHELVE_FRAGMENT_TAG = "ShelvesActionReceiver.SHELVE_FRAGMENT_TAG";

    private static final String KEY_CATEGORY = "ShelvesActionReceiver.ACTION_OPEN_PRODUCT_LIST.KEY_CATEGORY";

    /**
     * The category extra is optional: a null category is left out, and reading it back gives null.
     */
    public static Intent openShelves(Category category) {
        Intent intent = new Intent(ACTION_OPEN_SHELVES);
        if (category != null) {
            intent.putExtra(ARG_CATEGORY, category);
        }
        return intent;
    }

    /**
     * The category is put under KEY_CATEGORY even when null, and onReceive reads it from that same
     * key.
     */
    public static Intent openProductList(Category category) {
        Intent intent = new Intent(ACTION_OPEN_PRODUCT_LIST);
        intent.putExtra(KEY_CATEGORY, category);
        return intent;
    }

    @Override
    public IntentFilter getFilter() {
        IntentFilter intentFilter = new IntentFilter(ACTION_OPEN_SHELVES);
        intentFilter.addAction(ACTION_OPEN_PRODUCT_LIST);

        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_OPEN_SHELVES.equals(intent.getAction())) {
            Category category = intent.getParcelableExtra(ARG_CATEGORY);
        } else if (ACTION_OPEN_PRODUCT_LIST.equals(intent.getAction())) {
            // Tablet picks fade animations, product_fm_container and no back-stack name; phone
            // picks slide animations, the shelf container and a back-stack entry. This matches the
            // level-2 handling in ShelveContainerFragment, except that the list is opened with
            // ContextEnum.CLASSIC.
            boolean tablet = ScreenUtils.isTablet(context);

            int[] anim = tablet ? ANIM_FADE : ANIM_SLIDE;
            int containerId = tablet ? R.id.product_fm_container : R.id.shelve_fl_container;
            String backStackState = tablet ? null : "AbsProductListFragment";
            // The tag is the same on both device types, so the opened list can be found by this
            // tag whichever layout is used.
            String tag = "AbsProductListFragment";

            Category category = intent.getParcelableExtra(KEY_CATEGORY);
            openFragment(AbsProductListFragment.newInstance(ProductListFragment.class, ContextEnum.CLASSIC, category), containerId, anim, backStackState, tag);
        }
    }
}
