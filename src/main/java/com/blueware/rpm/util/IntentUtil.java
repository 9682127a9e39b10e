/*
 * Starts an activity of the given class, adding each name/value pair to the Intent as a String
 * extra, and then plays the zoom enter and exit animations.
 */
package com.blueware.rpm.util;

import android.app.Activity;
import android.content.Intent;

import com.blueware.rpm.R;

import org.apache.http.message.BasicNameValuePair;

public class IntentUtil {
	
	public static void start_activity(Activity activity, Class<?> cls, BasicNameValuePair... name) {
		Intent intent = new Intent();
		intent.setClass(activity, cls);
		for (int i = 0; i < name.length; i++) {
			intent.putExtra(name[i].getName(), name[i].getValue());
		}
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

}
