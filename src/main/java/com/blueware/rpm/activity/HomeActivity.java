/*
 * Shows the home layout and attaches a click listener to each of the login and register buttons.
 * Everything those buttons do happens in their listener classes.
 */
package com.blueware.rpm.activity;

import android.app.Activity;
import android.os.Bundle;

import com.blueware.rpm.R;

/**
 * 首页：登录或注册
 */
public class HomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		findViewById(R.id.B_login).setOnClickListener(new HomeLoginClickListener(this));
		findViewById(R.id.B_register).setOnClickListener(new HomeRegisterClickListener(this));
	}
}
