/*
 * Handles a pick in the share grid. It starts closing the panel, then calls shareInfo with the
 * grid position unchanged as the share target.
 */
package com.blueware.rpm.activity;

import android.view.View;
import android.widget.AdapterView;

class AppErrorTraceShareItemClickListener implements AdapterView.OnItemClickListener {
    final AppErrorTraceActivity activity;

    AppErrorTraceShareItemClickListener(AppErrorTraceActivity appErrorTraceActivity) {
        this.activity = appErrorTraceActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.closePopWindow();
        this.activity.shareInfo(position);
    }
}
