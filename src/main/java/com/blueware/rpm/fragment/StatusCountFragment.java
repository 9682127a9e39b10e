/*
 * Base class for fragments that show four status counts from the overview: no data, normal,
 * alerting and total, as text and as a SegmentLineView bar. onCreateView inflates getLayoutId()
 * into view and starts the overview request. StatusCountHandler parses the response and calls
 * showCounts, which takes the subclass's slice through getCounts. A subclass may swap the layout,
 * but it must hold the TextViews and the bar that showCounts looks up.
 */
package com.blueware.rpm.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blueware.rpm.R;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.bean.MainColorLineBean;
import com.blueware.rpm.util.ContentUtil;
import com.blueware.rpm.util.HttpUtil;
import com.blueware.rpm.view.SegmentLineView;
import com.blueware.rpm.view.SegmentLineView.LineItem;
import com.loopj.android.http.RequestParams;

/**
 * 服务器、移动应用和关键事务的状态数：无数据、正常、告警和总数，取自总览
 */
public abstract class StatusCountFragment extends Fragment {

	/** 无数据、正常、告警的颜色，与左侧菜单相同 */
	static final String[] COLORS = { "#ababab", "#7bbe2b", "#da5958" };
	/**
	 * Indexed like COLORS and like counts 0 to 2.
	 */
	static final String[] LABELS = { "无数据", "正常", "告警" };

	/**
	 * Root view, set in onCreateView and read by subclasses and StatusCountHandler.
	 */
	View view;
	/**
	 * Null until the first response, then the array last returned by getCounts.
	 */
	int[] counts;

	/**
	 * 本栏目在总览中的 [无数据, 正常, 告警, 总数]
	 */
	protected abstract int[] getCounts(MainColorLineBean bean);

	/**
	 * Layout that onCreateView inflates; subclasses override it to add views around the same
	 * counts.
	 */
	protected int getLayoutId() {
		return R.layout.fragment_section_counts;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(getLayoutId(), container, false);
		RequestParams params = new RequestParams();
		params.put("begin", ContentUtil.getSavedBegin());
		HttpUtil.get(getActivity(), APPConfig.OVERVIEW + BlueWareApplication.getInstance().getUserID()
				+ "/overviews/json", params, new StatusCountHandler(this));
		return view;
	}

	void showCounts(MainColorLineBean bean) {
		// getCounts must return at least four entries: indexes 0 to 2 fill the texts and segments,
		// and index 3 is the total.
		counts = getCounts(bean);
		int[] textIds = { R.id.TV_nodata, R.id.TV_normal, R.id.TV_alerting };
		LineItem[] items = new LineItem[3];
		for (int i = 0; i < 3; i++) {
			((TextView) view.findViewById(textIds[i])).setText(LABELS[i] + "  " + counts[i]);
			// Segments take widths by share: counts 2, 6 and 2 give 20%, 60% and 20% of the bar.
			items[i] = new LineItem(counts[i], Color.parseColor(COLORS[i]));
		}
		((TextView) view.findViewById(R.id.TV_total)).setText("总数  " + counts[3]);
		((SegmentLineView) view.findViewById(R.id.SLV_counts)).setLines(items);
	}
}
