/*
 * Covers the util helpers. It checks GoLogin with and without a saved user, and the extras and
 * zoom transition from IntentUtil.start_activity. It also checks HttpUtil.sendGet returning the
 * body, or an empty string when the server is stopped, and EnumChangeUtil.valueOfIgnoreCase.
 */
package com.blueware.rpm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blueware.agent.android.util.NetworkType;
import com.blueware.rpm.BackendTest;
import com.blueware.rpm.R;
import com.blueware.rpm.activity.HomeActivity;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.app.BlueWareApplication;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class UtilTest extends BackendTest {

    @Test
    public void goLoginSignsTheSavedUserInAgainAndSavesTheAnswer() {
        signIn();
        BlueWareApplication app = BlueWareApplication.getInstance();
        // Given the application context, GoLogin signs the saved user in again; the wait is for
        // the new token to be stored.
        new GoLogin().intentViews(app);
        waitFor(() -> "a3f1c2d4e5b60718".equals(app.getLoginToken()));
        // The saved email decodes here with the R.string.key resource.
        assertEquals("demo@example.com", CyptoUtils.decode(app.getString(R.string.key), app.getUserEmail()));
    }

    @Test
    public void goLoginWithoutSavedUserOpensHomeAfterItsDelay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new GoLogin().intentViews(activity);
        // Nothing has started at 2499 ms and Home has started one millisecond later, which pins
        // the delay at 2500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startActivityPassesExtrasAndZooms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The name-value pair becomes a string extra on the started intent.
        IntentUtil.start_activity(activity, HomeActivity.class, new BasicNameValuePair("applicationId", "101"));
        ShadowActivity shadow = shadowOf(activity);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("applicationId"));
        // The zoom animations must be set as the pending transition.
        assertEquals(R.anim.zoom_enter, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.zoom_exit, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void sendGetReturnsTheBodyOrNothing() {
        String url = APPConfig.OVERVIEW + "version/json";
        // Served version data contains versionCode 2.
        assertTrue(HttpUtil.sendGet(url, "UTF-8").contains("\"versionCode\":2"));
        server.stop();
        // Once the server is stopped, sendGet returns an empty string instead of throwing.
        assertEquals("", HttpUtil.sendGet(url, "UTF-8"));
    }

    @Test
    public void valueOfIgnoreCaseFindsTheConstantOrThrows() {
        assertEquals(NetworkType.LTE, EnumChangeUtil.valueOfIgnoreCase(NetworkType.class, "lte"));
        // "lte" matches LTE regardless of case, while "wifi" matches no constant and so throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> EnumChangeUtil.valueOfIgnoreCase(NetworkType.class, "wifi"));
    }
}
