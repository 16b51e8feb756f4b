/*
 * Ties CategorySearchFragment's five view fields to the views in its inflated layout. The
 * constructor looks each view up by id in the given root and casts it to the field's type. unbind
 * sets the fields back to null and works only once per binding.
 */
package com.lanlevio.auchandirect.main.search;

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

public class CategorySearchFragment_ViewBinding implements Unbinder {
  private CategorySearchFragment target;

  @UiThread
  public CategorySearchFragment_ViewBinding(CategorySearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type. The quoted field text only names the field in that error.
    target.mLlRootLayout = Utils.findRequiredViewAsType(source, R.id.search_categories_ll_root_layout, "field 'mLlRootLayout'", LinearLayout.class);
    target.mTvResultValue = Utils.findRequiredViewAsType(source, R.id.search_categories_tv_results_value, "field 'mTvResultValue'", TextView.class);
    target.mBtHeader = Utils.findRequiredViewAsType(source, R.id.search_categories_bt_header, "field 'mBtHeader'", Button.class);
    target.mTvNoResults = Utils.findRequiredViewAsType(source, R.id.search_categories_tv_no_results, "field 'mTvNoResults'", TextView.class);
    target.mLlCategories = Utils.findRequiredViewAsType(source, R.id.search_categories_ll, "field 'mLlCategories'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySearchFragment target = this.target;
    // A second unbind call reaches this check, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the fields, so the fragment is no longer held even if a
    // later step fails.
    this.target = null;

    target.mLlRootLayout = null;
    target.mTvResultValue = null;
    target.mBtHeader = null;
    target.mTvNoResults = null;
    target.mLlCategories = null;
  }
}
