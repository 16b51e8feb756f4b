// Stand-in for PageIndicatorView (not served here): draws one dot per page of the ViewPager beside
// it in the same parent, the selected page's dot filled, and follows the page changes.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private int selection;

	public PageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Unlike the library, which binds to the pager named by its piv_viewPager attribute or
		// passed to setViewPager, this stub reads no piv_ attributes and takes the first ViewPager
		// among its parent's children.
		if (viewPager == null && getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) getParent();
			for (int i = 0; i < parent.getChildCount(); i++) {
				if (parent.getChildAt(i) instanceof ViewPager) {
					viewPager = (ViewPager) parent.getChildAt(i);
					viewPager.addOnPageChangeListener(this);
					selection = viewPager.getCurrentItem();
					break;
				}
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (viewPager != null) {
			viewPager.removeOnPageChangeListener(this);
			viewPager = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int dot = (int) (8 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(Math.max(getCount(), 1) * dot * 2, widthMeasureSpec), resolveSize(dot * 2, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getCount();
		float radius = 4 * getResources().getDisplayMetrics().density;
		float start = (getWidth() - (count * 4 - 2) * radius) / 2 + radius;
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == selection ? Paint.Style.FILL : Paint.Style.STROKE);
			paint.setColor(i == selection ? Color.DKGRAY : Color.GRAY);
			canvas.drawCircle(start + i * 4 * radius, getHeight() / 2f, radius, paint);
		}
	}

	private int getCount() {
		return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		selection = position;
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
