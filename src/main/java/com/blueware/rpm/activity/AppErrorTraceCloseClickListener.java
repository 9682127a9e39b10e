/*
 * Click listener that finishes the held AppErrorTraceActivity directly, closing the error detail
 * screen without going through back handling.
 */
package com.blueware.rpm.activity;

import android.view.View;

class AppErrorTraceCloseClickListener implements View.OnClickListener {
    final AppErrorTraceActivity activity;

    AppErrorTraceCloseClickListener(AppErrorTraceActivity appErrorTraceActivity) {
        this.activity = appErrorTraceActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
