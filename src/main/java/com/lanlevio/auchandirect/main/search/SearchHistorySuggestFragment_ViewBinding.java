/*
 * Binds the suggestion ListView of a SearchHistorySuggestFragment from its inflated layout and
 * clears it again. The constructor finds the view by id and casts it, failing when the layout
 * lacks that id. unbind nulls the field and the stored target, so a second unbind throws
 * IllegalStateException. The header TextView is inflated by the fragment and is not bound here.
 */
package com.lanlevio.auchandirect.main.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class SearchHistorySuggestFragment_ViewBinding implements Unbinder {
  private SearchHistorySuggestFragment target;

  @UiThread
  public SearchHistorySuggestFragment_ViewBinding(SearchHistorySuggestFragment target,
      View source) {
    this.target = target;

    target.lvSearchHistoryAutosuggest = Utils.findRequiredViewAsType(source, R.id.search_container_lv_search_history_autosuggest, "field 'lvSearchHistoryAutosuggest'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistorySuggestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSearchHistoryAutosuggest = null;
  }
}
