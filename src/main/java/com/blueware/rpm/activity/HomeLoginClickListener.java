/*
 * Click listener bound to a HomeActivity: it opens LoginActivity and finishes that HomeActivity,
 * so Back does not return to it.
 */
package com.blueware.rpm.activity;

import android.content.Intent;
import android.view.View;

class HomeLoginClickListener implements View.OnClickListener{
    final HomeActivity activity;
    HomeLoginClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
