/*
 * Shows key transaction status counts, switching between the count texts of StatusCountFragment
 * and a pie chart of the same counts. getCounts takes the key transaction slice of the overview.
 * getLayoutId supplies a layout that must hold the tab views, their lines, LL_counts and LV_chart
 * as well as the base views. Both tabs share one click listener, which calls setTabSelection.
 * setTabSelection records the tab in index and is rerun after showCounts, so the pie is rebuilt
 * from fresh counts.
 */
package com.blueware.rpm.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.blueware.rpm.R;
import com.blueware.rpm.adapter.ChartDataAdapter;
import com.blueware.rpm.bean.MainColorLineBean;
import com.blueware.rpm.chart.listviewitems.ChartItem;
import com.blueware.rpm.chart.listviewitems.PieChartItem;
import com.github.mikephil.charting.data.g;
import com.github.mikephil.charting.data.i;
import com.github.mikephil.charting.data.j;

import java.util.ArrayList;

/**
 * 关键事务的状态数：列表（liebiao）显示各项数目，图表（tubiao）以饼图显示同样的数目
 */
public class KeyTransFragment extends StatusCountFragment {

	/**
	 * Selected tab, 0 for the list and 1 for the chart; kept so that a later showCounts redraws
	 * the same tab.
	 */
	private int index = 0;

	@Override
	protected int[] getCounts(MainColorLineBean bean) {
		return bean.getKeyTrans();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_key_trans;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// super inflates getLayoutId() into view and starts the overview request, so view is set
		// before setTabSelection reads it.
		View v = super.onCreateView(inflater, container, savedInstanceState);
		KeyTransTabClickListener tabClickListener = new KeyTransTabClickListener(this);
		v.findViewById(R.id.liebiao).setOnClickListener(tabClickListener);
		v.findViewById(R.id.tubiao).setOnClickListener(tabClickListener);
		// Before the response arrives, counts is null, so this only sets the lines and visibility
		// and builds no chart.
		setTabSelection(index);
		return v;
	}

	@Override
	void showCounts(MainColorLineBean bean) {
		super.showCounts(bean);
		setTabSelection(index);
	}

	/**
	 * @param index 0 为列表，1 为饼图
	 */
	void setTabSelection(int index) {
		this.index = index;
		view.findViewById(R.id.liebiao_line).setBackgroundColor(Color.parseColor(index == 0 ? "#006ec3" : "#e0e0e0"));
		view.findViewById(R.id.tubiao_line).setBackgroundColor(Color.parseColor(index == 1 ? "#006ec3" : "#e0e0e0"));
		view.findViewById(R.id.LL_counts).setVisibility(index == 0 ? View.VISIBLE : View.GONE);
		ListView chartList = (ListView) view.findViewById(R.id.LV_chart);
		chartList.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
		// Only counts 0 to 2 (no data, normal, alerting) become slices; the total at index 3 is
		// not drawn.
		if (index == 1 && counts != null) {
			ArrayList<String> xVals = new ArrayList<String>();
			ArrayList<g> entries = new ArrayList<g>();
			ArrayList<Integer> colours = new ArrayList<Integer>();
			// Slice k takes label LABELS[k], value counts[k] at x index k and colour COLORS[k], so
			// the pie matches the bar and texts.
			for (int k = 0; k < 3; k++) {
				xVals.add(LABELS[k]);
				entries.add(new g(counts[k], k));
				colours.add(Color.parseColor(COLORS[k]));
			}
			j set = new j(entries, "关键事务");
			set.a(colours);
			ArrayList<ChartItem> items = new ArrayList<ChartItem>();
			items.add(new PieChartItem(new i(xVals, set), view.getContext()));
			// A new single-item adapter replaces any chart from an earlier call.
			chartList.setAdapter(new ChartDataAdapter(view.getContext(), items));
		}
	}
}
