/*
 * Opens AppContentActivity for the tapped application, passing the ApplicationBean at that
 * position as the "bean" extra.
 */
package com.blueware.rpm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.blueware.rpm.activity.AppContentActivity;
import com.blueware.rpm.bean.ApplicationBean;

class ApplicationItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final ApplicationFragment fragment;

    ApplicationItemClickListener(ApplicationFragment applicationFragment)
    {
        fragment = applicationFragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes fragment.list, the list that ApplicationResponseHandler refills, so it
        // must match the order of the rows on screen.
        ApplicationBean bean = fragment.list.get(position);
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), AppContentActivity.class);
        intent.putExtra("bean", bean);
        fragment.startActivity(intent);
    }
}
