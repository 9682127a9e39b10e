/*
 * Toggles the error message between its collapsed and full form on each click, using the
 * activity's flag as the current state. When flag is true, it clears it, removes the ellipsis and
 * allows many lines. Otherwise it sets flag, limits the text to two lines and ends it with an
 * ellipsis.
 */
package com.blueware.rpm.activity;

import android.text.TextUtils;
import android.view.View;

class AppErrorTraceMessageClickListener implements View.OnClickListener {
    final AppErrorTraceActivity activity;

    AppErrorTraceMessageClickListener(AppErrorTraceActivity appErrorTraceActivity) {
        this.activity = appErrorTraceActivity;
    }

    public void onClick(View v) {
        if (this.activity.flag) {
            this.activity.flag = false;
            this.activity.TV_trace_message.setEllipsize(null);
            this.activity.TV_trace_message.setSingleLine(false);
            return;
        }
        this.activity.flag = true;
        this.activity.TV_trace_message.setLines(2);
        this.activity.TV_trace_message.setEllipsize(TextUtils.TruncateAt.END);
    }
}
