/*
 * Signs in with a three-day "begin" window and opens the overview from MainActivity. It checks
 * that the alert list there is grouped under day section rows, newest first. It then opens
 * AppAlertActivity for application 101 alone, checks its exact rows, and checks that the back
 * control finishes it.
 */
package com.blueware.rpm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blueware.rpm.BackendTest;
import com.blueware.rpm.R;
import com.blueware.rpm.app.BlueWareApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppAlertActivityTest extends BackendTest {

    /** The rows as shown: "day yyyy-MM-dd" for a day's section row, the message for an alert. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView inflates a fresh row for each position; a row holding the section
            // title is a day, and any other row is read from alerts_content.
            View row = list.getAdapter().getView(i, null, list);
            TextView day = (TextView) row.findViewById(R.id.appList_entry_section_title);
            rows.add(day != null ? "day " + day.getText() : ((TextView) row.findViewById(R.id.alerts_content)).getText().toString());
        }
        return rows;
    }

    static String day(int minutesAgo) {
        // The long literal keeps minutes × 60000 in long arithmetic; day(1500) is the local date
        // 25 hours back.
        return "day " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - minutesAgo * 60000L));
    }

    @Test
    public void alertsAreGroupedByDayForTheAccountAndForOneApplication() {
        signIn();
        BlueWareApplication.getInstance().saveProperty("begin", "259200000");   // 3 days
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.overview).performClick();
        // The list exists only after the click and has an adapter only once the server has
        // answered, so both are polled.
        waitFor(() -> main.findViewById(R.id.LV_pinned) != null && ((ListView) main.findViewById(R.id.LV_pinned)).getAdapter() != null);
        List<String> rows = rows((ListView) main.findViewById(R.id.LV_pinned));
        // 4 alerts (apps 101 and 103; 25 min, 25 h, 45 h, 49 h ago), newest first, under 3 or 4 days
        assertEquals(List.of(day(25), "mall-web 的 Apdex 低于 0.8", day(1500)), rows.subList(0, 3));
        assertEquals(4, rows.stream().filter(r -> !r.startsWith("day ")).count());
        // Alerts 25 minutes and 49 hours old lie at least two calendar days apart, so there are at
        // least 3 day rows; together with the 4 alerts that makes at least 7 rows.
        assertTrue(rows.size() >= 7);

        // The range and the application id both go in as string extras.
        Intent intent = new Intent(main, AppAlertActivity.class).putExtra("begin", "259200000").putExtra("applicationId", "101");
        AppAlertActivity alerts = Robolectric.buildActivity(AppAlertActivity.class, intent).setup().get();
        ListView list = (ListView) alerts.findViewById(R.id.LV_pinned);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(List.of(day(25), "mall-web 的 Apdex 低于 0.8", day(1500), "mall-web 的错误率高于 1%（当前 1.6%），已恢复",
                day(2950), "mall-web 的平均响应时间高于 500ms（当前 730ms），已恢复"), rows(list));

        alerts.findViewById(R.id.TV_back).performClick();
        assertTrue(alerts.isFinishing());
    }
}
