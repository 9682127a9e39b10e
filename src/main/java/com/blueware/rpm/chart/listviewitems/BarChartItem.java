/*
 * Builds a list row showing a BarChart: the constructor hands the data to ChartItem and loads the
 * OpenSans typeface, and getView inflates or reuses the row, applies settings and the typeface,
 * sets the data, and finally calls b(700).
 */
package com.blueware.rpm.chart.listviewitems;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.blueware.rpm.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.a;
import com.github.mikephil.charting.data.e;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

/**
 * ListView in the bar graph show project
 */
public class BarChartItem extends ChartItem {

	private Typeface mTf;

	public BarChartItem(e cd, Context c) {
		super(cd);
		mTf = Typeface.createFromAsset(c.getAssets(), "OpenSans-Regular.ttf");
	}

	/**
	 * Returns 0, distinct from LineChartItem's 1 and PieChartItem's 2.
	 */
	@Override
	public int getItemType() {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, Context c) {

		ViewHolder holder = null;
		// With no view to reuse, the layout is inflated and its chart cached in a ViewHolder tag;
		// otherwise the tag is read back, which assumes the view came from this layout.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(c).inflate(
					R.layout.list_item_barchart, null);
			holder.chart = (BarChart) convertView.findViewById(R.id.chart);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Settings run on every bind, not only after inflation, so a reused row carries this
		// item's setup.
		holder.chart.a(mTf);
		holder.chart.a("");
		holder.chart.c(false);
		holder.chart.d(false);
		holder.chart.b(false);
		XLabels xLabels = holder.chart.p();
		xLabels.a(true);
		xLabels.a(XLabels.XLabelPosition.BOTTOM);
		xLabels.a(mTf);

		YLabels yl = holder.chart.o();
		yl.a(mTf);
		yl.a(5);

		// set data
		holder.chart.a((a) mChartData);

		holder.chart.b(700);
		return convertView;
	}

	static class ViewHolder {
		BarChart chart;
	}
}
