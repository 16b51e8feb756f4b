/*
 * Binds the fragment's five ButterKnife view fields: the constructor looks up each id in the given
 * root view and assigns it, and unbind clears the same fields. findRequiredViewAsType throws when
 * a view is missing or has the wrong type, and its message names the field. The target reference
 * is cleared first in unbind, so a second call throws IllegalStateException.
 */
package com.lanlevio.auchandirect.main.orders.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class OrdersListFragment_ViewBinding implements Unbinder {
    private OrdersListFragment target;

    @UiThread
    public OrdersListFragment_ViewBinding(OrdersListFragment target, View source) {
        this.target = target;

        // The source must be the inflated fragment layout; onCreateView passes its freshly
        // inflated root through ButterKnife.bind.
        target.mEmptyMsgLayout = Utils.findRequiredViewAsType(source, R.id.orders_empty_msg, "field 'mEmptyMsgLayout'", LinearLayout.class);
        target.tvNoOrders = Utils.findRequiredViewAsType(source, R.id.fragment_no_orders_tv, "field 'tvNoOrders'", TextView.class);
        target.mCommencerCoursesBtn = Utils.findRequiredViewAsType(source, R.id.orders_commencer_courses_btn, "field 'mCommencerCoursesBtn'", Button.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.orders_listview, "field 'mListView'", ListView.class);
        target.mSyncContainer = Utils.findRequiredViewAsType(source, R.id.orders_sync_container, "field 'mSyncContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyMsgLayout = null;
        target.tvNoOrders = null;
        target.mCommencerCoursesBtn = null;
        target.mListView = null;
        target.mSyncContainer = null;
    }
}
