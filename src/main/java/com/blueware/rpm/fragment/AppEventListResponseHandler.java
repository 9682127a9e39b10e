/*
 * Receives the app-event list response for AppEventListFragment. On success, it stores the body in
 * successString, empties the fragment's list, and calls getData with the current orderBy so the
 * list is rebuilt from that string; any exception from getData starts SplashActivity. On failure,
 * it shows a toast, clears successString and starts SplashActivity.
 */
package com.blueware.rpm.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.blueware.rpm.activity.SplashActivity;
import com.blueware.rpm.common.UIUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class AppEventListResponseHandler extends AsyncHttpResponseHandler
{
    final AppEventListFragment fragment;

    AppEventListResponseHandler(AppEventListFragment appEventListFragment)
    {
        super();
        fragment = appEventListFragment;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable)
    {
        UIUtils.showToast(fragment.getActivity(), "\u52A0\u8F7D\u5931\u8D25", Toast.LENGTH_SHORT);
        fragment.successString = null;
        Intent intent = new Intent(fragment.getActivity(), SplashActivity.class);
        fragment.startActivity(intent);
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes)
    {
        fragment.successString = new String(responseBytes);
        // Emptied before getData runs so that rows from an earlier response do not remain; if
        // getData throws, the list stays empty.
        fragment.list.clear();
        try
        {
            fragment.getData(fragment.orderBy);
            return;
        }
        catch(Exception exception)
        {
            Intent intent = new Intent(fragment.getActivity(), SplashActivity.class);
            fragment.startActivity(intent);
        }
    }
}
