/*
 * Result handler that passes every value it receives to a wrapped Defered of the same type through
 * publish.
 */
package com.lanlevio.future.utils;

import com.lanlevio.future.Defered;
import com.lanlevio.future.ResultHandler;

public class FutureForwarder<T> implements ResultHandler<T> {
private final Defered<T> delegate;

public FutureForwarder(Defered<T> delegate) {
	this.delegate = delegate;
}

@Override
public void onResult(T t) {
	delegate.publish(t);
}

}
