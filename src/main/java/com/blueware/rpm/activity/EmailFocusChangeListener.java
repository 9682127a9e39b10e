/*
 * On each focus change of the email field, copies its text into the login activity and recolors
 * the login button: green text with the active background only when the email passes the format
 * check and the password is non-empty, grey otherwise.
 */
package com.blueware.rpm.activity;

import android.graphics.Color;
import android.text.Editable;

import com.blueware.rpm.R;
import com.blueware.rpm.util.StringUtil;
import com.blueware.rpm.widget.InputView;

class EmailFocusChangeListener implements InputView.onEditTextFocusChangeListener {

	final LoginActivity loginActivity;

	EmailFocusChangeListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onFocusChange(Editable s, boolean hasFocus) {
		// LoginClickListener tests this saved copy when the button is tapped.
		loginActivity.email = loginActivity.emailEditText.getEditText();
		if (StringUtil.checkEmail(loginActivity.email) && (loginActivity.passwdEditText.getEditText().length() != 0)) {
			loginActivity.loginButton.setTextColor(Color.parseColor("#6ac672"));
			loginActivity.loginButton.setBackgroundResource(R.drawable.login_btn_nar);
		} else {
			loginActivity.loginButton.setTextColor(Color.parseColor("#cecece"));
			loginActivity.loginButton.setBackgroundResource(R.drawable.login_btn);
		}
	}

}
