/*
 * Result handler that passes every exception it receives to the wrapped Defered through its
 * publishError method.
 */
package com.lanlevio.future.utils;

import com.lanlevio.future.Defered;
import com.lanlevio.future.ResultHandler;

public class ErrorForwarder implements ResultHandler<Exception> {
private final Defered<?> delegate;

public ErrorForwarder(Defered<?> delegate) {
	this.delegate = delegate;
}

@Override
public void onResult(Exception result) {
	delegate.publishError(result);
}
}
