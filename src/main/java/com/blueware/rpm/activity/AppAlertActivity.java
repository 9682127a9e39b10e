/*
 * Shows one application's alerts, grouped by day, in a pinned-section list. onCreate reads the
 * "begin" and "applicationId" extras and builds the alerts URL from APPConfig.OVERVIEW and the
 * user ID. It then starts an HttpUtil GET with AppAlertResponseHandler. getData parses
 * successString with Gson and passes the rows built by AlertsFragment.getItems to an
 * AlertsAdapter, so both alert screens group the same way.
 */
package com.blueware.rpm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blueware.rpm.R;
import com.blueware.rpm.adapter.AlertsAdapter;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.bean.AlertsBean;
import com.blueware.rpm.fragment.AlertsFragment;
import com.blueware.rpm.util.HttpUtil;
import com.blueware.rpm.widget.PinnedSectionListView;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 一个应用的告警，按天分组；extras: begin, applicationId
 */
public class AppAlertActivity extends BaseActivity {

	/**
	 * Raw JSON of the alert list; getData parses it, so it must hold the response text before
	 * getData is called.
	 */
	String successString;
	private PinnedSectionListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pinned_list);
		((TextView) findViewById(R.id.TV_appName)).setText("告警");
		findViewById(R.id.TV_app_time).setVisibility(View.GONE);
		findViewById(R.id.TV_back).setOnClickListener(new AppAlertBackClickListener(this));
		listView = (PinnedSectionListView) findViewById(R.id.LV_pinned);
		begin = getIntent().getStringExtra("begin");
		RequestParams params = new RequestParams();
		params.put("begin", begin);
		HttpUtil.get(this, APPConfig.OVERVIEW + BWapp.getUserID() + "/applications/"
				+ getIntent().getStringExtra("applicationId") + "/alerts/json", params,
				new AppAlertResponseHandler(this));
	}

	void getData() {
		List<AlertsBean> alerts = new Gson().fromJson(successString, new AppAlertBeanListType(this).getType());
		// A new adapter is set on each call, replacing any earlier rows rather than updating them.
		listView.setAdapter(new AlertsAdapter(this, AlertsFragment.getItems(alerts)));
	}
}
