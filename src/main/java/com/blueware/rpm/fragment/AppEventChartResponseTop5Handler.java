/*
 * Handles the raw byte response of the top-5 execution time chart request for
 * AppEventChartFragment. On success, the bytes are kept in Resp_successString and passed to
 * getData with a chart title and index 0, and the cda adapter is refreshed. An exception from
 * either call starts SplashActivity. On failure, a toast is shown, the string is cleared and
 * SplashActivity is started.
 */
package com.blueware.rpm.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.blueware.rpm.activity.SplashActivity;
import com.blueware.rpm.common.UIUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class AppEventChartResponseTop5Handler extends AsyncHttpResponseHandler
{
        AppEventChartResponseTop5Handler(AppEventChartFragment appEventChartFragment)
    {
        super();
        fragment = appEventChartFragment;
    }
    /**
     * The fragment whose Resp_successString and cda this handler updates; it is assigned in the
     * constructor above even though it is declared below it.
     */
    final AppEventChartFragment fragment;

    public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable)
    {
        UIUtils.showToast(fragment.getActivity(), "\u52A0\u8F7D\u5931\u8D25", Toast.LENGTH_SHORT);
        fragment.Resp_successString = null;
        Intent intent = new Intent(fragment.getActivity(), SplashActivity.class);
        fragment.startActivity(intent);
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes)
    {
        fragment.Resp_successString = new String(responseBytes);
        try
        {
            fragment.getData(fragment.Resp_successString, "\u6267\u884C\u65F6\u95F4TOP5(ms)", 0);
            fragment.cda.notifyDataSetChanged();
            return;
        }
        catch(Exception exception)
        {
            Intent intent = new Intent(fragment.getActivity(), SplashActivity.class);
            fragment.startActivity(intent);
        }
    }
}
