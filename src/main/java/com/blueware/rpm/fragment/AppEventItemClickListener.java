/*
 * Opens AppEventTraceActivity for the tapped row of the app-event list, passing that row's
 * APPEventItemBean as "appEventBean" and the fragment's applicationId as "applicationId".
 */
package com.blueware.rpm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.blueware.rpm.activity.AppEventTraceActivity;
import com.blueware.rpm.bean.APPEventItemBean;

class AppEventItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final AppEventListFragment fragment;
    AppEventItemClickListener(AppEventListFragment appEventListFragment)
    {
        fragment = appEventListFragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes fragment.list directly, so that list must stay in the same order as the
        // rows on screen.
        APPEventItemBean bean = fragment.list.get(position);
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), AppEventTraceActivity.class);
        // Putting the bean into the Intent this way requires APPEventItemBean to be Serializable
        // or Parcelable.
        intent.putExtra("appEventBean", bean);
        intent.putExtra("applicationId", fragment.applicationId);
        fragment.startActivity(intent);
    }
}
