/*
 * Shows the splash layout and checks whether BlueWareApplication has a stored user email. With
 * none, it posts SplashRedirectTask after 2000 ms. Otherwise it decodes the stored email and
 * password with the cryptokey string resource and posts them to APPConfig.LOGIN with
 * SplashLoginHandler.
 */
package com.blueware.rpm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.blueware.rpm.R;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.util.CyptoUtils;
import com.blueware.rpm.util.HttpUtil;
import com.blueware.rpm.util.StringUtil;
import com.loopj.android.http.RequestParams;

/**
 * 启动界面：有保存的用户时重新登录后进入主界面，否则稍后进入首页
 */
public class SplashActivity extends Activity {

	BlueWareApplication BWapp = BlueWareApplication.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		if (StringUtil.isEmpty(BWapp.getUserEmail())) {
			new Handler().postDelayed(new SplashRedirectTask(this), 2000);
			// Returning here keeps the login request from being sent when no user is stored.
			return;
		}
		String key = getResources().getString(R.string.cryptokey);
		RequestParams params = new RequestParams();
		params.put("email", CyptoUtils.decode(key, BWapp.getUserEmail()));
		params.put("password", CyptoUtils.decode(key, BWapp.getUserPassword()));
		HttpUtil.post(this, APPConfig.LOGIN, params, new SplashLoginHandler(this));
	}
}
