// Stand-in for superslim's grid section manager (not served here): the layout parameters that the
// adapters set on each item, unused since the stand-in LayoutManager lays the items out in one column.
package com.tonicartos.superslim;

import android.view.ViewGroup;

public class GridSLM {
	public static final int ID = 2;

	public static class LayoutParams extends android.support.v7.widget.RecyclerView.LayoutParams {
		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}

		public void setSlm(int slm) {
		}

		public void setNumColumns(int numColumns) {
		}

		public void setFirstPosition(int firstPosition) {
		}
	}
}
