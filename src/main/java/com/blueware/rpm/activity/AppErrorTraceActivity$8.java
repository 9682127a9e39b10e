package com.blueware.rpm.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.blueware.rpm.R;

class AppErrorTraceActivity$8 implements PopupWindow.OnDismissListener {
    final AppErrorTraceActivity this$0;
    private final GridView val$gridView;

    AppErrorTraceActivity$8(AppErrorTraceActivity appErrorTraceActivity, GridView gridView) {
        this.this$0 = appErrorTraceActivity;
        this.val$gridView = gridView;
    }

    /**
     * Plays the exit animation on the grid once the popup is dismissed.
     */
    public void onDismiss() {
        Animation animation = AnimationUtils.loadAnimation(this.this$0.getApplicationContext(), R.anim.pop_bottom_exit);
        this.val$gridView.startAnimation(animation);
    }
}
