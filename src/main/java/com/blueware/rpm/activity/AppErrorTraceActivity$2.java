package com.blueware.rpm.activity;

import android.view.View;

class AppErrorTraceActivity$2 implements View.OnClickListener {
    final AppErrorTraceActivity this$0;

    AppErrorTraceActivity$2(AppErrorTraceActivity appErrorTraceActivity) {
        this.this$0 = appErrorTraceActivity;
    }

    /**
     * The popup is closed first so that showing it again never stacks two windows.
     */
    public void onClick(View v) {
        this.this$0.closePopWindow();
        this.this$0.showPopWindow();
    }
}
