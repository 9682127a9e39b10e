/*
 * Builds a list row with a LineChart and a strip of coloured legend dots: the constructor keeps
 * the data via ChartItem, plus a title and labels, and getView inflates or reuses the row,
 * configures the chart, sets its data and rebuilds one DotView per label.
 */
package com.blueware.rpm.chart.listviewitems;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.blueware.rpm.R;
import com.blueware.rpm.util.ChartUtil;
import com.blueware.rpm.widget.DotView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.a;
import com.github.mikephil.charting.data.e;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

/**
 * ListView in the line chart display project
 */
public class LineChartItem extends ChartItem {

	private Typeface mTf;
    /**
     * Must be non-null, since getView reads its length on every bind.
     */
    private String[] Legend;
    private String title;

	public LineChartItem(e cd, Context c,String title,String[] Legend) {
		super(cd);

		mTf = Typeface.createFromAsset(c.getAssets(), "OpenSans-Regular.ttf");
        this.title=title;
        this.Legend=Legend;
	}

	/**
	 * Returns 1, distinct from the bar item's 0 and the pie item's 2.
	 */
	@Override
	public int getItemType() {
		return 1;
	}

	@Override
	public View getView(int position, View convertView, Context c) {

		ViewHolder holder = null;
		// The holder caches both the chart and the dot strip, so later binds of a reused row skip
		// these lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(c).inflate(
					R.layout.list_item_linechart, null);
			holder.chart = (LineChart) convertView.findViewById(2131296430);
            holder.LL_addTV=(LinearLayout) convertView.findViewById(R.id.LL_addTV);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Applied on each bind so a reused row takes this item's title and settings.
		holder.chart.e(false);
		holder.chart.a("");
		holder.chart.c(false);
		holder.chart.d(false);
		holder.chart.f(false);
        holder.chart.b(title);
		XLabels xl = holder.chart.p();
		xl.a(true);
		xl.a(XLabels.XLabelPosition.BOTTOM);
		xl.a(mTf);
		YLabels yl = holder.chart.o();
		yl.a(mTf);
		yl.a(5);
		// set data
		holder.chart.a((a) mChartData);
        // Cleared first because a recycled row still holds the previous item's dots; without it
        // each bind would append more.
        holder.LL_addTV.removeAllViews();
        // An empty Legend leaves the strip empty; label i is paired with ChartUtil.getColorId(i),
        // and Color.parseColor throws IllegalArgumentException if that string is not a valid
        // colour.
        for(int i=0;i<Legend.length;i++)
        {
            DotView view1=new DotView(c);
            view1.setColor(Color.parseColor(ChartUtil.getColorId(i)));
            view1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            view1.setLegend(Legend[i]);
            holder.LL_addTV.addView(view1);
        }
		holder.chart.a(1000);

		return convertView;
	}

	static class ViewHolder {
		LineChart chart;
        LinearLayout LL_addTV;
	}
}
