/*
 * Handles AppAlertActivity's JSON array response. On success the array is stored as text in the
 * activity's successString and getData() is called. On failure successString is cleared, a short
 * toast is shown and SplashActivity is started.
 */
package com.blueware.rpm.activity;

import android.content.Intent;
import android.widget.Toast;

import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.blueware.rpm.common.UIUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;

class AppAlertResponseHandler extends JsonHttpResponseHandler {
    final AppAlertActivity activity;

    AppAlertResponseHandler(AppAlertActivity appAlertActivity) {
        this.activity = appAlertActivity;
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        UIUtils.showToast(this.activity, "加载失败", Toast.LENGTH_SHORT);
        // Cleared so the activity keeps no text from an earlier successful load.
        this.activity.successString = null;
        Intent intent = new Intent(this.activity, SplashActivity.class);
        this.activity.startActivity(intent);
    }

    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        // The text is stored in successString before getData() is called.
        this.activity.successString = response instanceof JSONArray ? JSONArrayInstrumentation.toString(response) : response.toString();
        this.activity.getData();
    }
}
