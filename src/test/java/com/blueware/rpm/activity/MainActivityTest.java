/*
 * Exercises MainActivity after sign-in. It checks the side menu's company and user, the five
 * section counts, the coloured server line, and the application list. It also covers section pages
 * with counts and a pie chart, logout, and the update check. Native graphics mode is used so that
 * views really draw into a bitmap whose pixels can be read. start() treats text appearing in the
 * mobile count as the dashboard having loaded.
 */
package com.blueware.rpm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blueware.rpm.BackendTest;
import com.blueware.rpm.R;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.chart.listviewitems.PieChartItem;
import com.blueware.rpm.common.UpdateManager;
import com.blueware.rpm.widget.CustomProgressDialog;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends BackendTest {

    private MainActivity start() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> text(main, R.id.mobile_data).length() > 0);
        return main;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Asserts the colours seen at (x, y) points of the view drawn 100 x 100: grey no data, green normal, red alerting. */
    static void assertColours(View v, int... xyColour) {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // The view is laid out to 100 × 100 before drawing, so the sample points fall in a known
        // area.
        v.layout(0, 0, 100, 100);
        v.draw(new Canvas(b));
        for (int i = 0; i < xyColour.length; i += 3) {
            assertEquals(Integer.toHexString(xyColour[i + 2]), Integer.toHexString(b.getPixel(xyColour[i], xyColour[i + 1])));
        }
    }

    /**
     * Opaque ARGB values compared with the drawn pixels.
     */
    static final int GREY = 0xffababab, GREEN = 0xff7bbe2b, RED = 0xffda5958;

    @Test
    public void showsUserCountsAndApplicationList() {
        MainActivity main = start();
        assertEquals("Demo Co", text(main, R.id.left_menu_nav_title));
        assertEquals("demo@example.com", text(main, R.id.left_menu_nav_user));
        // Each pair is a view id and its expected count.
        for (int[] count : new int[][] {{R.id.alert_data, 4}, {R.id.app_data, 3}, {R.id.server_data, 4}, {R.id.key_data, 4}, {R.id.mobile_data, 3}}) {
            assertEquals(String.valueOf(count[1]), text(main, count[0]));
        }
        // servers: 1 without data, 2 normal, 1 alerting
        assertColours(main.findViewById(R.id.color_line_server), 10, 50, GREY, 50, 50, GREEN, 90, 50, RED);

        ListView list = (ListView) main.findViewById(R.id.LV_application);
        // The application list loads separately from the counts, so it gets its own wait.
        waitFor(() -> list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("mall-web", ((TextView) row.findViewById(R.id.TV_app_name)).getText().toString());
        assertEquals("Java", ((TextView) row.findViewById(R.id.TV_language)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.TV_cpm)).getText().toString().matches("\\d+\\.\\d\\dcpm"));
    }

    @Test
    public void eachSectionShowsItsCounts() {
        MainActivity main = start();
        main.findViewById(R.id.server).performClick();
        // TV_total only exists after the server page is shown, so the condition checks for null
        // first.
        waitFor(() -> main.findViewById(R.id.TV_total) != null && text(main, R.id.TV_total).equals("总数  4"));
        assertEquals("无数据  1", text(main, R.id.TV_nodata));
        assertEquals("正常  2", text(main, R.id.TV_normal));
        assertEquals("告警  1", text(main, R.id.TV_alerting));
        main.findViewById(R.id.mobile).performClick();
        // The mobile page reuses the same TV_total id, now expecting 3.
        waitFor(() -> text(main, R.id.TV_total).equals("总数  3"));

        main.findViewById(R.id.key_trans).performClick();
        waitFor(() -> main.findViewById(R.id.liebiao) != null && text(main, R.id.TV_total).equals("总数  4"));
        main.findViewById(R.id.tubiao).performClick();
        // Chart mode hides the counts row; switching back to the list shows it again.
        assertEquals(View.GONE, main.findViewById(R.id.LL_counts).getVisibility());
        ListView charts = (ListView) main.findViewById(R.id.LV_chart);
        assertTrue(charts.getAdapter().getItem(0) instanceof PieChartItem);
        // clockwise from the top: 1 without data, 2 normal, 1 alerting
        assertColours(charts.getAdapter().getView(0, null, charts).findViewById(R.id.chart), 75, 25, GREY, 50, 85, GREEN, 25, 25, RED);
        main.findViewById(R.id.liebiao).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.LL_counts).getVisibility());
    }

    @Test
    public void logoutForgetsUserUnregistersPushAndClosesScreens() {
        // The served version code is lowered to 1, so start-up offers no update dialog that could
        // become the latest alert dialog.
        server.data().getAsJsonObject("version").addProperty("versionCode", 1);
        BlueWareApplication app = BlueWareApplication.getInstance();
        // A push account is registered so that logout's clearing of it can be seen.
        XGPushManager.registerPush(app, "demo@example.com");
        MainActivity main = start();
        // A second screen is opened to check that logout also finishes screens other than main.
        Activity other = Robolectric.buildActivity(AppAlertActivity.class, new Intent(app, AppAlertActivity.class)
                .putExtra("begin", "3600000").putExtra("applicationId", "101")).setup().get();

        main.findViewById(R.id.server).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();   // back to the (loading) applications, no question yet
        // The latest alert is still the progress dialog, which shows back did not bring up a
        // question.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof CustomProgressDialog);

        main.findViewById(R.id.left_logout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("确定要退出"));
        // Confirming logout, then idling the looper so its posted work runs before the checks.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.isLogin());
        assertNull(app.getSharedPreferences(XGPushManager.PREFS, 0).getString("account", null));
        assertTrue(main.isFinishing() && other.isFinishing());
    }

    @Test
    public void newerVersionOffersDownloadInBrowser() {
        MainActivity main = start();
        // The update answer comes after start-up, so the test waits for its dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getTitle().toString().contains("1.1.0"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button must open a VIEW intent for the download address.
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://download.example/monitor-1.1.0.apk", browse.getDataString());

        // asked for by the user: no newer version, or no answer, is said so
        server.data().getAsJsonObject("version").addProperty("versionCode", 1);
        // true means the user asked for the check, so "already up to date" and failure are
        // reported by toast.
        UpdateManager.getUpdateManager().checkAppUpdate(main, true);
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // With no version data served, the check fails.
        server.data().remove("version");
        UpdateManager.getUpdateManager().checkAppUpdate(main, true);
        waitFor(() -> "检查更新失败".equals(ShadowToast.getTextOfLatestToast()));
        // Neither manual check may open a new dialog.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
