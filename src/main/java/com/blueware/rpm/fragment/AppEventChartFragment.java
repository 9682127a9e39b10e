/*
 * Shows two line charts for the chosen transaction type: response time of the top five, and
 * throughput. onCreateView reads begin, applicationId and format from the arguments, binds cda to
 * list and calls getsuccessString. getsuccessString empties the list and starts one GET per chart,
 * each with its own response handler. getData parses one response body and appends one chart item
 * to the shared list.
 */
package com.blueware.rpm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.blueware.rpm.R;
import com.blueware.rpm.adapter.ChartDataAdapter;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.bean.AxisChartView;
import com.blueware.rpm.chart.listviewitems.ChartItem;
import com.blueware.rpm.util.ChartUtil;
import com.blueware.rpm.util.HttpUtil;
import com.github.mikephil.charting.utils.f;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/**
 * 事务图表：所选类型的执行时间TOP5和吞吐量折线图
 */
public class AppEventChartFragment extends AppEventBaseFragment {

	String Resp_successString;
	String Through_successString;
	ChartDataAdapter cda;
	/**
	 * Chart items shown through cda; getsuccessString empties it and getData appends to it.
	 */
	private ArrayList<ChartItem> list = new ArrayList<ChartItem>();
	private String begin, applicationId, format;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_app_event_chart, container, false);
		// begin must parse as a long because request divides it by ten; format is the
		// SimpleDateFormat pattern for the x labels.
		begin = getArguments().getString("begin");
		applicationId = getArguments().getString("applicationId");
		format = getArguments().getString("format");
		f.a(getResources());
		initRadio(view);
		cda = new ChartDataAdapter(getActivity(), list);
		ListView listView = (ListView) view.findViewById(R.id.LV_chart);
		listView.setDivider(null);
		listView.setAdapter(cda);
		getsuccessString();
		return view;
	}

	@Override
	protected void getsuccessString() {
		list.clear();
		// Notifies right after clearing so the ListView drops the old charts before any new
		// response arrives.
		cda.notifyDataSetChanged();
		request("/transactions/progTopnView/json", new AppEventChartResponseTop5Handler(this));
		request("/transactions/progThroughputView/json", new AppEventChartResponseThroughputHandler(this));
	}

	private void request(String path, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("begin", begin);
		// The interval is a tenth of the span: begin 43200000 gives interval 4320000. Both
		// requests send the same parameters and differ only in path.
		params.put("interval", Long.toString(Long.parseLong(begin) / 10));
		params.put("transType", transType);
		params.put("limit", "5");
		params.put("orderBy", "avgResponseTime");
		HttpUtil.get(getActivity(), APPConfig.OVERVIEW + BlueWareApplication.getInstance().getUserID()
				+ "/applications/" + applicationId + path, params, handler);
	}

	/**
	 * 解析一个图表请求的结果并加入列表；fl 0 为响应时间，1 为吞吐量
	 */
	void getData(String result, String title, int fl) {
		// A response can arrive after the fragment has left its activity; with no context to build
		// the chart from, the result is dropped.
		if (getActivity() == null) {
			return; // 已离开本界面
		}
		AxisChartView axisChartView = new Gson().fromJson(result, new AppEventChartAxisType(this).getType());
		list.add(ChartUtil.getLineChartItem(getActivity().getApplicationContext(), axisChartView, title, fl, format));
	}
}
