// Stand-in for Fabric (crash-reporting SDK, not served here): it hands the context to each kit it starts.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
	private static Fabric singleton;

	public static Fabric with(Context context, Kit... kits) {
		if (singleton == null) {
			singleton = new Fabric();
		}
		for (Kit kit : kits) {
			kit.context = context.getApplicationContext();
		}
		return singleton;
	}
}
