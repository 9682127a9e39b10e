/*
 * Stand-in for the share-to-chat SDK's API object (not served by any registry): sending starts
 * an Intent for the chat app's package carrying the message, so a run can see it.
 */
package com.tencent.mm.sdk.d;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

public class a {

	public static final String CHAT_PACKAGE = "com.tencent.mm";

	private final Context context;

	a(Context context) {
		this.context = context;
	}

	/** Registers the app id with the chat app; nothing to register with here. */
	public boolean a(String appId) {
		return true;
	}

	/** Sends a web page message to a chat scene (0 friends, 1 moments). */
	public boolean a(String title, String description, String url, Bitmap thumb, int scene) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(CHAT_PACKAGE);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TITLE, title);
		intent.putExtra(Intent.EXTRA_TEXT, description);
		intent.putExtra("url", url);
		intent.putExtra("scene", scene);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}
}
