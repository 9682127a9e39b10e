/*
 * Injects a bundled JavaScript asset into the page shown by a WebView, then calls a page function
 * with an id for that view. The script is read from the app assets and Base64-encoded so it fits
 * inside a javascript: URL. In the page it is decoded with atob and appended to the document head.
 * A second javascript: URL then invokes the function, passing the id from getWebViewId.
 */
package com.blueware.agent.android.util;

import android.app.Activity;
import android.util.Base64;
import android.webkit.WebView;

import com.blueware.agent.android.logging.AgentLogManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class InstrumentationUtil {

    public static void injectScriptFile(WebView view) {
        AgentLogManager.getAgentLog().info("\" insert js code :\"");
        InputStream in = null;
        try {
            // Listing the folder first means a missing asset skips the injection instead of making
            // open throw.
            if (Arrays.asList(view.getContext().getResources().getAssets().list("oneapm"))
                    .contains("oneapm_webview.js")) {
                in = view.getContext().getAssets().open("oneapm/oneapm_webview.js");
                int size = in.available();
                byte[] buffer = new byte[size];
                in.read(buffer);
                in.close();
                // NO_WRAP keeps the encoding on one line, because a newline inside the quoted
                // string would break the script literal.
                String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
                String webviewid = getWebViewId(view);
                String encodedScript = "javascript:(function() { " +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var script = document.createElement('script');" + "script.type = 'text/javascript';" +
                        // Tell the browser to BASE64-decode the string into the script body.
                        "script.innerHTML = window.atob('" + encoded + "');" + "parent.appendChild(script)" + "})()";
                view.loadUrl(encodedScript);
                view.loadUrl("javascript:_oneapm_ivoke_java_commit_data('" + webviewid + "')");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        AgentLogManager.getAgentLog().info("\" insert js code finished and invoked send data interface  :\"");
    }

    private static String getWebViewId(WebView webView) {
        String webviewid = "null";
        if (webView == null) {
            return webviewid;
        }
        try {
            // The cast fails when the context is not an Activity; the id then stays the text
            // "null".
            webviewid = "WebView@" + ((Activity) webView.getContext()).getClass().getSimpleName();
        } catch (Exception e) {
        }
        return webviewid;
    }

}
