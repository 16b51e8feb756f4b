// Stand-in for superslim's sectioned LayoutManager (not served here): it hands the layout on to
// RecyclerView's own vertical LinearLayoutManager, headers and items one under the other.
package com.tonicartos.superslim;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class LayoutManager extends LinearLayoutManager {
	public LayoutManager(Context context) {
		super(context, VERTICAL, false);
	}

	@Override
	public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
		return lp instanceof GridSLM.LayoutParams || super.checkLayoutParams(lp);
	}

	@Override
	public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
		return new GridSLM.LayoutParams(lp);
	}
}
