/*
 * Click listener bound to a HomeActivity: it opens RegisterActivity and leaves HomeActivity
 * running, so Back from registration returns to it.
 */
package com.blueware.rpm.activity;

import android.content.Intent;
import android.view.View;

class HomeRegisterClickListener implements View.OnClickListener{
    final HomeActivity activity;
    HomeRegisterClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }
}
