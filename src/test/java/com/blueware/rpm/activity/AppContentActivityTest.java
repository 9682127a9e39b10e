/*
 * Exercises AppContentActivity for an application passed as a serialized bean. The tests check the
 * figures and charts it loads from the backend and the title taps that toggle a series' fill. They
 * also check figure taps that swap the chart, a chosen range that is stored and reused, and links
 * to the event, error and alert screens. The last test checks that header images are written to
 * external storage and reused, and that a toast appears when storage is gone.
 */
package com.blueware.rpm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blueware.rpm.BackendTest;
import com.blueware.rpm.R;
import com.blueware.rpm.bean.ApplicationBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppContentActivityTest extends BackendTest {

    @Before
    public void mountStorage() {
        // Storage is mounted before every test, because the activity saves chart images there; the
        // last test removes it to reach the toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        signIn();
    }

    private static AppContentActivity open(long id) {
        ApplicationBean bean = new ApplicationBean();
        bean.setApplicationId(id);
        bean.setApplicationName("app" + id);
        Intent intent = new Intent().putExtra("bean", bean);
        AppContentActivity a = Robolectric.buildActivity(AppContentActivity.class, intent).setup().get();
        // A chart that exists and a filled browser-flow figure are taken together as the sign that
        // the first load is done.
        waitFor(() -> a.mChartView != null && text(a, R.id.TV_browser_flow).length() > 0);
        return a;
    }

    private static String text(AppContentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> chartTitles(AppContentActivity a) {
        LinearLayout bar = (LinearLayout) a.findViewById(R.id.LL_ChartTitle);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        // Sorting makes the comparison independent of the order in which the titles are added.
        titles.sort(null);
        return titles;
    }

    @Test
    public void showsFiguresAndTheResponseTimeChartWhoseTitlesToggleTheFill() {
        AppContentActivity a = open(103);
        // The patterns accept seconds, apdex as "value[threshold]", a percentage, and milliseconds
        // beginning with a nonzero digit.
        assertTrue(text(a, R.id.TV_appserver_respTime).matches("[\\d.]+s"));
        assertTrue(text(a, R.id.TV_appserver_apdex).matches("[\\d.]+\\[[\\d.]+\\]"));
        assertTrue(text(a, R.id.TV_appserver_errorRate).endsWith("%"));
        assertTrue(text(a, R.id.TV_browser_respTime).matches("[1-9][\\d.]*ms"));
        assertTrue(text(a, R.id.TV_browser_apdex).matches("[\\d.]+\\[[\\d.]+\\]"));
        assertEquals(Arrays.asList("Web事务", "其他事务", "外部服务", "数据库"), chartTitles(a));
        assertEquals(4, a.dates.size());
        assertEquals(6, a.dates.get(0).length);
        // The default range of 43200000 ms (12 h) split into six points gives 7200000 ms, or 2 h,
        // between points.
        assertEquals(43200000 / 6, a.dates.get(0)[1].getTime() - a.dates.get(0)[0].getTime());

        TextView title = (TextView) ((LinearLayout) a.findViewById(R.id.LL_ChartTitle)).getChildAt(0);
        // The first tap deselects the title and clears the fill of the first renderer; the second
        // tap restores both.
        title.performClick();
        assertFalse(title.isSelected());
        assertTrue(a.xyRenderer[0].getFillOutsideLines().isEmpty());
        title.performClick();
        assertTrue(title.isSelected());
        assertFalse(a.xyRenderer[0].getFillOutsideLines().isEmpty());
    }

    @Test
    public void tappingAFigureLoadsItsChart() {
        AppContentActivity a = open(103);
        a.findViewById(R.id.LL_appserver_apdex).performClick();
        // The apdex chart is expected to have three series, while the browser-flow chart has one.
        waitFor(() -> chartTitles(a).equals(Arrays.asList("不满意", "容忍", "满意")));
        assertTrue(a.findViewById(R.id.LL_appserver_apdex).isSelected());
        assertFalse(a.findViewById(R.id.LL_appserver_respTime).isSelected());
        a.findViewById(R.id.LL_browser_flow).performClick();
        waitFor(() -> chartTitles(a).size() == 1);
        assertEquals(6, a.dates.get(0).length);
    }

    @Test
    public void aChosenRangeReloadsTheChartAndIsKept() {
        AppContentActivity a = open(101);
        ((TextView) a.findViewById(R.id.TV_appserver_cpm)).setText("");
        ((TextView) a.findViewById(R.id.TV_browser_flow)).setText("");
        // Both figures were blanked above, so the wait below passes only once the new range has
        // reloaded them.
        a.findViewById(R.id.TV_thirty).performClick();
        assertEquals("30分钟", text(a, R.id.TV_app_time));
        // The range is stored in milliseconds: 30 × 60000 = 1800000.
        assertEquals("1800000", a.BWapp.getProperty("begin"));
        // 1800000 ms divided into six points gives 300000 ms, or 5 minutes, between them.
        waitFor(() -> a.dates.get(0)[1].getTime() - a.dates.get(0)[0].getTime() == 300000);
        assertEquals(6, a.dates.get(0).length);
        waitFor(() -> text(a, R.id.TV_appserver_cpm).length() > 0 && text(a, R.id.TV_browser_flow).length() > 0);

        // A fresh activity for another application still shows 30 minutes, so the range is read
        // back from the saved property.
        AppContentActivity next = open(103);
        assertEquals("30分钟", text(next, R.id.TV_app_time));
        assertEquals(300000, next.dates.get(0)[1].getTime() - next.dates.get(0)[0].getTime());
    }

    @Test
    public void linksOpenEventsErrorsAndAlertsOfTheApplication() {
        AppContentActivity a = open(101);
        a.findViewById(R.id.LL_app_event).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent.
        Intent events = shadowOf(a).getNextStartedActivity();
        assertEquals(AppEventActivity.class.getName(), events.getComponent().getClassName());
        assertEquals("101", events.getStringExtra("applicationId"));
        a.findViewById(R.id.LL_app_error).performClick();
        Intent errors = shadowOf(a).getNextStartedActivity();
        assertEquals(AppErrorActivity.class.getName(), errors.getComponent().getClassName());
        // The error screen receives the whole bean, while the event and alert screens get the id
        // as a string, plus the default range 43200000.
        assertEquals(101, ((ApplicationBean) errors.getSerializableExtra("bean")).getApplicationId());
        assertEquals("43200000", errors.getStringExtra("begin"));
        a.findViewById(R.id.LL_app_crash).performClick();
        Intent alerts = shadowOf(a).getNextStartedActivity();
        assertEquals(AppAlertActivity.class.getName(), alerts.getComponent().getClassName());
        assertEquals("43200000", alerts.getStringExtra("begin"));
        assertEquals("101", alerts.getStringExtra("applicationId"));
    }

    @Test
    public void headerImagesAreSavedFromTheChartReusedOnStartAndNeedStorage() throws Exception {
        File dir = Environment.getExternalStorageDirectory();
        AppContentActivity a = open(101);
        // Both image files must exist and be non-empty before the background is checked.
        waitFor(() -> new File(dir, "appcontent1.png").length() > 0
                && new File(dir, "appcontentBlue1.png").length() > 0);
        waitFor(() -> a.findViewById(R.id.LL_appserver_respTime).getBackground() instanceof BitmapDrawable);

        // Writes a 4×4 PNG under another name of the same pattern before the second start, which
        // loads saved images without waiting for the server.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "appcontent7.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppContentActivity next = Robolectric.buildActivity(AppContentActivity.class, a.getIntent()).setup().get();
        assertTrue(next.findViewById(R.id.LL_appserver_respTime).getBackground() instanceof BitmapDrawable);
        assertTrue(next.findViewById(R.id.LL_browser_flow).getBackground() instanceof BitmapDrawable);

        // With storage removed, tapping a figure shows the toast that storage is unavailable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        next.findViewById(R.id.LL_appserver_cpm).performClick();
        waitFor(() -> "SD卡内存不足".equals(ShadowToast.getTextOfLatestToast()));
    }
}
