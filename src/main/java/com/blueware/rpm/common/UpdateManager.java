/*
 * Checks for a newer app version by fetching APPConfig.OVERVIEW plus "version/json" and comparing
 * its versionCode with the installed package's. A lazily created shared UpdateManager starts the
 * request. VersionHandler is both the HTTP callback and the dialog's download-button listener: it
 * stores the url, shows a CustomAlertDialog with versionName and log, and fires an ACTION_VIEW
 * intent on confirm.
 */
package com.blueware.rpm.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.util.HttpUtil;
import com.blueware.rpm.widget.CustomAlertDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 检查新版本：服务器的 versionCode 大于本机时提示下载
 */
public class UpdateManager {

	private static UpdateManager updateManager;

	public static UpdateManager getUpdateManager() {
		if (updateManager == null) {
			updateManager = new UpdateManager();
		}
		return updateManager;
	}

	/**
	 * @param isShowMsg 为 true 时，没有新版本或检查失败也提示
	 */
	public void checkAppUpdate(Context context, boolean isShowMsg) {
		HttpUtil.get(context, APPConfig.OVERVIEW + "version/json", new VersionHandler(context, isShowMsg));
	}

	static class VersionHandler extends AsyncHttpResponseHandler implements DialogInterface.OnClickListener {

		final Context context;
		final boolean isShowMsg;
		String downloadUrl;

		VersionHandler(Context context, boolean isShowMsg) {
			this.context = context;
			this.isShowMsg = isShowMsg;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				// new String(bytes) decodes the body with the platform default charset.
				JSONObject version = JSONObjectInstrumentation.init(new String(responseBody));
				int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
				// Strictly greater, so equal codes count as up to date: a server 5 against an
				// installed 5 shows no dialog.
				if (version.getInt("versionCode") > current) {
					// Kept on the handler because onClick runs later and needs it.
					downloadUrl = version.getString("url");
					CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context);
					builder.setTitle("发现新版本 " + version.optString("versionName"));
					builder.setMessage(version.optString("log"));
					builder.setPositiveButton("立即下载", this);
					// A null listener lets this button simply dismiss the dialog.
					builder.setNegativeButton("以后再说", null);
					builder.create().show();
				} else if (isShowMsg) {
					UIUtils.showToast(context, "已经是最新版本", Toast.LENGTH_SHORT);
				}
			} catch (Exception e) {
				// A parse error, a missing key or NameNotFoundException all go to onFailure, so
				// the user sees the failure toast only when isShowMsg is true.
				onFailure(statusCode, headers, responseBody, e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			if (isShowMsg) {
				UIUtils.showToast(context, "检查更新失败", Toast.LENGTH_SHORT);
			}
		}

		/**
		 * 确认下载：在浏览器中打开下载地址
		 */
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// downloadUrl is set in onSuccess before the dialog is shown, so it is non-null
			// whenever this button can be pressed.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
		}
	}
}
