/*
 * Handles the share button: it first starts closing any open share panel, then builds and shows a
 * new one.
 */
package com.blueware.rpm.activity;

import android.view.View;

class AppErrorTraceShareClickListener implements View.OnClickListener {
    final AppErrorTraceActivity activity;

    AppErrorTraceShareClickListener(AppErrorTraceActivity appErrorTraceActivity) {
        this.activity = appErrorTraceActivity;
    }

    public void onClick(View v) {
        this.activity.closePopWindow();
        this.activity.showPopWindow();
    }
}
