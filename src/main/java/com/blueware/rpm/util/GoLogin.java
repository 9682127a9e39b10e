/*
 * Picks the startup path from whether a user email is stored in the application. If one is stored,
 * it decodes the stored email and password with the R.string.key resource and posts them to the
 * login URL through HttpUtil. It then parses the JSON reply into a UserBean and saves that bean in
 * the application. Request or parse failures show a toast. If no email is stored, it opens
 * HomeActivity after a 2.5 second delay.
 */
package com.blueware.rpm.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.blueware.rpm.R;
import com.blueware.rpm.activity.HomeActivity;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.bean.UserBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;

import org.apache.http.Header;

public class GoLogin {
	public void intentViews(final Context context){
		final BlueWareApplication BWapp=BlueWareApplication.getInstance();
		if(!StringUtil.isEmpty(BWapp.getUserEmail())){
			//后台验证
			String url=APPConfig.LOGIN;
			RequestParams params = new RequestParams();
			// The stored values go through CyptoUtils.decode before sending, so the request
			// carries the decoded form.
			params.put("email", CyptoUtils.decode(context.getResources().getString(R.string.key), BWapp.getUserEmail()));
			params.put("password", CyptoUtils.decode(context.getResources().getString(R.string.key), BWapp.getUserPassword()));
			HttpUtil.post(context, url,  params, new AsyncHttpResponseHandler(){
				public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
					String response = new String(arg2);
					Gson gson=new Gson();
					try{
						Type listType = new TypeToken<UserBean>(){}.getType();
						UserBean bean = gson.fromJson(response, listType);
						// The credentials set on the bean come from the stored values, decoded and
						// then encoded again with the same key, not from the server reply.
						bean.setEmail(CyptoUtils.encode(context.getResources().getString(R.string.key), CyptoUtils.decode(context.getResources().getString(R.string.key), BWapp.getUserEmail())));
						bean.setPassWord(CyptoUtils.encode(context.getResources().getString(R.string.key), CyptoUtils.decode(context.getResources().getString(R.string.key), BWapp.getUserPassword())));
						BlueWareApplication.getInstance().saveLoginInfo(bean);
				}catch(Exception e){
						// Gson errors land here, as does a null bean from an empty body, which
						// fails at setEmail.
						Toast.makeText(context, "网络异常",Toast.LENGTH_LONG).show();
				}
				}
							public void onFailure(int arg0, Header[] arg1,
									byte[] arg2, Throwable arg3) {
							Toast.makeText(context, "网络异常", Toast.LENGTH_LONG).show();
				}});

		}else{
			// Handler() binds to the calling thread's Looper, so this method must run on a thread
			// that has one, such as the main thread.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable(){
				public void run() {
					Intent intent=new Intent(context, HomeActivity.class);
					context.startActivity(intent);
				}
			}, 2500);
		}
	}

}
