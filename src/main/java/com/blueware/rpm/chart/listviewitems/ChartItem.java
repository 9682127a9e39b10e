package com.blueware.rpm.chart.listviewitems;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.data.e;

/**
 * One chart row of a ChartDataAdapter; each kind of chart has its own view type.
 */
public abstract class ChartItem {

	protected e mChartData;

	public ChartItem(e cd) {
		this.mChartData = cd;
	}

	/**
	 * Each kind of chart returns its own value, so a recycled row is only reused for the same kind
	 * of chart.
	 */
	public abstract int getItemType();

	public abstract View getView(int position, View convertView, Context c);
}
