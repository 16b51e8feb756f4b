/*
 * Maps numeric Torvaria error codes to fixed English descriptions. The table is a SparseArray
 * built lazily on the first lookup; both getErrorDesc overloads end in the synchronized one, so
 * the table is filled once before any read. Codes not in the table, such as 4 or 5, fall back to a
 * caller-given default or a generic unknown-error message.
 */
package com.torvaria.android.v1;

import android.util.SparseArray;

/**
 * This class define static fields for access to some common error descriptions.
 * 
 * @see TorvariaException
 */
class TorvariaExceptionDesc {
	public final static String E_MALFORMED_RESPONSE_STR = "The server returned a malformed response";
	public final static String E_HTTP_FAULT_STR = "The HTTP server returned an HTTP error code";
	public final static String E_UNKNOW_INTEGRATION_KEY_STR = "Torvaria doesn't know this integration key (application uuid)";
	public final static String E_MISSING_APP_UUID_STR = "Torvaria integration key (application uuid) is missing";
	public final static String E_REQUEST_TIMEOUT_STR = "The request duration exceeded that of the timeout";
	public final static String E_REQUEST_CANCELLED_STR = "The request was cancelled by the application";
	public final static String E_REQUEST_INTERRUPTED_STR = "The request was interrupted by the application";
	public final static String E_REQUEST_FAULT_STR = "Error during the request";
	public final static String E_INTERNAL_ERROR_STR = "Internal error";
	public final static String E_MISSING_PARAMETER_STR = "A parameter is missing";
	public final static String E_MISFORMATED_REQUEST_STR = "Misformated request";
	public final static String E_MISSING_MARKETING_SERVER_HOST_STR = "Torvaria marketing server host is missing";
	public final static String E_MISSING_TRACKING_SERVER_HOST_STR = "Torvaria tracking server host is missing";
	private static final String E_UNKNOW_MSG = "Unknow error ";

	/**
	 * Null until the first getErrorDesc call; only initErrorMap assigns it.
	 */
	private static SparseArray<String> errorDesc;

	public static synchronized String getErrorDesc(Integer code, String defaultDesc) {
		if (errorDesc == null) {
			initErrorMap();
		}

		// The Integer code is unboxed here, so a null code throws NullPointerException rather than
		// returning the default.
		return errorDesc.get(code, defaultDesc);
	}

	/**
	 * Without a caller default, unknown codes yield the generic unknown-error text, which ends in
	 * a space.
	 */
	public static String getErrorDesc(Integer code) {
		return getErrorDesc(code, E_UNKNOW_MSG);

	}

	/**
	 * Fills the 13 known codes; it runs only under the class lock taken by the synchronized
	 * getErrorDesc, so callers never see a half-built table.
	 */
	private static void initErrorMap() {
		errorDesc = new SparseArray<String>();
		errorDesc.put(1, E_UNKNOW_INTEGRATION_KEY_STR);
		errorDesc.put(2, E_MISSING_PARAMETER_STR);
		errorDesc.put(3, E_INTERNAL_ERROR_STR);
		errorDesc.put(6, E_MISFORMATED_REQUEST_STR);
		errorDesc.put(7, E_HTTP_FAULT_STR);
		errorDesc.put(8, E_MALFORMED_RESPONSE_STR);
		errorDesc.put(20, E_MISSING_MARKETING_SERVER_HOST_STR);
		errorDesc.put(21, E_MISSING_TRACKING_SERVER_HOST_STR);
		errorDesc.put(23, E_MISSING_APP_UUID_STR);
		errorDesc.put(30, E_REQUEST_TIMEOUT_STR);
		errorDesc.put(31, E_REQUEST_CANCELLED_STR);
		errorDesc.put(32, E_REQUEST_INTERRUPTED_STR);
		errorDesc.put(33, E_REQUEST_FAULT_STR);

	}
}
