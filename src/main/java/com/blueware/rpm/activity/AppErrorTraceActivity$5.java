package com.blueware.rpm.activity;

import android.view.View;

/**
 * Dismisses the share popup.
 */
class AppErrorTraceActivity$5 implements View.OnClickListener {
    final AppErrorTraceActivity this$0;

    AppErrorTraceActivity$5(AppErrorTraceActivity appErrorTraceActivity) {
        this.this$0 = appErrorTraceActivity;
    }

    public void onClick(View v) {
        this.this$0.closePopWindow();
    }
}
