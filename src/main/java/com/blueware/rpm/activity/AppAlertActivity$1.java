package com.blueware.rpm.activity;

import android.view.View;

/**
 * Back button handler for the alert screen; it routes the tap to the activity's normal back
 * navigation.
 */
class AppAlertActivity$1 implements View.OnClickListener {
    final AppAlertActivity this$0;

    AppAlertActivity$1(AppAlertActivity appAlertActivity) {
        this.this$0 = appAlertActivity;
    }

    public void onClick(View view) {
        this.this$0.onBackPressed();
    }
}
