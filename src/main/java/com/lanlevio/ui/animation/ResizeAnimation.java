/*
 * Animates a view's layout height and width linearly from start to end values, requesting a new
 * layout on every frame; a dimension with no change is left untouched. If a content container is
 * given, initialize sets it straight to the final size before the animation runs.
 */
package com.lanlevio.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class ResizeAnimation extends Animation {
	private ViewGroup viewContent;
	private View mView;
	private int startW;
	private int startH;
	private float diffX;
	private int diffY;

	public ResizeAnimation(View v, LinearLayout vContent, int fromYDelta,
			int toYDelta, int duration) {
		// Width start and end are both 0, so the width is never changed.
		this(v, vContent, fromYDelta, toYDelta, 0, 0, duration);
	}

	public ResizeAnimation(View v, ViewGroup vContent, int fromYDelta,
			int toYDelta, int fromXDelta, int toXDelta, int duration) {
		viewContent = vContent;
		mView = v;
		startH = fromYDelta;
		startW = fromXDelta;
		diffX = toYDelta - startH;
		diffY = toXDelta - startW;
		setDuration(duration);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		if (diffX != 0) {
			// diffX is the height change: going from 100 to 300, time 0.5 gives 100 + (int)(200 ×
			// 0.5) = 200.
			mView.getLayoutParams().height = startH + (int) (diffX * interpolatedTime);
		}
		if (diffY != 0) {
			mView.getLayoutParams().width = startW + (int) (diffY * interpolatedTime);
		}

		mView.requestLayout();

	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {

		super.initialize(width, height, parentWidth, parentHeight);
		if (viewContent != null) {
			if (diffX != 0) {
				viewContent.getLayoutParams().height = (int) (startH + diffX);
			}
			if (diffY != 0) {
				viewContent.getLayoutParams().width = (startW + diffY);
			}
		}

	}

	@Override
	public boolean willChangeBounds() {
		return true;

	}

}
