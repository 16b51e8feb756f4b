package com.torvaria.android.v1;

/**
 * An error of the Torvaria API, identified by its code (see TorvariaExceptionDesc).
 */
public class TorvariaException extends Exception {
	private static final long serialVersionUID = 1L;

	public TorvariaException(int errorCode) {
		super(TorvariaExceptionDesc.getErrorDesc(errorCode));
	}

	/**
	 * The detail, e.g. the HTTP status message, is appended to the code's description.
	 */
	public TorvariaException(int errorCode, String detail) {
		super(TorvariaExceptionDesc.getErrorDesc(errorCode) + ": " + detail);
	}
}
