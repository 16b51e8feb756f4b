/*
 * Same create-then-bind holder contract, but create wraps the subclass's createView and adds one
 * shared listener to every view it makes, so onAttach and onDetach run whenever any such view is
 * attached to or detached from a window.
 */
package com.lanlevio.viewholder.lifecycle.holder;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(value = 12)
public abstract class Holder<T> {

	private View.OnAttachStateChangeListener mAttachStateChangeListener = new View.OnAttachStateChangeListener() {
		@Override
		public void onViewAttachedToWindow(View v) {
			onAttach();
		}

		@Override
		public void onViewDetachedFromWindow(View v) {
			onDetach();
		}
	};

	public final View create(int type, ViewGroup parent) {
		View v = createView(type, parent);
		v.addOnAttachStateChangeListener(mAttachStateChangeListener);
		return v;
	}

	protected abstract View createView(int type, ViewGroup parent);

	public abstract void bind(T item, int position, ViewGroup parent);

	public abstract void onAttach();

	public abstract void onDetach();

}
