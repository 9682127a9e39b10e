/*
 * Builds a list row with a PieChart: the constructor passes the data to ChartItem and loads
 * OpenSans, and getView inflates or reuses the row, applies settings, sets the data cast to i,
 * places the legend right of the chart, then calls b(900, 900).
 */
package com.blueware.rpm.chart.listviewitems;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.blueware.rpm.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.e;
import com.github.mikephil.charting.data.i;
import com.github.mikephil.charting.utils.Legend;

/**
 * The class is a pie chart on the list view
 */
public class PieChartItem extends ChartItem {

	private Typeface mTf;

	public PieChartItem(e cd, Context c) {
		super(cd);
		mTf = Typeface.createFromAsset(c.getAssets(), "OpenSans-Regular.ttf");
	}

	/**
	 * Returns 2; the bar and line items use 0 and 1.
	 */
	@Override
	public int getItemType() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, Context c) {

		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(c).inflate(
					R.layout.list_item_piechart, null);
			holder.chart = (PieChart) convertView.findViewById(R.id.chart);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Rerun on every bind so a recycled row shows this item's setup, not the previous one's.
		holder.chart.a(mTf);
		holder.chart.a("");
		holder.chart.c(60.0f);
		holder.chart.d(65.0f);
		holder.chart.b("MPChart\nAndroid");
		holder.chart.b(mTf);
		holder.chart.b(18.0f);
		holder.chart.c(false);
		holder.chart.b(true);

		// set data
		holder.chart.a((i) mChartData);

		Legend l = holder.chart.B();
		l.a(Legend.LegendPosition.RIGHT_OF_CHART);

		holder.chart.b(900, 900);

		return convertView;
	}

	static class ViewHolder {
		PieChart chart;
	}
}
