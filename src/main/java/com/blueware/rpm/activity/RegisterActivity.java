/*
 * Opens the APPConfig.REGISTER page in a WebView with JavaScript enabled. A plain WebViewClient
 * keeps link navigation inside the WebView instead of passing it to an external browser.
 */
package com.blueware.rpm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blueware.rpm.R;
import com.blueware.rpm.app.APPConfig;

/**
 * 注册：在应用内打开账号服务的注册页面
 */
public class RegisterActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		WebView webView = (WebView) findViewById(R.id.WV_register);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(APPConfig.REGISTER);
	}
}
