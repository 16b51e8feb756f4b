/*
 * Builds a view for a type under a parent, then binds an item at a position.
 */
package com.lanlevio.viewholder.holder;

import android.view.View;
import android.view.ViewGroup;

public abstract class Holder<T> {

	public abstract View create(int type, ViewGroup parent);

	public abstract void bind(T item, int position, ViewGroup parent);

}
