/*
 * Runs two Robolectric checks. One checks that AndroidEncoder's Base64 output ends in a newline.
 * The other checks that injectScriptFile loads the asset script into a WebView as a javascript:
 * URL decoded with window.atob, then loads a second URL that calls the commit function.
 */
package com.blueware.agent.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AgentUtilTest {

    @Test
    public void encodesBytesAsBase64() {
        // The trailing "\n" in the expected value is part of the encoder's output;
        // java.util.Base64 below adds none.
        assertEquals("aGVsbG8=\n", new AndroidEncoder().encode("hello".getBytes()));
    }

    @Test
    public void injectsTheScriptAssetAndCallsItWithTheViewsId() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> urls = new ArrayList<>();
        // The subclass records each URL before loading it, so the test sees both loads in order.
        WebView view = new WebView(activity) {
            @Override
            public void loadUrl(String url) {
                urls.add(url);
                super.loadUrl(url);
            }
        };
        InstrumentationUtil.injectScriptFile(view);
        // The asset is read relative to the working directory, so the test must run from the
        // module root.
        String script = Base64.getEncoder().encodeToString(
                Files.readAllBytes(Paths.get("src/main/assets/oneapm/oneapm_webview.js")));
        assertEquals(2, urls.size());
        assertTrue(urls.get(0).startsWith("javascript:") && urls.get(0).contains("window.atob('" + script + "')"));
        assertEquals("javascript:_oneapm_ivoke_java_commit_data('WebView@Activity')", urls.get(1));
    }
}
