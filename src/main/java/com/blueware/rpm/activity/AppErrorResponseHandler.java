/*
 * Receives AppErrorActivity's raw response bytes. On success the body becomes successString and
 * getData() runs. On failure successString is cleared, a short toast is shown and SplashActivity
 * is started.
 */
package com.blueware.rpm.activity;

import android.content.Intent;
import android.widget.Toast;

import com.blueware.rpm.common.UIUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class AppErrorResponseHandler extends AsyncHttpResponseHandler {
    final AppErrorActivity activity;

    AppErrorResponseHandler(AppErrorActivity appErrorActivity) {
        this.activity = appErrorActivity;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
        UIUtils.showToast(this.activity.context, "加载失败", Toast.LENGTH_SHORT);
        this.activity.successString = null;
        Intent intent = new Intent(this.activity, SplashActivity.class);
        this.activity.startActivity(intent);
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        // new String(bytes) decodes with the platform's default charset.
        this.activity.successString = new String(responseBytes);
        this.activity.getData();
    }
}
