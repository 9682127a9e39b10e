package com.blueware.rpm.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.blueware.rpm.activity.SplashActivity;
import com.blueware.rpm.common.UIUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Loads the throughput (cpm) chart data into slot 1 of the chart fragment's adapter.
 */
class AppEventChartResponseThroughputHandler extends AsyncHttpResponseHandler
{
    final AppEventChartFragment fragment;

    AppEventChartResponseThroughputHandler(AppEventChartFragment appeventchartfragment)
    {
        super();
        fragment = appeventchartfragment;
    }

    public void onFailure(int i, Header aheader[], byte abyte0[], Throwable throwable)
    {
        UIUtils.showToast(fragment.getActivity(), "\u52A0\u8F7D\u5931\u8D25", Toast.LENGTH_SHORT);
        fragment.Through_successString = null;
        Intent intent = new Intent(fragment.getActivity(), SplashActivity.class);
        fragment.startActivity(intent);
    }

    public void onSuccess(int i, Header aheader[], byte abyte0[])
    {
        // Decoded with the platform default charset.
        String s = new String(abyte0);
        fragment.Through_successString = s;
        try
        {
            fragment.getData(fragment.Through_successString, "\u541E\u5410\u91CF(cpm)", 1);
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
