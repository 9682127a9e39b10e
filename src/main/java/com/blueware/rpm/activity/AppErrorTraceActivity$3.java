package com.blueware.rpm.activity;

import android.text.TextUtils;
import android.view.View;

class AppErrorTraceActivity$3 implements View.OnClickListener {
    final AppErrorTraceActivity this$0;

    AppErrorTraceActivity$3(AppErrorTraceActivity appErrorTraceActivity) {
        this.this$0 = appErrorTraceActivity;
    }

    /**
     * flag true means the message is collapsed to two lines; each tap switches between collapsed
     * and fully expanded.
     */
    public void onClick(View v) {
        if (this.this$0.flag) {
            this.this$0.flag = false;
            this.this$0.TV_trace_message.setEllipsize(null);
            this.this$0.TV_trace_message.setSingleLine(false);
            return;
        }
        this.this$0.flag = true;
        this.this$0.TV_trace_message.setLines(2);
        this.this$0.TV_trace_message.setEllipsize(TextUtils.TruncateAt.END);
    }
}
