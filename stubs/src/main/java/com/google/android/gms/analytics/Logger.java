// Stand-in for Google Analytics' logger (analytics service, not served here).
package com.google.android.gms.analytics;

public class Logger {
	public void setLogLevel(int logLevel) {
	}

	public static class LogLevel {
		public static final int VERBOSE = 0;
	}
}
