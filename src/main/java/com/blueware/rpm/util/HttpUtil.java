/*
 * Shares one static AsyncHttpClient for asynchronous GET and POST calls and offers a blocking
 * sendGet built on URLConnection. Every asynchronous overload goes through getClicent, which sets
 * a cookie store from the caller's Context before the request is made. Those calls return at once,
 * and results reach the handler passed in. sendGet instead blocks, reads the whole body in the
 * given charset and returns an empty string on any error.
 */
package com.blueware.rpm.util;

import android.content.Context;

import com.blueware.agent.android.instrumentation.HttpInstrumentation;
import com.blueware.rpm.app.BlueWareApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class HttpUtil {
  /**
   * Set to true, so the static block builds the client with explicit ports.
   */
  private static boolean isSSL=true;
  private static BlueWareApplication BWapp=BlueWareApplication.getInstance();
  private static AsyncHttpClient client;
  static{
	  if(!isSSL){
		  client=new AsyncHttpClient();
		  client.setEnableRedirects(false);
	  }else{
		  // The client uses port 80 for http and 443 for https; the false flag is the library's
		  // first constructor option.
		  client=new AsyncHttpClient(false,80,443); 
	  }
	  // The 10000 ms timeout applies to every request sent through the shared client.
	  client.setTimeout(10000);
  }
  
  public HttpUtil(){  
	  
  }  
 
public static void get(Context context,String url, AsyncHttpResponseHandler responseHandler) { 
	    getClicent(context).get(url, responseHandler);  
	} 
public static void get(Context context,String url, BinaryHttpResponseHandler bh) { 
    getClicent(context).get(url, bh);  
} 
public static void get(Context context,String url, JsonHttpResponseHandler jh) { 
	getClicent(context).get(url, jh);  
} 
public static void get(Context context,String url, RequestParams params, AsyncHttpResponseHandler responseHandler) { 
	getClicent(context).get(url, params, responseHandler);  
	} 
public static void get(Context context,String url, RequestParams params, JsonHttpResponseHandler responseHandler) { 
	  getClicent(context).get(url, params, responseHandler); 
	}  
/**
 * Each call builds a new PersistentCookieStore, which is backed by the Context's
 * SharedPreferences, and sets it on the one static client that every caller receives.
 */
private static AsyncHttpClient getClicent(Context context) {
        PersistentCookieStore store = new PersistentCookieStore(context);  
        client.setCookieStore(store);  
	return client;
}

public static void post(Context context,String url, AsyncHttpResponseHandler responseHandler) { 
    getClicent(context).post(url, responseHandler);  
} 
public static void post(Context context,String url, BinaryHttpResponseHandler bh) { 
    getClicent(context).post(url, bh);  
} 
public static void post(Context context,String url, JsonHttpResponseHandler jh) { 
	getClicent(context).post(url, jh);  
} 
public static void post(Context context,String url, RequestParams params, AsyncHttpResponseHandler responseHandler) { 
	getClicent(context).post(url, params, responseHandler);  
	} 
public static void post(Context context,String url, RequestParams params, JsonHttpResponseHandler responseHandler) { 
	  getClicent(context).post(url, params, responseHandler); 
	}   

/**
 * The call blocks until the body is read, so on Android it must run off the main thread.
 */
public static String sendGet(String url, String charSet) {  
    String result = "";  
    BufferedReader in = null;  
    try {  
        URL realUrl = new URL(url);  
        // 打开和URL之间的连接  
        URLConnection connection = HttpInstrumentation.openConnection(realUrl.openConnection());
        // 设置通用的请求属性  
        connection.setRequestProperty("accept", "*/*");  
        connection.setRequestProperty("connection", "Keep-Alive");  
        connection.setRequestProperty("user-agent",  
                System.getProperty("http.agent"));  
 
        // Only the connect timeout is set, so reading the response has no timeout here.
        connection.setConnectTimeout(10000);  
        // 建立实际的连接  
        connection.connect();  
        // 定义BufferedReader输入流来读取URL的响应  
        in = new BufferedReader(new InputStreamReader(  
                connection.getInputStream(), charSet));  
        String line;  
        while ((line = in.readLine()) != null) {  
            // readLine strips line terminators, so a body of "a\nb" comes back as "ab".
            result += line;  
        }  
    } catch (Exception e) {  
        System.out.println("发送GET请求出现异常！" + e);  
        // Any partial content read before the failure is dropped, so callers see only "" on error.
        result = "";  
        e.printStackTrace();  
    }  
    // 使用finally块来关闭输入流  
    finally {  
        // The reader is closed on both success and failure, and an error while closing is only
        // printed.
        try {  
            if (in != null) {  
                in.close();  
            }  
        } catch (Exception e2) {  
            e2.printStackTrace();  
        }  
    }  
    return result;  
}  



}
