package com.blueware.rpm.activity;

import android.view.View;
import android.widget.AdapterView;

class AppErrorTraceActivity$7 implements AdapterView.OnItemClickListener {
    final AppErrorTraceActivity this$0;

    AppErrorTraceActivity$7(AppErrorTraceActivity appErrorTraceActivity) {
        this.this$0 = appErrorTraceActivity;
    }

    /**
     * The popup closes before sharing; position picks the share target.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.this$0.closePopWindow();
        this.this$0.shareInfo(position);
    }
}
