/*
 * Handles the raw byte response of the throughput chart request for AppEventChartFragment. On
 * success, the bytes become a string in Through_successString. That string is passed to getData
 * with a chart title and index 1, then the fragment's cda adapter is refreshed. Any exception
 * thrown there sends the user to SplashActivity. On failure, a toast is shown, the string is
 * cleared and SplashActivity is started.
 */
package com.blueware.rpm.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.blueware.rpm.activity.SplashActivity;
import com.blueware.rpm.common.UIUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class AppEventChartResponseThroughputHandler extends AsyncHttpResponseHandler
{
    final AppEventChartFragment fragment;

    AppEventChartResponseThroughputHandler(AppEventChartFragment appEventChartFragment)
    {
        super();
        fragment = appEventChartFragment;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable)
    {
        UIUtils.showToast(fragment.getActivity(), "\u52A0\u8F7D\u5931\u8D25", Toast.LENGTH_SHORT);
        fragment.Through_successString = null;
        Intent intent = new Intent(fragment.getActivity(), SplashActivity.class);
        fragment.startActivity(intent);
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes)
    {
        // new String(byte[]) decodes the bytes with the platform default charset.
        fragment.Through_successString = new String(responseBytes);
        try
        {
            fragment.getData(fragment.Through_successString, "\u541E\u5410\u91CF(cpm)", 1);
            // The adapter is notified only after getData has returned, so it sees whatever getData
            // changed.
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
