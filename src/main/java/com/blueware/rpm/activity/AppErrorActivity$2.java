package com.blueware.rpm.activity;

import android.view.View;

/**
 * Back button handler for the error list screen.
 */
class AppErrorActivity$2 implements View.OnClickListener {
    final AppErrorActivity this$0;

    AppErrorActivity$2(AppErrorActivity appErrorActivity) {
        this.this$0 = appErrorActivity;
    }

    public void onClick(View view) {
        this.this$0.onBackPressed();
    }
}
