/*
 * Saves a UserBean through the application and reads back its uid, email and company, checking
 * that isLogin becomes true. It then logs out and checks that the user is gone, the email is empty
 * and isLogin is false.
 */
package com.blueware.rpm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blueware.rpm.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlueWareApplicationTest {

    @Test
    public void savesReadsBackAndForgetsTheSignedInUser() {
        BlueWareApplication app = (BlueWareApplication) RuntimeEnvironment.getApplication();
        UserBean user = new UserBean();
        user.setUid("1001");
        user.setKey("k1");
        // Email and password are opaque strings here; getUserEmail returns exactly what was set.
        user.setEmail("encoded-email");
        user.setPassWord("encoded-password");
        user.setCompanyName("Acme");
        app.saveLoginInfo(user);

        assertEquals("1001", app.getUserInfo().getUid());
        assertEquals("encoded-email", app.getUserEmail());
        assertEquals("Acme", app.getCompanyName());
        assertTrue(app.isLogin());

        app.logout();
        assertNull(app.getUserInfo());
        // After logout the email is an empty string, not null.
        assertEquals("", app.getUserEmail());
        assertFalse(app.isLogin());
    }
}
