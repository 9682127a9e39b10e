/*
 * Opens AppErrorActivity for application 101 over three days. It checks that the list interleaves
 * yyyy-MM-dd section rows with exception class names, newest first. It then checks that tapping a
 * section starts nothing and that tapping an error opens AppErrorTraceActivity with its error and
 * application ids.
 */
package com.blueware.rpm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.blueware.rpm.BackendTest;
import com.blueware.rpm.R;
import com.blueware.rpm.bean.ApplicationBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public class AppErrorActivityTest extends BackendTest {

    @Test
    public void listsTheErrorsUnderDaySectionsAndOpensTheTappedOne() {
        signIn();
        ApplicationBean bean = new ApplicationBean();
        bean.setApplicationId(101);
        bean.setApplicationName("mall-web");
        Intent intent = new Intent().putExtra("bean", bean).putExtra("begin", "259200000");
        AppErrorActivity a = Robolectric.buildActivity(AppErrorActivity.class, intent).setup().get();
        ListView list = (ListView) a.findViewById(R.id.LV_pinned);
        waitFor(() -> list.getAdapter().getCount() > 0);

        List<String> expected = new ArrayList<>();
        String[] classes = { "java.sql.SQLTimeoutException", "java.lang.NullPointerException",
                "java.net.SocketTimeoutException", "java.lang.IllegalStateException" };
        // Ages in minutes: 12 and 95 are under two hours, while 1600 is about 26.7 h and 3300 is
        // 55 h.
        int[] ages = { 12, 95, 1600, 3300 };
        for (int i = 0; i < 4; i++) {
            // LocalDate.toString gives yyyy-MM-dd, the same form as the section titles.
            String day = LocalDateTime.now().minusMinutes(ages[i]).toLocalDate().toString();
            // A date is added only the first time it is seen, so errors 12 and 95 minutes old on
            // the same day share one section.
            if (!expected.contains(day)) {
                expected.add(day);
            }
            expected.add(classes[i]);
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView section = (TextView) list.getAdapter().getView(i, null, list)
                    .findViewById(R.id.appList_entry_section_title);
            // Each row is inflated once per lookup; a section row carries the section title, and
            // an error row carries alertlist_title.
            TextView title = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.alertlist_title);
            rows.add((section != null ? section : title).getText().toString());
        }
        assertEquals(expected, rows);
        assertEquals("mall-web", ((TextView) a.findViewById(R.id.TV_appName)).getText().toString());

        // Row 0 is always a date, since the expected list starts with one, and tapping it starts
        // no activity.
        shadowOf(list).performItemClick(0);
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(list).performItemClick(rows.indexOf("java.lang.NullPointerException"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AppErrorTraceActivity.class.getName(), next.getComponent().getClassName());
        // The NullPointerException entry carries error id 5002, and the application id comes
        // through as an int extra.
        assertEquals(5002, next.getIntExtra("errorId", 0));
        assertEquals(101, next.getIntExtra("applicationId", 0));
    }
}
