package com.torvaria.android.v1;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

/**
 * Runs the Torvaria API calls on a background thread and reports their outcome to a listener.
 * <br />
 * The listener is called on that background thread.
 */
public class TorvariaAsyncRunner {
	private final Torvaria torvaria;

	/**
	 * Receives the outcome of one request.
	 */
	public interface RequestListener {
		/**
		 * The request succeeded. The API calls return no content, so the response is null.
		 */
		void onComplete(String response, Object state);

		void onTorvariaException(TorvariaException e, Object state);

		void onIOException(IOException e, Object state);
	}

	private interface Request {
		void run() throws TorvariaException, IOException;
	}

	public TorvariaAsyncRunner(Torvaria torvaria) {
		this.torvaria = torvaria;
	}

	/**
	 * See {@link Torvaria#registerDevice(String, String, Map, Context)}.
	 */
	public void registerDevice(final String token, final String userKey, final Map<String, Object> additionalParameters,
			final Context ctx, RequestListener listener) {
		run(new Request() {
			@Override
			public void run() throws TorvariaException, IOException {
				torvaria.registerDevice(token, userKey, additionalParameters, ctx);
			}
		}, listener);
	}

	/**
	 * See {@link Torvaria#notifyReceive(Integer, String)}.
	 */
	public void notifyReceive(final Integer eventId, final String trackingInfo, RequestListener listener) {
		run(new Request() {
			@Override
			public void run() throws TorvariaException, IOException {
				torvaria.notifyReceive(eventId, trackingInfo);
			}
		}, listener);
	}

	/**
	 * See {@link Torvaria#notifyOpening(Integer, String)}.
	 */
	public void notifyOpening(final Integer eventId, final String trackingInfo, RequestListener listener) {
		run(new Request() {
			@Override
			public void run() throws TorvariaException, IOException {
				torvaria.notifyOpening(eventId, trackingInfo);
			}
		}, listener);
	}

	private void run(final Request request, final RequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				try {
					request.run();
					listener.onComplete(null, null);
				} catch (TorvariaException e) {
					listener.onTorvariaException(e, null);
				} catch (IOException e) {
					listener.onIOException(e, null);
				}
			}
		}.start();
	}
}
