/*
 * Handles the overview response for StatusCountFragment: on success it parses the body into
 * MainColorLineBean and passes it to showCounts, and on failure it shows a short toast. The
 * fragment's view must be set before either callback runs, because both use it.
 */
package com.blueware.rpm.fragment;

import android.widget.Toast;

import com.blueware.agent.android.instrumentation.GsonInstrumentation;
import com.blueware.rpm.bean.MainColorLineBean;
import com.blueware.rpm.common.UIUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Reads the overview counts and hands them to the status count fragment.
 */
class StatusCountHandler extends AsyncHttpResponseHandler
{
    final StatusCountFragment fragment;

    StatusCountHandler(StatusCountFragment statusCountFragment)
    {
        super();
        fragment = statusCountFragment;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable)
    {
        // The toast takes its context from the fragment's view rather than from an activity.
        UIUtils.showToast(fragment.view.getContext(), "加载失败", Toast.LENGTH_SHORT);
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes)
    {
        // The body bytes are decoded with the platform's default charset before parsing.
        MainColorLineBean bean = GsonInstrumentation.fromJson(new Gson(), new String(responseBytes), MainColorLineBean.class);
        fragment.showCounts(bean);
    }
}
