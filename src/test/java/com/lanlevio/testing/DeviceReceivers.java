package com.lanlevio.testing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands a receiver that an activity registered the activity itself as its context, as a device does
 * (Robolectric hands it the activity's base context). AndroidHost sets the base context's outer context.
 */
@Implements(BroadcastReceiver.class)
public class DeviceReceivers extends ShadowBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
		if (context.getClass().getName().equals("android.app.ContextImpl")) {
			context = ReflectionHelpers.callInstanceMethod(context, "getOuterContext");
		}
		super.onReceive(context, intent, abort);
	}
}
