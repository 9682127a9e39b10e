/*
 * Stand-in for the share-to-chat SDK's API factory (not served by any registry).
 */
package com.tencent.mm.sdk.d;

import android.content.Context;

public class b {

	public static a a(Context context, String appId, boolean checkSignature) {
		return new a(context);
	}
}
