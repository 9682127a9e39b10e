/*
 * Collects an email and password and posts them to APPConfig.LOGIN, showing a progress dialog
 * while the request runs. onCreate wires one EmailFocusChangeListener to both inputs, plus the
 * login button and the register link. checkEmail, sentPostMessage and XGPush are package-private,
 * so those same-package listener and handler classes can call them.
 */
package com.blueware.rpm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blueware.rpm.R;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.util.HttpUtil;
import com.blueware.rpm.widget.CustomProgressDialog;
import com.blueware.rpm.widget.InputView;
import com.loopj.android.http.RequestParams;
import com.tencent.android.tpush.XGPushManager;

/**
 * 登录界面
 */
public class LoginActivity extends Activity {

	String email = "";
	InputView emailEditText;
	InputView passwdEditText;
	Button loginButton;
	TextView error_tip;
	CustomProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		emailEditText = (InputView) findViewById(R.id.emailEditText);
		passwdEditText = (InputView) findViewById(R.id.passwdEditText);
		loginButton = (Button) findViewById(R.id.loginButton);
		error_tip = (TextView) findViewById(R.id.error_tip);
		// One listener instance serves both inputs, so it sees focus changes from either field.
		EmailFocusChangeListener focusChangeListener = new EmailFocusChangeListener(this);
		emailEditText.setOnEditTextFocusChangeListener(focusChangeListener);
		passwdEditText.setOnEditTextFocusChangeListener(focusChangeListener);
		loginButton.setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.TV_register).setOnClickListener(new RegisterClickListener(this));
	}

	/**
	 * 邮箱或密码有误：标出输入框并显示错误提示
	 */
	void checkEmail() {
		emailEditText.setStatus(1);
		error_tip.setVisibility(View.VISIBLE);
	}

	/**
	 * 提交邮箱和密码登录
	 */
	void sentPostMessage() {
		RequestParams params = new RequestParams();
		params.put("email", emailEditText.getEditText());
		params.put("password", passwdEditText.getEditText());
		progressDialog = CustomProgressDialog.createDialog(this);
		progressDialog.show();
		// The post is asynchronous; its result arrives in LoginResponseHandler, and the dialog
		// shown above stays up until something dismisses it.
		HttpUtil.post(this, APPConfig.LOGIN, params, new LoginResponseHandler(this));
	}

	/**
	 * 以登录邮箱注册推送
	 */
	void XGPush() {
		// Reads the email from the input at call time, so push is registered under whatever the
		// field holds then.
		XGPushManager.registerPush(getApplicationContext(), emailEditText.getEditText());
	}
}
