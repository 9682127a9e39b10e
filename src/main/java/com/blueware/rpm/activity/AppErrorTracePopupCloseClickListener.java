/*
 * Click listener that closes the activity's share panel through closePopWindow, which plays the
 * exit animation first.
 */
package com.blueware.rpm.activity;

import android.view.View;

class AppErrorTracePopupCloseClickListener implements View.OnClickListener {
    final AppErrorTraceActivity activity;

    AppErrorTracePopupCloseClickListener(AppErrorTraceActivity appErrorTraceActivity) {
        this.activity = appErrorTraceActivity;
    }

    public void onClick(View v) {
        this.activity.closePopWindow();
    }
}
