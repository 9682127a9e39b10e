package com.blueware.rpm.activity;

import android.view.View;

/**
 * Close button; it finishes the trace screen instead of going back through history.
 */
class AppErrorTraceActivity$1 implements View.OnClickListener {
    final AppErrorTraceActivity this$0;

    AppErrorTraceActivity$1(AppErrorTraceActivity appErrorTraceActivity) {
        this.this$0 = appErrorTraceActivity;
    }

    public void onClick(View v) {
        this.this$0.finish();
    }
}
