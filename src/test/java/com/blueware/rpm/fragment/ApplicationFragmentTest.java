/*
 * Tests ApplicationFragment inside MainActivity. A tapped row opens AppContentActivity with that
 * row's ApplicationBean. A user with no applications sees a hint dialog about the agent and an
 * empty list. Answers for sections that were left before loading are dropped.
 */
package com.blueware.rpm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.blueware.rpm.BackendTest;
import com.blueware.rpm.R;
import com.blueware.rpm.activity.AppContentActivity;
import com.blueware.rpm.activity.MainActivity;
import com.blueware.rpm.bean.ApplicationBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class ApplicationFragmentTest extends BackendTest {

    @Test
    public void tappedApplicationOpensItsDetail() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) main.findViewById(R.id.LV_application);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // The fragment is found through its main_content container, and its progressDialog must be
        // closed once the rows are shown.
        assertFalse(((ApplicationFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content)).progressDialog.isShowing());
        // Position 1 is the second application, report-job.
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AppContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("report-job", ((ApplicationBean) next.getSerializableExtra("bean")).getApplicationName());
    }

    @Test
    public void noApplicationShowsTheAgentHint() {
        // Version code 1 keeps the update dialog from replacing the hint as the latest alert.
        server.data().getAsJsonObject("version").addProperty("versionCode", 1);
        signIn("1002", "empty@example.com", "empty123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait lasts until the latest alert is no longer the progress dialog, meaning the hint
        // has replaced it.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof com.blueware.rpm.widget.CustomProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing() && shadowOf(dialog).getMessage().toString().contains("Agent"));
        assertEquals(0, ((ListView) main.findViewById(R.id.LV_application)).getAdapter().getCount());
    }

    @Test
    public void answersForSectionsLeftBeforeTheyLoadAreDropped() throws Exception {
        signIn();
        // Only create() runs here, so the section clicks happen before start and resume.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).create();
        // applications (the default), then alerts, then servers: the first two are left before they answer
        screen.get().findViewById(R.id.overview).performClick();
        screen.get().findViewById(R.id.server).performClick();
        MainActivity main = screen.start().resume().visible().get();
        waitFor(() -> ((TextView) main.findViewById(R.id.TV_total)).getText().length() > 0);
        // Sleeping and idling delivers any late answers for the sections left earlier. The total
        // must still show the server count of 4.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("总数  4", ((TextView) main.findViewById(R.id.TV_total)).getText().toString());
    }
}
