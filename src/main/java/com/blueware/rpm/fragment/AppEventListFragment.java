/*
 * Lists the transactions of the chosen type with one metric each, plus a bar giving that metric's
 * share of the largest one. onCreateView reads begin and applicationId and wires the four header
 * TextViews to one shared order click listener. It also wires the rows to an item click listener,
 * then calls getsuccessString to request the list sorted by orderBy. getData then turns the stored
 * response in successString into rows for the adapter.
 */
package com.blueware.rpm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.blueware.rpm.R;
import com.blueware.rpm.adapter.AppEventAdapter;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.bean.APPEventItemBean;
import com.blueware.rpm.bean.AppEventBean;
import com.blueware.rpm.util.HttpUtil;
import com.blueware.rpm.util.StringUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 事务列表：所选类型的事务按所点的表头排序，横条为该值占最大值的比例
 */
public class AppEventListFragment extends AppEventBaseFragment {

	/**
	 * Raw JSON of the last transaction list; getData parses it, so it must be set before getData
	 * runs.
	 */
	String successString;
	/**
	 * Rows shown by adapter; getData appends without clearing, so a second call on an unemptied
	 * list repeats every row.
	 */
	List<APPEventItemBean> list = new ArrayList<APPEventItemBean>();
	/**
	 * Sent as the request's orderBy; starts as throughput, matching TV_cpm being selected in
	 * onCreateView.
	 */
	String orderBy = "throughput";
	String applicationId;
	TextView TV_cpm, TV_time_consume, TV_apdex, TV_avg_response;
	private String begin;
	private AppEventAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_app_event_list, container, false);
		begin = getArguments().getString("begin");
		applicationId = getArguments().getString("applicationId");
		initRadio(view);
		AppEventOrderClickListener orderClickListener = new AppEventOrderClickListener(this);
		TV_cpm = (TextView) view.findViewById(R.id.TV_cpm);
		TV_time_consume = (TextView) view.findViewById(R.id.TV_time_consume);
		TV_apdex = (TextView) view.findViewById(R.id.TV_apdex);
		TV_avg_response = (TextView) view.findViewById(R.id.TV_avg_response);
		TV_cpm.setOnClickListener(orderClickListener);
		TV_time_consume.setOnClickListener(orderClickListener);
		TV_apdex.setOnClickListener(orderClickListener);
		TV_avg_response.setOnClickListener(orderClickListener);
		TV_cpm.setSelected(true);
		ListView listView = (ListView) view.findViewById(R.id.LV_event);
		adapter = new AppEventAdapter(getActivity(), list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AppEventItemClickListener(this));
		getsuccessString();
		return view;
	}

	@Override
	protected void getsuccessString() {
		RequestParams params = new RequestParams();
		params.put("begin", begin);
		params.put("transType", transType);
		params.put("orderBy", orderBy);
		HttpUtil.get(getActivity(), APPConfig.OVERVIEW + BlueWareApplication.getInstance().getUserID()
				+ "/applications/" + applicationId + "/transactions/json", params,
				new AppEventListResponseHandler(this));
	}

	/**
	 * 按 orderBy 取每个事务的值，比例为该值与最大值之比
	 */
	void getData(String orderBy) {
		List<AppEventBean> events = new Gson().fromJson(successString, new AppEventBeanListType(this).getType());
		// max starts at 0, so if every value is 0 or negative, max stays 0 and every ratio is 0.
		double max = 0d;
		for (AppEventBean event : events) {
			max = Math.max(max, valueOf(event, orderBy));
		}
		for (AppEventBean event : events) {
			double value = valueOf(event, orderBy);
			APPEventItemBean item = new APPEventItemBean();
			item.setName(event.getMetricName());
			// The cast to long drops any fraction, so a metric id of 12.0 becomes "12".
			item.setMetricId(String.valueOf((long) event.getMetricId()));
			item.setType(transType);
			// Two decimals plus the unit for the metric: avgResponseTime 123.456 shows "123.46ms".
			item.setSeconds(StringUtil.subDouble(value) + unitOf(orderBy));
			// Values 50 and 200 with max 200 give ratios 0.25 and 1.0; the guard avoids dividing
			// by zero when max is 0.
			item.setRatio(max > 0 ? (float) (value / max) : 0f);
			list.add(item);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Any orderBy other than execTime, apdex and avgResponseTime, including throughput and null,
	 * reads the throughput.
	 */
	private static double valueOf(AppEventBean event, String orderBy) {
		if ("execTime".equals(orderBy)) {
			return event.getExecTime();
		} else if ("apdex".equals(orderBy)) {
			return event.getApdexScore();
		} else if ("avgResponseTime".equals(orderBy)) {
			return event.getAvgRespTime();
		}
		return event.getThroughput();
	}

	/**
	 * apdex has no unit, and every unmatched orderBy gets cpm, which keeps it in step with the
	 * throughput default of valueOf.
	 */
	private static String unitOf(String orderBy) {
		if ("execTime".equals(orderBy)) {
			return "s";
		} else if ("avgResponseTime".equals(orderBy)) {
			return "ms";
		}
		return "apdex".equals(orderBy) ? "" : "cpm";
	}
}
