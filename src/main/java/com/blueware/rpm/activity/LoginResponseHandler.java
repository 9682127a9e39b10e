/*
 * Handles the reply to the login request by parsing the body into a UserBean. On code 1 it stores
 * the encoded email and password, registers push, and opens MainActivity in place of the login
 * screen; code 0 or a failed request shows a toast instead. onFinish dismisses the activity's
 * progress dialog after either outcome.
 */
package com.blueware.rpm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.blueware.agent.android.instrumentation.GsonInstrumentation;
import com.blueware.rpm.R;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.bean.UserBean;
import com.blueware.rpm.util.CyptoUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.lang.reflect.Type;

import org.apache.http.Header;

class LoginResponseHandler extends AsyncHttpResponseHandler {

	final LoginActivity loginActivity;

	LoginResponseHandler(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onFailure(int arg0, Header[] header, byte[] arg2,
			Throwable arg3) {
		// A failure that still carries response headers is reported as rejected credentials; one
		// with no headers is reported as a server problem.
		if (header != null) {
			Toast.makeText(loginActivity,
					"服务器登录失败，请检查用户名密码是否正确", Toast.LENGTH_LONG)
					.show();
		} else {
			Toast.makeText(loginActivity, "服务器异常，请稍后继续登录",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// The dialog may never have been created, so it is checked before dismissal.
		if (loginActivity.progressDialog != null)
			loginActivity.progressDialog.dismiss();
	}

	@Override
	public void onSuccess(int statusCode, Header[] header, byte[] arg2) {
		String json = new String(arg2);
		Gson gson = new Gson();
		try {
			String res = new String(arg2);
			Type listType = new TypeToken<UserBean>() {
			}.getType();
			UserBean userBean;
			// gson is always a Gson here, so parsing goes through GsonInstrumentation.fromJson.
			if (!(gson instanceof Gson)) {
				userBean = gson.fromJson(json, listType);
			} else {
				userBean = GsonInstrumentation.fromJson(gson, json, listType);
			}
			// Code 0 means rejected credentials and reruns the activity's email check; any code
			// other than 0 or 1 does nothing. A missing code or an unparsable body throws and ends
			// in the network toast below.
			if (userBean.getCode().equals("0")) {
				Toast.makeText(loginActivity,
						"登录失败，请检查用户名密码是否正确", Toast.LENGTH_LONG)
						.show();
				loginActivity.checkEmail();
			} else if (userBean.getCode().equals("1")) {
				// Credentials are encoded with the string_key resource before saving; MainActivity
				// decodes the email with the same key to show it.
				userBean.setEmail(CyptoUtils.encode(
						loginActivity.getResources().getString(
								R.string.string_key), loginActivity.emailEditText
								.getEditText()));
				userBean.setPassWord(CyptoUtils.encode(
						loginActivity.getResources().getString(
								R.string.string_key), loginActivity.passwdEditText
								.getEditText()));
				BlueWareApplication mapp = BlueWareApplication.getInstance();
				mapp.saveLoginInfo(userBean);
				// 注册信鸽
				loginActivity.XGPush();
				loginActivity.emailEditText.setStatus(2);
				loginActivity.error_tip.setVisibility(View.INVISIBLE);
				// The login activity finishes after starting MainActivity, so back from the main
				// screen does not return to it.
				Intent intent = new Intent(loginActivity, MainActivity.class);
				loginActivity.startActivity(intent);
				loginActivity.finish();
			}
		} catch (Exception e) {
			Toast.makeText(loginActivity, "网络异常，请稍后继续登录",
					Toast.LENGTH_LONG).show();
		}
	}

}
