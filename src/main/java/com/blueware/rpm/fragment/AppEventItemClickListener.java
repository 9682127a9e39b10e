package com.blueware.rpm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.blueware.rpm.activity.AppEventTraceActivity;
import com.blueware.rpm.bean.APPEventItemBean;

/**
 * Opens the trace screen for the tapped event row.
 */
class AppEventItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final AppEventListFragment fragment;
    AppEventItemClickListener(AppEventListFragment appeventlistfragment)
    {
        fragment = appeventlistfragment;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The position indexes fragment.list directly, so the list has to match the adapter's
        // contents.
        APPEventItemBean bean = (APPEventItemBean)fragment.list.get(i);
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), AppEventTraceActivity.class);
        intent.putExtra("appEventBean", bean);
        // applicationId goes with the bean because the trace screen needs both.
        intent.putExtra("applicationId", fragment.applicationId);
        fragment.startActivity(intent);
    }
}
