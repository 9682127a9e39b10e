/*
 * Handles the login button tap: an email that fails the format check goes to the activity's own
 * check, otherwise the login request is sent.
 */
package com.blueware.rpm.activity;

import android.view.View;

import com.blueware.rpm.util.StringUtil;

class LoginClickListener implements View.OnClickListener {

	final LoginActivity loginActivity;

	LoginClickListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		// Tests the activity's saved email field, which EmailFocusChangeListener refreshes on
		// focus change.
		if (!StringUtil.checkEmail(loginActivity.email)) {
			loginActivity.checkEmail();
		} else {
			loginActivity.sentPostMessage();
		}
	}

}
