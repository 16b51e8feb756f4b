// Stand-in for Google Analytics' logger (analytics service, not served here).
package com.google.android.gms.analytics;

public class Logger {
	private int logLevel;

	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}

	public static class LogLevel {
		public static final int VERBOSE = 0;
	}
}
