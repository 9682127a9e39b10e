/*
 * Shows one application's errors, grouped by day, in a pinned-section list whose row clicks go to
 * AppErrorItemClickListener. onCreate takes the ApplicationBean from the "bean" extra for the
 * title and the ID. It installs an EntryAdapter over the items list at once, then starts an
 * HttpUtil GET for the errors JSON. getData later clears and refills that same list and notifies
 * the adapter, so the list and adapter set up in onCreate must stay in place.
 */
package com.blueware.rpm.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blueware.rpm.R;
import com.blueware.rpm.adapter.EntryAdapter;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.bean.AppErrorBean;
import com.blueware.rpm.bean.ApplicationBean;
import com.blueware.rpm.common.EntryItem;
import com.blueware.rpm.common.Item;
import com.blueware.rpm.common.SectionItem;
import com.blueware.rpm.util.HttpUtil;
import com.blueware.rpm.widget.PinnedSectionListView;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个应用的错误，按天分组；extras: bean, begin
 */
public class AppErrorActivity extends BaseActivity {

	/**
	 * Backs the EntryAdapter set in onCreate; getData clears and refills this same object, so it
	 * must never be replaced by a new list.
	 */
	ArrayList<Item> items = new ArrayList<Item>();
	Context context;
	String successString;
	private PinnedSectionListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_pinned_list);
		// The caller must supply the "bean" extra; its name and ID are read below without a null
		// check.
		ApplicationBean bean = (ApplicationBean) getIntent().getSerializableExtra("bean");
		((TextView) findViewById(R.id.TV_appName)).setText(bean.getApplicationName());
		findViewById(R.id.TV_app_time).setVisibility(View.GONE);
		findViewById(R.id.TV_back).setOnClickListener(new AppErrorBackClickListener(this));
		listView = (PinnedSectionListView) findViewById(R.id.LV_pinned);
		listView.setAdapter(new EntryAdapter(this, items));
		listView.setOnItemClickListener(new AppErrorItemClickListener(this));
		begin = getIntent().getStringExtra("begin");
		RequestParams params = new RequestParams();
		params.put("begin", begin);
		HttpUtil.get(this, APPConfig.OVERVIEW + BWapp.getUserID() + "/applications/"
				+ bean.getApplicationId() + "/errors/json", params, new AppErrorResponseHandler(this));
	}

	/**
	 * 错误按天分组（错误已按时间倒序，startTime 为 "yyyy-MM-dd HH:mm:ss"）
	 */
	void getData() {
		List<AppErrorBean> errors = new Gson().fromJson(successString, new AppErrorBeanListType(this).getType());
		items.clear();
		// null never equals a day string, so the first error always opens a section.
		String lastDay = null;
		for (AppErrorBean error : errors) {
			// With startTime as yyyy-MM-dd HH:mm:ss, characters 0 to 9 are the date, and
			// substring(11) below skips the space to leave HH:mm:ss.
			String day = error.getStartTime().substring(0, 10);
			// A header is added only when the day differs from the previous error's, so grouping
			// relies on newest-first order; an unsorted list would repeat a day's header.
			if (!day.equals(lastDay)) {
				lastDay = day;
				items.add(new SectionItem(day));
			}
			items.add(new EntryItem(error.getExceptionClass(), error.getMessage(), error.getPath(),
					error.getStartTime().substring(11), error.getErrorId(), error.getApplicationId()));
		}
		((EntryAdapter) listView.getAdapter()).notifyDataSetChanged();
	}
}
