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

    StatusCountHandler(StatusCountFragment statuscountfragment)
    {
        super();
        fragment = statuscountfragment;
    }

    public void onFailure(int i, Header aheader[], byte abyte0[], Throwable throwable)
    {
        UIUtils.showToast(fragment.view.getContext(), "加载失败", Toast.LENGTH_SHORT);
    }

    public void onSuccess(int i, Header aheader[], byte abyte0[])
    {
        MainColorLineBean bean = GsonInstrumentation.fromJson(new Gson(), new String(abyte0), MainColorLineBean.class);
        fragment.showCounts(bean);
    }
}
