/*
 * Opens AppErrorTraceActivity for several error ids of application 101. It checks the header
 * fields and that the message expands and collapses on tap. It also checks that the stack-trace,
 * request-params and custom-params tabs render into one container, and that the stack is saved to
 * external storage. The share popup is checked to start a chat intent or a plain-text chooser. The
 * shown helper reads whichever tab is currently displayed.
 */
package com.blueware.rpm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.blueware.rpm.BackendTest;
import com.blueware.rpm.R;
import com.blueware.rpm.app.APPConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppErrorTraceActivityTest extends BackendTest {

    /**
     * Signs in on each call and waits until the first tab has content.
     */
    private AppErrorTraceActivity open(int errorId) {
        signIn();
        Intent intent = new Intent().putExtra("errorId", errorId).putExtra("applicationId", 101);
        AppErrorTraceActivity a = Robolectric.buildActivity(AppErrorTraceActivity.class, intent).setup().get();
        waitFor(() -> shown(a).size() > 0);
        return a;
    }

    private static String text(AppErrorTraceActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The title and lines of the tab shown in LL_Stack_Traces. */
    private static List<String> shown(AppErrorTraceActivity a) {
        List<String> shown = new ArrayList<>();
        ViewGroup tab = (ViewGroup) a.findViewById(R.id.LL_Stack_Traces);
        // An empty container means the tab is not filled yet; the empty list keeps waitFor
        // polling.
        if (tab.getChildCount() == 0) {
            return shown;
        }
        shown.add(((TextView) tab.findViewById(R.id.TV_trace_title)).getText().toString());
        ViewGroup lines = (ViewGroup) tab.findViewById(R.id.LL_trace_lines);
        for (int i = 0; i < lines.getChildCount(); i++) {
            shown.add(((TextView) lines.getChildAt(i)).getText().toString());
        }
        return shown;
    }

    private static void tab(AppErrorTraceActivity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs any work the click posted there before the tab is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheErrorItsTabsAndSavesTheStack() throws Exception {
        AppErrorTraceActivity a = open(5001);
        assertTrue(text(a, R.id.TV_trace_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("java.sql.SQLTimeoutException", text(a, R.id.TV_exception));
        assertEquals("WebTransaction/Servlet/OrderController/submit", text(a, R.id.TV_trace_path));
        assertEquals("Statement cancelled due to timeout or client request", text(a, R.id.TV_trace_message));
        TextView message = (TextView) a.findViewById(R.id.TV_trace_message);
        message.performClick();
        // Each tap switches the message between unlimited lines (Integer.MAX_VALUE) and two lines.
        assertEquals(Integer.MAX_VALUE, message.getMaxLines());
        message.performClick();
        assertEquals(2, message.getMaxLines());

        List<String> stack = shown(a);
        assertEquals("Stack Traces", stack.get(0));
        // The title plus four frame lines; the second frame keeps its leading tab.
        assertEquals(5, stack.size());
        assertEquals("\tat com.example.mall.dao.OrderDao.insert(OrderDao.java:88)", stack.get(2));
        // The stack file is read from the external storage root as UTF-8, and its header and one
        // frame are checked.
        String saved = new String(Files.readAllBytes(
                new File(Environment.getExternalStorageDirectory(), "stackTraces.txt").toPath()), "UTF-8");
        assertTrue(saved.startsWith("Strack Traces"));
        assertTrue(saved.contains("OrderDao.insert(OrderDao.java:88)"));

        tab(a, R.id.RL_requestParams);
        assertEquals(Arrays.asList("Request Params", "request_referer:http://mall.example/cart",
                "request_uri:/order/submit"), shown(a));
        tab(a, R.id.RL_customParams);
        // The custom params are not in alphabetical order, so they are expected as the server
        // lists them.
        assertEquals(Arrays.asList("Custom Params", "orderId:O20240611001", "userId:33817", "items:3"), shown(a));
        tab(a, R.id.RL_stackTraces);
        // Returning to the first tab shows exactly the stack read earlier.
        assertEquals(stack, shown(a));
    }

    @Test
    public void anErrorWithoutCustomParamsShowsNoData() {
        AppErrorTraceActivity a = open(5002);
        tab(a, R.id.RL_customParams);
        // With no custom params, the tab shows a single "no data" line.
        assertEquals(Arrays.asList("Custom Params", "no data"), shown(a));
    }

    @Test
    public void anErrorWithoutAStackTraceShowsABlankRowAndItsParams() {
        AppErrorTraceActivity a = open(5007);
        assertEquals("com.example.mall.pay.PaymentDeclinedException", text(a, R.id.TV_exception));
        assertEquals("OtherTransaction/Message/PaymentListener/onMessage", text(a, R.id.TV_trace_path));
        assertEquals("Gateway declined the charge", text(a, R.id.TV_trace_message));
        assertTrue(text(a, R.id.TV_trace_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // With no stack trace, one empty line follows the title.
        assertEquals(Arrays.asList("Stack Traces", ""), shown(a));
        tab(a, R.id.RL_requestParams);
        // A missing referer keeps its key and shows an empty value.
        assertEquals(Arrays.asList("Request Params", "request_referer:", "request_uri:/queue/payments"), shown(a));
        tab(a, R.id.RL_customParams);
        assertEquals(Arrays.asList("Custom Params", "paymentId:P-5521"), shown(a));
    }

    /**
     * Opens the share popup and taps the grid item at target. It waits for the started intent and
     * for the popup to close, then returns the intent and removes it from the queue.
     */
    private static Intent share(AppErrorTraceActivity a, int target) {
        a.findViewById(R.id.TV_share).performClick();
        assertTrue(a.popupWindow.isShowing());
        GridView grid = (GridView) a.popupWindow.getContentView().findViewById(R.id.GV_share);
        // The item is tapped with a null view, the position and the same number as id.
        grid.performItemClick(null, target, target);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        waitFor(() -> !a.popupWindow.isShowing());
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void sharesToChatWithTheLinkOrAsText() {
        AppErrorTraceActivity a = open(5001);
        // Item 1 gives the chat intent with scene 0, and item 0 gives scene 1.
        Intent chat = share(a, 1);
        assertEquals("com.tencent.mm", chat.getPackage());
        assertEquals("java.sql.SQLTimeoutException", chat.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(a.startTime + " java.sql.SQLTimeoutException", chat.getStringExtra(Intent.EXTRA_TEXT));
        // Dots in OVERVIEW are escaped, so the pattern matches that base literally followed by
        // share?id= and a word id.
        assertTrue(chat.getStringExtra("url").matches(APPConfig.OVERVIEW.replace(".", "\\.") + "share\\?id=\\w+"));
        assertEquals(0, chat.getIntExtra("scene", -1));
        assertEquals(1, share(a, 0).getIntExtra("scene", -1));

        // Item 2 wraps an ACTION_SEND plain-text intent in a chooser; its text joins the start
        // time, path and exception with no separators.
        Intent chooser = share(a, 2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(a.startTime + "WebTransaction/Servlet/OrderController/submit"
                + "java.sql.SQLTimeoutException", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
