package com.lanlevio.auchandirect.globals.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that hides a header view (laid out above it, outside the list) while the list
 * scrolls down, giving its room to the list, and shows it again as soon as the list scrolls up.
 */
public class HideHeaderRecyclerView extends RecyclerView {

    private View mHeaderView;

    public HideHeaderRecyclerView(Context context) {
        super(context);
    }

    public HideHeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideHeaderRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mHeaderView == null) {
            return;
        }
        if (dy > 0 && mHeaderView.getVisibility() == View.VISIBLE) {
            mHeaderView.setVisibility(View.GONE);
        } else if (dy < 0 && mHeaderView.getVisibility() == View.GONE) {
            mHeaderView.setVisibility(View.VISIBLE);
        }
    }
}
