package com.blueware.rpm.activity;

import android.view.animation.Animation;

class AppErrorTraceActivity$9 implements Animation.AnimationListener {
    final AppErrorTraceActivity this$0;

    AppErrorTraceActivity$9(AppErrorTraceActivity appErrorTraceActivity) {
        this.this$0 = appErrorTraceActivity;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * The window is dismissed only when the exit animation ends, so the animation is visible.
     */
    public void onAnimationEnd(Animation animation) {
        this.this$0.popupWindow.dismiss();
    }
}
