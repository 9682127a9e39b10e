/*
 * Click listener that passes the back control's tap to the held AppErrorActivity's onBackPressed.
 */
package com.blueware.rpm.activity;

import android.view.View;

class AppErrorBackClickListener implements View.OnClickListener {
    final AppErrorActivity activity;

    AppErrorBackClickListener(AppErrorActivity appErrorActivity) {
        this.activity = appErrorActivity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
