/*
 * Handles the login response received while the splash screen is showing. On success it parses the
 * body into a UserBean, swaps in the email and password stored on the device, saves the user
 * through the application object and opens MainActivity. On an HTTP failure, or any exception
 * while parsing or saving, it opens HomeActivity instead. Every path finishes the splash activity.
 */
package com.blueware.rpm.activity;

import android.content.Intent;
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

/**
 * An extension of the default {@link AsyncHttpResponseHandler} to handle the
 * login response received from the server.
 *
 */
class SplashLoginHandler extends AsyncHttpResponseHandler {
	/**
	 * The activity that started the request; used as the Context for intents and resources, and
	 * finished once a result is handled.
	 */
	final SplashActivity splashActivity;

	SplashLoginHandler(final SplashActivity splashActivity) {
		super();
		this.splashActivity = splashActivity;
	}

	/**
	 * A failed request falls back to HomeActivity without showing any message.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		final Intent it = new Intent(splashActivity, HomeActivity.class);
		splashActivity.startActivity(it);
		splashActivity.finish();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// Decoded with the platform default charset.
		String dataString = new String(responseBody);
		Gson gson = new Gson();

		try {
			// The anonymous TypeToken subclass captures the UserBean type for Gson.
			Type type = new TypeToken<UserBean>() {
			}.getType();
			// If the body is not valid UserBean JSON, the parse throws into the catch below. A
			// body of null gives a null user, and the next line then fails into the same catch.
			UserBean user = (UserBean) GsonInstrumentation.fromJson(gson, dataString, type);
			// The stored email is decoded and then encoded again with the cryptokey string
			// resource, so it is saved in encoded form. The same is done for the password on the
			// next line.
			user.setEmail(CyptoUtils.encode(splashActivity.getResources().getString(R.string.cryptokey), CyptoUtils.decode(splashActivity.getResources().getString(R.string.cryptokey), splashActivity.BWapp.getUserEmail())));
			user.setPassWord(CyptoUtils.encode(splashActivity.getResources().getString(R.string.cryptokey), CyptoUtils.decode(splashActivity.getResources().getString(R.string.cryptokey), splashActivity.BWapp.getUserPassword())));
			// Saved before MainActivity starts, so the stored login data is already written when
			// that screen opens.
			BlueWareApplication.getInstance().saveLoginInfo(user);
			Intent it = new Intent(splashActivity, MainActivity.class);
			splashActivity.startActivity(it);
			splashActivity.finish();
		} catch (Exception e) {
			// Shows a long toast, then falls back to HomeActivity as onFailure does.
			Toast.makeText(splashActivity, "网络异常，请稍后继续登录", Toast.LENGTH_LONG).show();
			final Intent it = new Intent(splashActivity, HomeActivity.class);
			splashActivity.startActivity(it);
			splashActivity.finish();
		}
    }
}
