/*
 * Runs when the share popup is dismissed and starts the pop_bottom_exit animation on the grid it
 * holds. The animation is loaded with the application context. The grid is fixed when the listener
 * is built, so the animation always targets the grid of the panel that was shown.
 */
package com.blueware.rpm.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.blueware.rpm.R;

class AppErrorTracePopupDismissListener implements PopupWindow.OnDismissListener {
    final AppErrorTraceActivity activity;
    private final GridView gridView;

    AppErrorTracePopupDismissListener(AppErrorTraceActivity appErrorTraceActivity, GridView gridView) {
        this.activity = appErrorTraceActivity;
        this.gridView = gridView;
    }

    public void onDismiss() {
        Animation animation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.pop_bottom_exit);
        this.gridView.startAnimation(animation);
    }
}
