// Stand-in for Fabric's kit base class (the crash-reporting SDK is not served here): a kit that Fabric starts.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
	protected Context context;

	public Context getContext() {
		return context;
	}
}
