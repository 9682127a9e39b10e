/*
 * Drives AppEventActivity under Robolectric for application "101", signing in before each activity
 * is built. The helpers look up views only inside whichever child of LL_appevent is visible, wait
 * until a list reaches a given row count, and check the ranking rules. The tests cover several
 * things: re-sorting by each header and switching to other transactions, the chart tab and its
 * legends, opening a transaction's detail screen from a tapped row, changing the time range, and
 * leaving while charts are still loading.
 */
package com.blueware.rpm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.blueware.rpm.BackendTest;
import com.blueware.rpm.R;
import com.blueware.rpm.adapter.ChartDataAdapter;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.bean.APPEventItemBean;
import com.blueware.rpm.chart.listviewitems.LineChartItem;
import com.blueware.rpm.widget.TransListItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class AppEventActivityTest extends BackendTest {

    /**
     * Prefix of the web transaction names that the expected list rows and chart legends start
     * with.
     */
    static final String WEB = "WebTransaction/Servlet/";

    /**
     * Signs in first so the activity's requests go out for a signed-in user. setup() runs the
     * activity through create, start and resume before it is returned.
     */
    private static AppEventActivity start() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppEventActivity.class).putExtra("applicationId", "101");
        return Robolectric.buildActivity(AppEventActivity.class, intent).setup().get();
    }

    /** The view of that id in the tab the user sees. */
    static View shown(AppEventActivity a, int id) {
        // Each tab is a child of this container. A hidden tab may still hold a view with the same
        // id, so only VISIBLE children are searched.
        ViewGroup tabs = (ViewGroup) a.findViewById(R.id.LL_appevent);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab.getVisibility() == View.VISIBLE && tab.findViewById(id) != null) {
                return tab.findViewById(id);
            }
        }
        // Null means no visible tab has the view yet; the waiting conditions in this class treat
        // that as "not loaded".
        return null;
    }

    private static ListView loaded(AppEventActivity a, int id, int rows) {
        // The condition checks that the view exists before casting and counting. It waits for an
        // exact row count, so a list that grows past `rows` never satisfies it.
        waitFor(() -> shown(a, id) != null && ((ListView) shown(a, id)).getAdapter().getCount() == rows);
        return (ListView) shown(a, id);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Rows come highest first: the first one's bar is full, each next one no longer. */
    private static void assertRanked(ListView list, String first, String value) {
        // Starting at 1 allows the first row at most a full bar. The check after the loop then
        // needs the last bar to be below full. For example, ratios 1, 0.6, 0.6, 0.2 pass, while 1,
        // 0.5, 0.7 fail on the third row.
        float last = 1f;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing a null convertView inflates a fresh row each time, so every row is read from
            // its own view.
            TransListItemView row = (TransListItemView) list.getAdapter().getView(i, null, list);
            // The row text is the failure message, and matches() needs the whole text to fit the
            // pattern, including its unit suffix.
            assertTrue(text(row, R.id.TV_data), text(row, R.id.TV_data).matches(value));
            assertTrue(row.getRatio() <= last);
            last = row.getRatio();
        }
        assertTrue(last < 1f);
        TransListItemView top = (TransListItemView) list.getAdapter().getView(0, null, list);
        assertEquals(1f, top.getRatio(), 0f);
        assertEquals(first, text(top, R.id.TV_trace));
    }

    private static void orderBy(AppEventActivity a, ListView list, int header) {
        // The top value is taken before the click, and the wait ends when it changes. A header
        // whose new order kept the same top value would therefore never end the wait.
        String before = text(list.getAdapter().getView(0, null, list), R.id.TV_data);
        shown(a, header).performClick();
        waitFor(() -> !text(list.getAdapter().getView(0, null, list), R.id.TV_data).equals(before));
    }

    @Test
    public void listIsRankedByEachHeaderAndType() {
        AppEventActivity a = start();
        // By default there are five web rows, valued in cpm with two decimals.
        ListView list = loaded(a, R.id.LV_event, 5);
        assertRanked(list, WEB + "ProductController/detail", "\\d+\\.\\d\\dcpm");
        // Each header changes the value's format: seconds for time consumed, a 0 or 1 followed by
        // two decimals for apdex, and milliseconds for average response.
        orderBy(a, list, R.id.TV_time_consume);
        assertRanked(list, WEB + "OrderController/submit", "\\d+\\.\\d\\ds");
        orderBy(a, list, R.id.TV_apdex);
        assertRanked(list, WEB + "ProductController/detail", "[01]\\.\\d\\d");
        orderBy(a, list, R.id.TV_avg_response);
        assertRanked(list, WEB + "OrderController/submit", "\\d+\\.\\d\\dms");

        // The same ListView reference is still used after switching, so the other-transaction rows
        // must land in that same list.
        shown(a, R.id.RB_other_trans).performClick();
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertRanked(list, "OtherTransaction/Job/OrderTimeoutJob/run", "\\d+\\.\\d\\dms");
    }

    @Test
    public void chartTabShowsResponseTop5AndThroughputLines() {
        AppEventActivity a = start();
        // tubiao opens the chart tab.
        a.findViewById(R.id.tubiao).performClick();
        ListView charts = loaded(a, R.id.LV_chart, 2);
        assertTrue(charts.getAdapter() instanceof ChartDataAdapter);
        // Both chart rows must be line charts, with a legend of the five web transactions.
        for (int i = 0; i < 2; i++) {
            assertTrue(charts.getAdapter().getItem(i) instanceof LineChartItem);
            ViewGroup legend = (ViewGroup) charts.getAdapter().getView(i, null, charts).findViewById(R.id.LL_addTV);
            assertEquals(5, legend.getChildCount());   // the five web transactions, no metricId
            assertTrue(((TextView) legend.getChildAt(0)).getText().toString().startsWith(WEB));
        }
        // Back to the list and then to the charts again. Flushing the pending fragment
        // transactions makes the child count reflect the swap; exactly one child shows that
        // earlier tabs were removed rather than piled up.
        a.findViewById(R.id.liebiao).performClick();
        a.findViewById(R.id.tubiao).performClick();
        a.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.LL_appevent)).getChildCount());   // old tabs are let go
    }

    @Test
    public void tappedTransactionOpensItsDetailWithTwoCharts() throws Exception {
        AppEventActivity a = start();
        ListView list = loaded(a, R.id.LV_event, 5);
        // The tapped row's value is kept so it can be compared with the detail screen's header.
        String value = text(list.getAdapter().getView(0, null, list), R.id.TV_data);
        // The click must start AppEventTraceActivity, passing the application id and the tapped
        // row's bean.
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AppEventTraceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("applicationId"));
        assertEquals(WEB + "ProductController/detail", ((APPEventItemBean) next.getSerializableExtra("appEventBean")).getName());

        // The trace screen is built from the captured intent, so it gets exactly those extras.
        AppEventTraceActivity trace = Robolectric.buildActivity(AppEventTraceActivity.class, next).setup().get();
        View header = trace.findViewById(R.id.RL_view_root);
        assertEquals(WEB + "ProductController/detail", text(header, R.id.TV_trace));
        assertEquals(value, text(header, R.id.TV_data));
        // The header is itself a TransListItemView, drawn full like the top row of the list.
        assertEquals(1f, ((TransListItemView) header).getRatio(), 0f);
        ListView charts = (ListView) trace.findViewById(R.id.LV_app_event);
        waitFor(() -> charts.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            ViewGroup legend = (ViewGroup) charts.getAdapter().getView(i, null, charts).findViewById(R.id.LL_addTV);
            assertEquals(1, legend.getChildCount());   // this transaction alone (its metricId)
            assertEquals(WEB + "ProductController/detail", ((TextView) legend.getChildAt(0)).getText().toString());
        }
        // Two ranges are chosen back to back. The sleep and the idle let any responses still
        // pending for the first range get delivered. The count must still be exactly 2, so late
        // answers may not add charts.
        trace.findViewById(R.id.TV_thirty).performClick();
        trace.findViewById(R.id.TV_sixty).performClick();   // the first range's answers come too late
        waitFor(() -> charts.getAdapter().getCount() >= 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, charts.getAdapter().getCount());
    }

    @Test
    public void choosingAnotherRangeReloadsTheList() {
        AppEventActivity a = start();
        ListView before = loaded(a, R.id.LV_event, 5);
        String value = text(before.getAdapter().getView(0, null, before), R.id.TV_data);
        // Thirty minutes is stored as begin = 30 × 60 × 1000 = 1800000 milliseconds.
        a.findViewById(R.id.TV_thirty).performClick();
        assertEquals("30分钟", ((TextView) a.findViewById(R.id.TV_app_time)).getText().toString());
        assertEquals("1800000", BlueWareApplication.getInstance().getProperty("begin"));
        // The wait is for a different ListView instance, meaning the list tab was rebuilt for the
        // new range.
        waitFor(() -> shown(a, R.id.LV_event) != before);
        ListView after = loaded(a, R.id.LV_event, 5);
        // The top value must differ from the earlier range's value.
        assertNotEquals(value, text(after.getAdapter().getView(0, null, after), R.id.TV_data));
    }

    @Test
    public void leavingWhileTheChartsLoadIsHarmless() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppEventActivity.class).putExtra("applicationId", "101");
        // The controller is kept so that the test can drive pause, stop and destroy itself.
        ActivityController<AppEventActivity> screen = Robolectric.buildActivity(AppEventActivity.class, intent).setup();
        screen.get().findViewById(R.id.tubiao).performClick();
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // Back is pressed while the chart tab's requests are still out, and then the activity is
        // taken through its teardown.
        screen.get().findViewById(R.id.TV_back).performClick();
        screen.pause().stop().destroy();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();   // the charts answer after the screen is gone
        // Beyond not throwing, the late answers must start no other screen.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }
}
