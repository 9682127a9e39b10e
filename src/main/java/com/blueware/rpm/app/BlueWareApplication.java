/*
 * Keeps the logged-in user in two places: a Java-serialized UserBean in the private file
 * user_data, and separate strings in the "user" SharedPreferences. saveLoginInfo writes both,
 * logout deletes the file and removes the keys, and the getters read the preferences with trimmed
 * values. onCreate stores the instance in the static app field and sets up wxapi.
 */
package com.blueware.rpm.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blueware.rpm.bean.UserBean;
import com.blueware.rpm.util.StringUtil;
import com.tencent.mm.sdk.d.a;
import com.tencent.mm.sdk.d.b;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * @描述 应用程序入口，用于获取用户或配置信息<br>
 */
public class BlueWareApplication extends Application {


	public static BlueWareApplication app;

	private a wxapi;
	/**
	 * Returns the instance stored by onCreate, or creates and stores a new one if none has been
	 * set yet.
	 */
	public static BlueWareApplication getInstance() {
		if (app==null) {
			app=new BlueWareApplication();
		}
		return app;
	}
	public static final String USER_FILE_NAME = "user_data";
	/**
	 * @描述 判断缓存文件是否存在<br>
	 * @param cacheFile
	 * @return
	 */
	private boolean isExistDataCache(String cacheFile) {
		boolean exist = false;
		// Resolves the name inside the app's private files directory, the same place
		// openFileOutput writes.
		File file = getFileStreamPath(cacheFile);
		if (file != null && file.exists())
			exist = true;
		return exist;
	}

	/**
	 * @描述 获取该用于绑定的公司名字<br>
	 * @return
	 */
	public String getCompanyName() {
		return (getProperty("user.companyName", "user").trim());
	}

	/**
	 * @描述 得到登录秘钥<br>
	 * @return
	 */
	public String getLoginToken() {
		return this.getProperty("user.key", "user").trim();
	}

	public String getProperty(String key) {
		return getProperty(key, "blueware");
	}

	public String getProperty(String key, String fileName) {
		// Mode 0 is MODE_PRIVATE, and a missing key yields "", so callers can trim without a null
		// check.
		String res = getSharedPreferences(fileName, 0).getString(key, "");
		return res;
	}

	/**
	 * 得到原始的秘钥
	 * @return
	 */
	public String getRawLoginToken() {
		// Reads the same key as getLoginToken and getUserKey.
		return this.getProperty("user.key", "user").trim();
	}

	/**
	 * @描述 获取用户邮箱地址<br>
	 * @return
	 */
	public String getUserEmail() {
		return this.getProperty("user.email", "user").trim();
	}

	public String getUserID() {
		return this.getProperty("user.id", "user").trim();
	}

	/**
	 * @描述 得到用户的对象信息<br>
	 * @return
	 */
	public UserBean getUserInfo() {
		// Null when the file is missing or unreadable; a file holding another type throws
		// ClassCastException here.
		UserBean u = (UserBean)readObject(USER_FILE_NAME);
		return u;
	}

	/**
	 * @描述 获取登陆秘钥<br>
	 * @return
	 */
	public String getUserKey() {
		return this.getProperty("user.key", "user").trim();
	}

	/**
	 * @描述 获取保存的用户密码<br>
	 * @return
	 */
	public String getUserPassword() {
		return this.getProperty("user.password", "user").trim();
	}

	public a getWxapi() {
		return this.wxapi;
	}

	/**
	 * @描述 用户是否登录<br>
	 * @return
	 */
	public boolean isLogin() {
		// Counts as logged in only when both the islogin flag and user.key are non-empty.
		if (StringUtil.isEmpty(this.getProperty("islogin", "user"))
				|| StringUtil.isEmpty(this.getLoginToken())) {
			return false;
		}
		return true;
	}

	/**
	 * @描述 访问网络能否连上<br>
	 * @return
	 */
	public boolean isNetworkConnected() {                 
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);                
		NetworkInfo ni = cm.getActiveNetworkInfo();                 
		// getActiveNetworkInfo returns null when there is no active network, which is treated as
		// offline.
		return ni != null && ni.isConnectedOrConnecting();            
	}        

	public void logout() {
		try {
			this.deleteFile(USER_FILE_NAME);
		} catch (Exception e) {
			e.printStackTrace();
		}
		SharedPreferences.Editor editor = this.getSharedPreferences("user", 0)
				.edit();
		editor.remove("islogin");
		editor.remove("user.id");
		editor.remove("user.key");
		editor.remove("user.email");
		editor.remove("user.password");
		editor.remove("user.begin");
		editor.remove("user.companyName");
		// commit writes synchronously before the method returns.
		editor.commit();

	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Once this is set, getInstance returns this application object instead of creating a new
		// one.
		BlueWareApplication.app=this;
		wxapi = b.a(this, APPConfig.WX_APP_ID, false);
		wxapi.a(APPConfig.WX_APP_ID);
	}
	public Serializable readObject(String cacheFile) {
		// Returns null without opening any stream when the file does not exist.
		if (!isExistDataCache(cacheFile))
			return null;

		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = openFileInput(cacheFile);
			ois = new ObjectInputStream(fis);
			return (Serializable) ois.readObject();
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			e.printStackTrace();
			// 反序列化失败 - 删除缓存文件
			if (e instanceof InvalidClassException) {
				File data = getFileStreamPath(cacheFile);
				data.delete();
			}
		} finally {
			// Each close has its own try, so a null or failing first stream still lets the second
			// be closed.
			try {
				ois.close();
			} catch (Exception e) {
			}
			try {
				fis.close();
			} catch (Exception e) {
			}
		}
		return null;
	}
	/**
	 * @描述 把后台得到的object对象中对应字段值存起来<br>
	 * @param u
	 */
	public void saveLoginInfo(UserBean u) {

		// A false return from saveObject is ignored, and the preferences are written regardless.
		saveObject(u,USER_FILE_NAME);

		SharedPreferences.Editor editor = this.getSharedPreferences("user", 0)
				.edit();
		editor.putString("islogin", "1");
		editor.putString("user.id", u.getUid());
		// Passing null to putString removes the key, so a user with no key leaves isLogin false.
		editor.putString("user.key", u.getKey());
		editor.putString("user.email", u.getEmail());
		editor.putString("user.password", u.getPassWord());
		editor.putString("user.companyName", u.getCompanyName());
		editor.commit();
	}
	/**
	 * @描述 保存对象<br>
	 * @param ser
	 * @param file
	 * @return
	 */
	public boolean saveObject(Serializable ser, String file) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			// MODE_PRIVATE replaces any existing file with the same name.
			fos = openFileOutput(file, MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(ser);
			oos.flush();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				oos.close();
			} catch (Exception e) {
			}
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
	}

	public void saveProperty(String key, String value) {
		// Uses the "blueware" file, the same default as the one-argument getProperty.
		saveProperty(key, value, "blueware");
	}

	public void saveProperty(String key, String value, String fileName) {
		SharedPreferences.Editor editor = getSharedPreferences(fileName, 0)
				.edit();
		editor.putString(key, value);
		editor.commit();
	}

}
