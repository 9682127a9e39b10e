/*
 * Two ways to share an error. One passes a short summary to the api object it is given; the other
 * opens the system share chooser with text and an optional image file.
 */
package com.blueware.rpm.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.mm.sdk.d.a;

import java.io.File;

public class APPUtils {

	/**
	 * 把错误分享到微信；scene 0 为好友，1 为朋友圈
	 */
	public static void sendToWX(a api, int scene, Context context, Bitmap thumb, String startTime,
			String exceptionClass, String url) {
		// The second text is startTime and exceptionClass joined by a single space; scene is
		// passed through unchanged.
		api.a(exceptionClass, startTime + " " + exceptionClass, url, thumb, scene);
	}

	/**
	 * 以系统分享面板分享文字，imagePath 不为空时附带图片
	 */
	public static void shareMsg(Context context, String chooserTitle, String subject, String text,
			String imagePath) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		if (StringUtil.isEmpty(imagePath)) {
			intent.setType("text/plain");
		} else {
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, chooserTitle));
	}
}
