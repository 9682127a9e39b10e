package com.blueware.rpm.activity;

import android.view.View;

/**
 * Dismisses the share popup.
 */
class AppErrorTracePopupClickListener implements View.OnClickListener {
    final AppErrorTraceActivity activity;

    AppErrorTracePopupClickListener(AppErrorTraceActivity appErrorTraceActivity) {
        this.activity = appErrorTraceActivity;
    }

    public void onClick(View v) {
        this.activity.closePopWindow();
    }
}
