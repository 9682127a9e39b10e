package com.blueware.rpm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.blueware.rpm.activity.AppContentActivity;
import com.blueware.rpm.bean.ApplicationBean;

/**
 * Opens AppContentActivity for the tapped application row.
 */
class ApplicationItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final ApplicationFragment fragment;

    ApplicationItemClickListener(ApplicationFragment applicationfragment)
    {
        fragment = applicationfragment;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The position indexes fragment.list directly, so the list must match the adapter.
        ApplicationBean bean = (ApplicationBean)fragment.list.get(i);
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), AppContentActivity.class);
        intent.putExtra("bean", bean);
        fragment.startActivity(intent);
    }
}
