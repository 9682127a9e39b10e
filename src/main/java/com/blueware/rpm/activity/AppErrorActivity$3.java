package com.blueware.rpm.activity;

import android.content.Intent;

import com.blueware.rpm.common.UIUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class AppErrorActivity$3 extends AsyncHttpResponseHandler {
    final AppErrorActivity this$0;

    AppErrorActivity$3(AppErrorActivity appErrorActivity) {
        this.this$0 = appErrorActivity;
    }

    /**
     * A failure clears the cached response and returns to the splash screen.
     */
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
        UIUtils.showToast(this.this$0.context, "加载失败", 0);
        this.this$0.successString = null;
        Intent intent = new Intent(this.this$0, SplashActivity.class);
        this.this$0.startActivity(intent);
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        // Decoded with the platform default charset; getData then parses this string.
        this.this$0.successString = new String(responseBytes);
        this.this$0.getData();
    }
}
