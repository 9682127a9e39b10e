package com.blueware.rpm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.bean.UserBean;
import com.blueware.rpm.util.CyptoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Base of the tests that run screens against the backend stand-in: starts it on this machine and
 * points the app's addresses at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer();
        // The paths are appended directly, so base must end with "/". They are set before any
        // screen is built, so its requests reach this server.
        String base = server.start();
        APPConfig.SERVERBASE = base;
        APPConfig.LOGIN = base + "account/api/login.do";
        APPConfig.REGISTER = base + "account/register";
        APPConfig.OVERVIEW = base + "tpm/api/";
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Saves the demo user the way a sign-in does: credentials encoded with the app's key. */
    protected static void signIn(String uid, String email, String password) {
        BlueWareApplication app = BlueWareApplication.getInstance();
        // This is the same resource key the app decodes with, so the saved user reads back as this
        // email and password.
        String key = app.getString(R.string.key);
        UserBean user = new UserBean();
        user.setUid(uid);
        user.setCompanyName("Demo Co");
        user.setEmail(CyptoUtils.encode(key, email));
        user.setPassWord(CyptoUtils.encode(key, password));
        app.saveLoginInfo(user);
    }

    protected static void signIn() {
        signIn("1001", "demo@example.com", "demo123");
    }

    /** Runs the main looper until the condition holds; answers come from loopj's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // At most 400 rounds of 10 ms, about 4 s plus idle time. Idling runs the callbacks posted
        // to the main looper.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checked once more so that a timeout fails with this message.
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
