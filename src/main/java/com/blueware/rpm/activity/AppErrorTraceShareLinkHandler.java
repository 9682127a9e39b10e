/*
 * Completes a share from AppErrorTraceActivity once the share-token request returns. The token
 * becomes a link in activity.token, and type then picks the target: 0 and 1 go through sendToWX,
 * and 2 opens a plain text share.
 */
package com.blueware.rpm.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.util.APPUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class AppErrorTraceShareLinkHandler extends AsyncHttpResponseHandler {
    final AppErrorTraceActivity activity;
    private final int type;
    private final Drawable draw;

    AppErrorTraceShareLinkHandler(AppErrorTraceActivity appErrorTraceActivity, int type, Drawable drawable) {
        this.activity = appErrorTraceActivity;
        this.type = type;
        this.draw = drawable;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
        this.activity.token = "";
    }

    public void onFinish() {
        super.onFinish();
        // onFinish runs after both onSuccess and onFailure, so the dialog closes either way.
        this.activity.progressDialog.dismiss();
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        String xtoken = new String(responseBytes);
        if (!xtoken.equals("")) {
            // A body xyz gives APPConfig.OVERVIEW + "share?id=xyz".
            this.activity.token = APPConfig.OVERVIEW + "share?id=" + xtoken;
        } else {
            this.activity.token = "";
        }
        switch (this.type) {
            case 0:
                // Type 0 passes 1 and type 1 passes 0 as sendToWX's second argument. draw must be
                // a BitmapDrawable or the cast throws, and an empty token is replaced by a fixed
                // fallback link.
                APPUtils.sendToWX(BlueWareApplication.getInstance().getWxapi(), 1, this.activity, ((BitmapDrawable) this.draw).getBitmap(), this.activity.startTime, this.activity.exceptionClass, this.activity.token.equals("") ? "http://www.apm-portal.example" : this.activity.token);
                return;
            case 1:
                APPUtils.sendToWX(BlueWareApplication.getInstance().getWxapi(), 0, this.activity, ((BitmapDrawable) this.draw).getBitmap(), this.activity.startTime, this.activity.exceptionClass, this.activity.token.equals("") ? "http://www.apm-portal.example" : this.activity.token);
                return;
            case 2:
                // startTime, path and exceptionClass are joined with no separator, and the token
                // is not used.
                APPUtils.shareMsg(this.activity, "分享", "MonitorApp--stackTrace", this.activity.startTime + this.activity.path + this.activity.exceptionClass, null);
                return;
            default:
                return;
        }
    }
}
