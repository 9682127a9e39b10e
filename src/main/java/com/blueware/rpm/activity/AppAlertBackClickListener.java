/*
 * Click listener that passes the back control's tap to the held AppAlertActivity's onBackPressed.
 */
package com.blueware.rpm.activity;

import android.view.View;

class AppAlertBackClickListener implements View.OnClickListener {
    final AppAlertActivity activity;

    AppAlertBackClickListener(AppAlertActivity appAlertActivity) {
        this.activity = appAlertActivity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
