/*
 * Records the outcome that the app hands to a delegate in volatile fields, then marks it done.
 * success() and await() poll done through App.await, which idles the main looper for up to sixty
 * seconds. success() then fails the test if either kind of error arrived. Progress reports are
 * ignored.
 */
package com.lanlevio.testing;

import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.ProgressActionDelegate;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The outcome the app hands to a delegate: the value on success, the errors otherwise.
 */
public class Result<T> implements WsDelegate<T>, ProgressActionDelegate<T> {

	/**
	 * Volatile, because the app's threads write these fields while the test thread polls them.
	 */
	public volatile boolean done;
	public volatile T value;
	public volatile List<WsError> errors;
	public volatile Exception error;

	@Override
	public void onSuccess(T result) {
		value = result;
		// Set after the value, so a reader that sees done also sees the value.
		done = true;
	}

	@Override
	public void onError(List<WsError> e) {
		errors = e;
		done = true;
	}

	@Override
	public void onError(Exception e) {
		error = e;
		done = true;
	}

	@Override
	public void onProgress(int value) {
	}

	/** Waits for the outcome; fails unless it is a success. */
	public T success() {
		await();
		if (errors != null || error != null) {
			// With no exception and one WsError, the message reads "failed: null TYPE: message",
			// since String.valueOf(null) gives "null".
			StringBuilder why = new StringBuilder(String.valueOf(error));
			for (WsError e : errors != null ? errors : new java.util.ArrayList<WsError>()) {
				why.append(' ').append(e.getType()).append(": ").append(e.getMessage());
			}
			throw new AssertionError("failed: " + why);
		}
		// This can be null, as it always is for a Result<Void>.
		return value;
	}

	public Result<T> await() {
		App.await("a result", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return done;
			}
		});
		// Returns this so that a call can be chained after the wait.
		return this;
	}
}
