package com.blueware.rpm.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog shown while data is fetched.
 */
public class CustomProgressDialog extends ProgressDialog {

	public CustomProgressDialog(Context context) {
		super(context);
	}

	/**
	 * A cancelable spinner with a short loading message.
	 */
	public static CustomProgressDialog createDialog(Context context) {
		CustomProgressDialog dialog = new CustomProgressDialog(context);
		dialog.setMessage("加载中...");
		dialog.setIndeterminate(true);
		// The back key dismisses it, so it may close before loading ends; callers cannot assume it
		// is still showing.
		dialog.setCancelable(true);
		return dialog;
	}
}
