/*
 * Opens the registration screen from login; the login activity is not finished, so back returns to
 * it.
 */
package com.blueware.rpm.activity;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {

	final LoginActivity loginActivity;

	RegisterClickListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(loginActivity, RegisterActivity.class);
		loginActivity.startActivity(intent);
	}

}
