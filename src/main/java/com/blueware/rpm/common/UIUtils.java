package com.blueware.rpm.common;

import android.content.Context;
import android.widget.Toast;

public class UIUtils {

	public static Toast toast = null;

	/**
	 * Toast tips, cancelling the one shown before
	 *
	 * @param context
	 * @param msg
	 * @param duration
	 */

	public static void showToast(final Context context, CharSequence msg,
			int duration) {
		// Only one toast is kept; the previous one is cancelled so fast repeated calls replace the
		// message instead of queueing.
		if (toast != null) {
			toast.cancel();
			toast = null;
		}

		// The application context, so the kept toast holds no screen that has closed.
		toast = Toast.makeText(context.getApplicationContext(), msg, duration);
		toast.show();

	}

}
