package com.lanlevio.ui;

/**
 * Creates a new object at each call.
 */
public interface Factory<T> {

	T create();

}
