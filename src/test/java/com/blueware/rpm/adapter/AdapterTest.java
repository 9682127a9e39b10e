/*
 * Tests two adapters directly in a bare activity. ViewPagerAdapter must attach only the current
 * page and its neighbours and supply page titles. ChartDataAdapter must inflate each chart item's
 * own layout according to its view type, and return a passed-in convert view.
 */
package com.blueware.rpm.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blueware.rpm.R;
import com.blueware.rpm.chart.listviewitems.BarChartItem;
import com.blueware.rpm.chart.listviewitems.ChartItem;
import com.blueware.rpm.chart.listviewitems.PieChartItem;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.a;
import com.github.mikephil.charting.data.i;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void viewPagerHoldsThePagesBesideTheCurrentOne() {
        ArrayList<View> pages = new ArrayList<>(List.of(new TextView(activity), new TextView(activity), new TextView(activity)));
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        // Starting at page 0, pages 0 and 1 are attached and page 2 is not.
        pager.setAdapter(new ViewPagerAdapter(pages, new ArrayList<>(List.of("A", "B", "C"))));
        assertSame(pager, pages.get(1).getParent());
        assertNull(pages.get(2).getParent());
        // Without smooth scrolling, moving to page 2 attaches it and detaches page 0; page 1
        // remains as its neighbour.
        pager.setCurrentItem(2, false);
        assertNull(pages.get(0).getParent());
        assertSame(pager, pages.get(2).getParent());
        assertEquals("C", pager.getAdapter().getPageTitle(2));
    }

    @Test
    public void chartItemsInflateTheirOwnChartByViewType() {
        // Each item gets a data object constructed with two nulls, because only view creation is
        // exercised here.
        ChartDataAdapter adapter = new ChartDataAdapter(activity, List.<ChartItem>of(
                new BarChartItem(new a(null, null), activity), new PieChartItem(new i(null, null), activity)));
        ListView list = new ListView(activity);
        // There are three view types; the pie item's type is 2, so type 1 is not used by this
        // list.
        assertEquals(3, adapter.getViewTypeCount());
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(2, adapter.getItemViewType(1));
        View bar = adapter.getView(0, null, list);
        assertTrue(bar.findViewById(R.id.chart) instanceof BarChart);
        // Passing the bar view back as convertView returns that same view instead of inflating a
        // new one.
        assertSame(bar, adapter.getView(0, bar, list));
        assertTrue(adapter.getView(1, null, list).findViewById(R.id.chart) instanceof PieChart);
    }
}
