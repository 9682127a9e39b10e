/*
 * Dismisses AppErrorTraceActivity's popupWindow only after the exit animation has ended, so the
 * window stays visible while it plays; start and repeat events do nothing.
 */
package com.blueware.rpm.activity;

import android.view.animation.Animation;

class AppErrorTracePopupExitAnimationListener implements Animation.AnimationListener {
    final AppErrorTraceActivity activity;

    AppErrorTracePopupExitAnimationListener(AppErrorTraceActivity appErrorTraceActivity) {
        this.activity = appErrorTraceActivity;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.activity.popupWindow.dismiss();
    }
}
