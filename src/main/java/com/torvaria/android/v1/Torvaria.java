package com.torvaria.android.v1;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The entry point of the Torvaria Android API.<br />
 * To get the instance:
 * 
 * <pre>
 * Torvaria torvaria = Torvaria.getInstance();
 * </pre>
 * 
 * To register the device:
 * 
 * <pre>
 * torvaria.registerDevice(&quot;myregid&quot;, &quot;mykey&quot;, null, context);
 * </pre>
 * 
 * To notify a "receive" event:
 * 
 * <pre>
 * torvaria.notifyReceive(messageId, trackingInfo);
 * </pre>
 * 
 * To notify a "open" event:
 * 
 * <pre>
 * torvaria.notifyOpening(messageId, trackingInfo);
 * </pre>
 **/
public class Torvaria {
	/**
	 * Thirty seconds by default, in milliseconds.
	 */
	private int requestTimeout = 30 * 1000;
	private String mIntegrationKey;
	private String mMarketingHost;
	private String mTrackingHost;

	private static final String ANDROID_SHARED_PREFERENCE_PREFIX = "Torvaria_Android_SDK_";

	private static final String TRACKING_URL = "r/";
	private static final String JSSP_REGISTER = "nms/mobile/1/registerAndroid.jssp";

	/**
	 * Created eagerly when the class loads; the constructor is private so this is the only
	 * instance.
	 */
	private static Torvaria instance = new Torvaria();

	private Torvaria() {
	}

	/**
	 * Get the marketing host.
	 * 
	 * @return The marketing host
	 */
	public synchronized String getMarketingHost() {
		return mMarketingHost;
	}

	/**
	 * Set the marketing host.
	 * 
	 * @param marketingHost
	 *            The marketing host
	 */
	public synchronized void setMarketingHost(String marketingHost) {
		this.mMarketingHost = marketingHost;
		if (!mMarketingHost.endsWith("/") && !mMarketingHost.endsWith("\\"))
			mMarketingHost += "/";
	}

	/**
	 * Get the tracking host.
	 * 
	 * @return The tracking host
	 */
	public synchronized String getTrackingHost() {
		return mTrackingHost;
	}

	/**
	 * Set the tracking host.
	 * 
	 * @param trackingHost
	 *            The tracking host
	 */
	public synchronized void setTrackingHost(String trackingHost) {
		this.mTrackingHost = trackingHost;
		if (!mTrackingHost.endsWith("/") && !mTrackingHost.endsWith("\\"))
			mTrackingHost += "/";
	}

	/**
	 * Get the integration key.
	 * 
	 * @return The integration key
	 */
	public synchronized String getIntegrationKey() {
		return mIntegrationKey;
	}

	/**
	 * Set the integration key.
	 * 
	 * @param integrationKey
	 *            The integration key
	 */
	public synchronized void setIntegrationKey(String integrationKey) {
		this.mIntegrationKey = integrationKey;
	}

	/**
	 * Get the HTTP request timeout (in milliseconds).
	 * 
	 * @return The HTTP request timeout (in milliseconds)
	 */
	public int getRequestTimeout() {
		return requestTimeout;
	}

	/**
	 * Set the HTTP request timeout (in milliseconds).
	 * 
	 * @param timeout
	 *            The HTTP request timeout (in milliseconds)
	 */
	public void setRequestTimeout(int timeout) {
		this.requestTimeout = timeout;
	}

	/**
	 * Get the instance of Torvaria API.
	 * 
	 * @return The Torvaria API
	 */
	public static Torvaria getInstance() {
		return instance;
	}

	private String getUniqueDeviceId(Context ctx) {
		String androidID = "" + android.provider.Settings.Secure.getString(ctx
				.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		// Both UUID halves take the same hash, so one ANDROID_ID always maps to the same id; a
		// null ANDROID_ID is hashed as the text "null".
		UUID deviceUuid = new UUID((long) androidID.hashCode(), (long) androidID.hashCode());
		return deviceUuid.toString();
	}

	protected void httpPostSendData(Map<String, String> dataMap, String _url) throws TorvariaException, IOException {
		String marketingHost = getMarketingHost();
		String integrationKey = getIntegrationKey();

		// Both settings are checked before any network access, giving codes 20 and 23.
		if (marketingHost == null) {
			throw new TorvariaException(20);
		}
		if (integrationKey == null) {
			throw new TorvariaException(23);
		}

		URL url;
		try {
			url = new URL(marketingHost + _url);
			StringBuilder sb = new StringBuilder("");

			// Fields are form-encoded as key=value joined by "&"; only values pass through
			// URLEncoder.
			for (String s : dataMap.keySet()) {
				if (sb.length() > 0)
					sb.append("&");
				sb.append(s + "=");
				sb.append(URLEncoder.encode(dataMap.get(s), "UTF-8"));
			}

			HttpURLConnection httpCon = (HttpURLConnection) url.openConnection();
			String data;
			try {
			httpCon.setRequestMethod("POST");
			httpCon.setRequestProperty("Accept-Language", "UTF-8");
			// Zero or negative keeps the connection's default connect timeout; no read timeout is
			// set.
			if (getRequestTimeout() > 0) {
				httpCon.setConnectTimeout(getRequestTimeout());
			}
			httpCon.setDoOutput(true);
			OutputStreamWriter out = new OutputStreamWriter(httpCon.getOutputStream());
			out.write(sb.toString());
			out.flush();
			out.close();

			if (httpCon.getResponseCode() != 200) {
				// HTTP error code
				throw new TorvariaException(7, httpCon.getResponseMessage());
			}

			BufferedReader reader = new BufferedReader(new InputStreamReader(httpCon.getInputStream()));

			data = reader.readLine();
			reader.close();
			} finally {
				httpCon.disconnect();
			}

			if (data == null) {
				// malformed response:
				throw new TorvariaException(8);
			}

			// The server answers "Error=<code>" with an integer code, e.g. "Error=1" throws code
			// 1; a non-numeric suffix throws NumberFormatException instead.
			if (data.startsWith("Error=")) {
				// error:
				int errorCode = Integer.valueOf(data.substring(6));
				throw new TorvariaException(errorCode);
			}

			// Only the first response line is checked and it must equal "Success", ignoring case.
			if (!data.equalsIgnoreCase("Success")) {
				// neither error nor success:
				throw new TorvariaException(6);
			}

		} catch (MalformedURLException e) {
			throw new TorvariaException(24);
		}

	}

	/**
	 * A null token or userKey skips that comparison; any exception while reading preferences
	 * counts as not registered.
	 */
	private boolean hasBeenRegistered(String token, String userKey, int parametersChecksum, Context _ctx) {
		if (mIntegrationKey == null)
			return false;
		SharedPreferences app_preferences = _ctx.getSharedPreferences(mIntegrationKey, Context.MODE_PRIVATE);
		try {
			if (token != null && !token.equals(app_preferences.getString(ANDROID_SHARED_PREFERENCE_PREFIX + "registrationToken", null))) {
				return false;
			}
			if (userKey != null && !userKey.equals(app_preferences.getString(ANDROID_SHARED_PREFERENCE_PREFIX + "userKey", null))) {
				return false;
			}
			// The stored checksum defaults to 0 when none was saved.
			return parametersChecksum == app_preferences.getInt(ANDROID_SHARED_PREFERENCE_PREFIX + "additionalParameters", 0);

		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Registers or updates an user device.
	 * 
	 * @param token
	 *            The registration token. Might be <i>null</i>.
	 * @param userKey
	 *            An identifier for the current user. Might be <i>null</i> if no
	 *            key is available.
	 * @param additionalParameters
	 *            A map of additional parameters. Might be <i>null</i>.
	 * @param ctx
	 *            The context used to read device information and preferences.
	 * @throws TorvariaException
	 *             An internal exception.
	 * @throws IOException
	 *             A network error.
	 */
	public void registerDevice(String token, String userKey, Map<String, Object> additionalParameters, Context ctx) throws TorvariaException, IOException {
		// A null map becomes empty so serialization and the checksum are still defined.
		if (additionalParameters == null) {
			additionalParameters = new HashMap<String, Object>();
		}

		String params = MapSerializer.serializeMap(additionalParameters);
		// The checksum is the serialized parameters' hashCode, so changed parameters force a new
		// registration.
		int checksum = params.hashCode();

		// Without an integration key registration returns silently, while httpPostSendData would
		// throw code 23.
		if (mIntegrationKey == null) {
			return;
		}

		if (hasBeenRegistered(token, userKey, checksum, ctx))
			return;

		Map<String, String> fields = new HashMap<String, String>();

		if (token != null) {
			fields.put("registrationToken", token);
		}
		fields.put("mobileAppUuid", mIntegrationKey);
		if (userKey != null) {
			fields.put("userKey", userKey);
		}
		fields.put("deviceImei", getUniqueDeviceId(ctx));
		fields.put("deviceName", Build.DEVICE);
		fields.put("deviceModel", Build.MODEL);
		fields.put("deviceBrand", Build.BRAND);
		fields.put("deviceManufacturer", Build.MANUFACTURER);
		fields.put("osName", "android");
		fields.put("osVersion", Build.VERSION.RELEASE);
		fields.put("osLanguage", ctx.getResources().getConfiguration().locale.getDisplayName());
		fields.put("additionalParams", params);

		// Preferences are written only after this returns, since any failure throws, so a failed
		// registration is retried on the next call.
		httpPostSendData(fields, JSSP_REGISTER);

		// The preferences file is named by the integration key, so each key keeps its own
		// registration state.
		SharedPreferences app_preferences = ctx.getSharedPreferences(mIntegrationKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor app_prefs_editor = app_preferences.edit();
		if (token != null) {
			app_prefs_editor.putString(ANDROID_SHARED_PREFERENCE_PREFIX + "registrationToken", token);
		}
		if (userKey != null) {
			app_prefs_editor.putString(ANDROID_SHARED_PREFERENCE_PREFIX + "userKey", userKey);
		}
		if (params != null) {
			app_prefs_editor.putInt(ANDROID_SHARED_PREFERENCE_PREFIX + "additionalParameters", checksum);
		}
		app_prefs_editor.commit();

	}

	/**
	 * Logs an event in Torvaria as "open" event.
	 * 
	 * @param eventId
	 *            The event identifier.
	 * @param trackingInfo
	 *            The tracking information (given in the received push).
	 * @throws TorvariaException
	 *             An internal exception.
	 * @throws IOException
	 *             A network error.
	 */
	public void notifyOpening(Integer eventId, String trackingInfo) throws TorvariaException, IOException {
		track(eventId, trackingInfo, 2);
	}

	/**
	 * Logs an event in Torvaria as "receive" event.
	 * 
	 * @param eventId
	 *            The event identifier.
	 * @param trackingInfo
	 *            The tracking information (given in the received push).
	 * @throws TorvariaException
	 *             An internal exception.
	 * @throws IOException
	 *             A network error.
	 */
	public void notifyReceive(Integer eventId, String trackingInfo) throws TorvariaException, IOException {
		track(eventId, trackingInfo, 1);
	}

	/**
	 * Type 1 marks a receive and type 2 an open.
	 */
	private void track(Integer eventId, String trackingInfo, Integer type) throws TorvariaException, IOException {
		if (mTrackingHost == null) {
			throw new TorvariaException(21);
		}

		String urls = getTrackingHost() + TRACKING_URL + "?id=h" + Integer.toHexString(eventId) + "," + trackingInfo + "," + type;

		HttpURLConnection httpCon;
		try {
			httpCon = (HttpURLConnection) new URL(urls).openConnection();
			httpCon.setRequestMethod("GET");
			// Reading the response code makes the GET run; status and body are ignored, so a
			// server error does not throw here.
			try {
				httpCon.getResponseCode();
			} finally {
				httpCon.disconnect();
			}
		} catch (MalformedURLException e) {
			throw new TorvariaException(24);
		}

	}

}
