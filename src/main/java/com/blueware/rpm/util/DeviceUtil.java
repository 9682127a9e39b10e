/*
 * Reads the screen size in pixels from the activity's display metrics.
 */
package com.blueware.rpm.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Size;

public class DeviceUtil {

	/**
	 * 屏幕的宽高（像素）
	 */
	public static Size getScreenSize(Activity activity) {
		// android.util.Size exists only from API level 21.
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		return new Size(dm.widthPixels, dm.heightPixels);
	}
}
