/*
 * Stand-in for the push service's client (not served by any registry): keeps the registered
 * account in its own preferences file and clears it on unregister.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

	public static final String PREFS = "xgpush";

	public static void registerPush(Context context, String account) {
		context.getSharedPreferences(PREFS, 0).edit().putString("account", account).commit();
	}

	public static void unregisterPush(Context context) {
		context.getSharedPreferences(PREFS, 0).edit().remove("account").commit();
	}
}
