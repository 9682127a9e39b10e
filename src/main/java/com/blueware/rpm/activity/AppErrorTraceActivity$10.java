package com.blueware.rpm.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.util.APPUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Handles the share-link request. type picks the target: 0 and 1 share to WeChat with scenes 1 and
 * 0, 2 shares as plain text.
 */
class AppErrorTraceActivity$10 extends AsyncHttpResponseHandler {
    final AppErrorTraceActivity this$0;
    private final int type;
    private final Drawable val$draw;

    AppErrorTraceActivity$10(AppErrorTraceActivity appErrorTraceActivity, int i, Drawable drawable) {
        this.this$0 = appErrorTraceActivity;
        this.type = i;
        this.val$draw = drawable;
    }

    /**
     * A failed request leaves token empty, but no share is sent.
     */
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
        this.this$0.token = "";
    }

    public void onFinish() {
        super.onFinish();
        // The progress dialog is dismissed after success or failure alike.
        this.this$0.progressDialog.dismiss();
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        String xtoken = new String(responseBytes);
        // An empty reply means no link, and the WeChat shares then fall back to the portal
        // address.
        if (!xtoken.equals("")) {
            this.this$0.token = String.valueOf(APPConfig.OVERVIEW) + "share?id=" + xtoken;
        } else {
            this.this$0.token = "";
        }
        switch (this.type) {
            case 0:
                // The drawable must be a BitmapDrawable or this cast throws.
                APPUtils.sendToWX(BlueWareApplication.getInstance().getWxapi(), 1, this.this$0, ((BitmapDrawable) this.val$draw).getBitmap(), this.this$0.startTime, this.this$0.exceptionClass, this.this$0.token.equals("") ? "http://www.apm-portal.example" : this.this$0.token);
                return;
            case 1:
                APPUtils.sendToWX(BlueWareApplication.getInstance().getWxapi(), 0, this.this$0, ((BitmapDrawable) this.val$draw).getBitmap(), this.this$0.startTime, this.this$0.exceptionClass, this.this$0.token.equals("") ? "http://www.apm-portal.example" : this.this$0.token);
                return;
            case 2:
                // The text share joins time, path and class with no separators and does not use
                // the token.
                APPUtils.shareMsg(this.this$0, "分享", "MonitorApp--stackTrace", String.valueOf(this.this$0.startTime) + this.this$0.path + this.this$0.exceptionClass, null);
                return;
            default:
                return;
        }
    }
}
