package com.lanlevio.auchandirect.globals.adapters;

import android.view.View;

/**
 * GridItemClickListener
 * <p>
 * Abstract Grid click item listener
 * <p>
 */
public interface GridItemClickListener {
    /**
     * Event raised on grid item click
     *
     * @param view Clicked view
     * @param pos  position
     * @param id   id
     */
    void onGridItemClicked(View view, int pos, long id);
}
