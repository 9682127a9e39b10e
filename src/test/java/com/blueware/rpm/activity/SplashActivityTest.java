/*
 * Starts SplashActivity and checks which screen it opens. With no saved user it opens home after a
 * delay; with a saved user it signs in again and opens main; if that sign-in fails it opens home.
 * launch either waits for the started activity, or confirms that nothing has started yet and then
 * advances the main looper by 2000 ms.
 */
package com.blueware.rpm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.blueware.rpm.BackendTest;
import com.blueware.rpm.R;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.util.CyptoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class SplashActivityTest extends BackendTest {

    /** Starts the splash and returns the screen it opens (waiting for the sign-in if any). */
    private static Class<?> launch(boolean waitForAnswer) throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity s = shadowOf(splash);
        if (waitForAnswer) {
            waitFor(() -> s.peekNextStartedActivity() != null);
        } else {
            // Nothing may be started before the delay has passed.
            assertNull(s.peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        }
        assertTrue(splash.isFinishing());
        // The started component's class name is turned into a Class so it can be compared with the
        // expected screen.
        return Class.forName(s.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutSavedUserOpensHomeAfterTheDelay() throws Exception {
        assertEquals(HomeActivity.class, launch(false));
    }

    @Test
    public void savedUserSignsInAgainAndOpensMain() throws Exception {
        signIn();
        assertEquals(MainActivity.class, launch(true));
        BlueWareApplication app = BlueWareApplication.getInstance();
        assertEquals("a3f1c2d4e5b60718", app.getLoginToken()); // the stand-in's answer was saved
        // The saved email is stored encoded and reads back through the cryptokey resource.
        assertEquals("demo@example.com", CyptoUtils.decode(app.getString(R.string.cryptokey), app.getUserEmail()));
    }

    @Test
    public void failedSignInOpensHome() throws Exception {
        signIn();
        // LOGIN is a static field, and pointing it at this path makes the sign-in fail.
        APPConfig.LOGIN = APPConfig.SERVERBASE + "account/missing"; // answers 404
        assertEquals(HomeActivity.class, launch(true));
    }
}
