package com.blueware.rpm.activity;

import android.content.Intent;

/**
 * A {@link Runnable} instance to redirect the user to the home activity.
 *
 */
class SplashRedirectTask implements Runnable {
/**
 * Posted as a delayed redirect; finishing the splash keeps it out of the back stack.
 */
final SplashActivity splashActivity;
    SplashRedirectTask(final SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        final Intent it = new Intent(splashActivity, HomeActivity.class);
        splashActivity.startActivity(it);
        splashActivity.finish();
    }
}
