/*
 * Checks that, right after setup, RegisterActivity's WebView has last loaded the
 * APPConfig.REGISTER address.
 */
package com.blueware.rpm.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.blueware.rpm.BackendTest;
import com.blueware.rpm.R;
import com.blueware.rpm.app.APPConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterActivityTest extends BackendTest {

    @Test
    public void showsTheRegistrationPage() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        WebView web = (WebView) register.findViewById(R.id.WV_register);
        assertEquals(APPConfig.REGISTER, shadowOf(web).getLastLoadedUrl());
    }
}
