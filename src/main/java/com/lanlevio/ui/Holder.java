package com.lanlevio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * getView inflates a row and keeps its views; setContent fills them with an item.
 */
public interface Holder<T> {

	View getView(LayoutInflater inflater, ViewGroup parent, T data);

	void setContent(T data);

}
