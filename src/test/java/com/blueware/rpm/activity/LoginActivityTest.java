/*
 * Fills LoginActivity's form on a freshly built activity and taps sign-in. It then checks the
 * button colour, the error tip, the dialog, toasts, the next screen and what was saved. A
 * malformed email is rejected before any dialog appears. Good credentials are saved encoded and
 * also stored as the push account. A wrong password shows a failure toast and keeps the screen
 * open.
 */
package com.blueware.rpm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.blueware.rpm.BackendTest;
import com.blueware.rpm.R;
import com.blueware.rpm.util.CyptoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends BackendTest {

    /**
     * Set by signInWith, which each test calls before reading this field.
     */
    private LoginActivity login;

    /** Types into both inputs and taps the sign-in button. */
    private void signInWith(String email, String password) {
        // A new activity for each sign-in, so no input or state carries over between attempts.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.emailEditText.getChildAt(0)).setText(email);
        ((EditText) login.passwdEditText.getChildAt(0)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
    }

    @Test
    public void malformedEmailShowsTheTipAndSendsNothing() {
        // The email has nothing after its domain label, so it is treated as malformed.
        signInWith("demo@example", "demo123");
        // The button colour after a rejected input differs from the accepted case in the next
        // test.
        assertEquals(Color.parseColor("#cecece"), login.loginButton.getCurrentTextColor());
        assertEquals(View.VISIBLE, login.findViewById(R.id.error_tip).getVisibility());
        // No dialog at all means no progress dialog was opened for a request.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void goodCredentialsAreSavedEncodedAndOpenMain() {
        signInWith("demo@example.com", "demo123");
        assertEquals(Color.parseColor("#6ac672"), login.loginButton.getCurrentTextColor());
        // Sign-in answers asynchronously, so the test waits until a next activity has been
        // started.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The saved email and password are read back through CyptoUtils.decode with the cryptokey
        // string resource.
        String key = login.getString(R.string.cryptokey);
        SharedPreferences user = login.getSharedPreferences("user", 0);
        assertEquals("demo@example.com", CyptoUtils.decode(key, user.getString("user.email", "")));
        assertEquals("demo123", CyptoUtils.decode(key, user.getString("user.password", "")));
        assertEquals("demo@example.com", login.getSharedPreferences("xgpush", 0).getString("account", null));
        assertTrue(login.isFinishing());
        // The progress dialog must have been dismissed once the answer arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongPasswordShowsTheFailureAndStays() {
        signInWith("demo@example.com", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failure toast only has to start with the login-failed prefix, so whatever follows it
        // is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.error_tip).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // The dialog is dismissed on failure as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
