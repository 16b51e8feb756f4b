// Stand-in for superslim's grid section manager (not served here): the layout parameters that the
// adapters set on each item; the stand-in LayoutManager lays the items out in one column.
package com.tonicartos.superslim;

import android.view.ViewGroup;

public class GridSLM {
	public static final int ID = 2;

	public static class LayoutParams extends android.support.v7.widget.RecyclerView.LayoutParams {
		private int slm;
		private int numColumns = 1;
		private int firstPosition;

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
			if (source instanceof LayoutParams) {
				slm = ((LayoutParams) source).slm;
				numColumns = ((LayoutParams) source).numColumns;
				firstPosition = ((LayoutParams) source).firstPosition;
			}
		}

		public void setSlm(int slm) {
			this.slm = slm;
		}

		public void setNumColumns(int numColumns) {
			this.numColumns = numColumns;
		}

		public void setFirstPosition(int firstPosition) {
			this.firstPosition = firstPosition;
		}
	}
}
