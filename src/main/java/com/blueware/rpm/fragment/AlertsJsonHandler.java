/*
 * Receives the JSON array response of a request made for AlertsFragment and passes the result to
 * that fragment. On success, the array's text is stored in the fragment's successString and
 * getData() is called after it, so getData can read that field. On failure, a short toast is
 * shown, successString is cleared and SplashActivity is started. Both callbacks return early when
 * the fragment has no activity.
 */
package com.blueware.rpm.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.blueware.rpm.activity.SplashActivity;
import com.blueware.rpm.common.UIUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;

class AlertsJsonHandler extends JsonHttpResponseHandler
{
    final AlertsFragment fragment;

    AlertsJsonHandler(AlertsFragment alertsFragment)
    {
        super();
        fragment = alertsFragment;
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse)
    {
        // getActivity() returns null once the fragment is detached: nothing is left to show.
        if(fragment.getActivity() == null)
            return;
        UIUtils.showToast(fragment.getActivity(), "\u52A0\u8F7D\u5931\u8D25", Toast.LENGTH_SHORT);
        // Cleared so that an earlier successful response does not stay stored after this failed
        // load.
        fragment.successString = null;
        Intent intent = new Intent(fragment.getActivity(), SplashActivity.class);
        fragment.startActivity(intent);
    }

    public void onSuccess(int statusCode, Header[] headers, JSONArray response)
    {
        if(fragment.getActivity() == null)
            return;
        String s = !(response instanceof JSONArray) ? response.toString()
                : JSONArrayInstrumentation.toString(response);
        // Stored before getData() runs so that getData reads this response and not an older one.
        fragment.successString = s;
        fragment.getData();
    }
}
