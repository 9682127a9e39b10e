/*
 * Shows alerts for all of the user's applications in a pinned-section list. onCreateView inflates
 * the list, starts a GET with the begin value saved in ContentUtil, and returns the still-empty
 * list at once. The response lands in successString, which getData parses before setting an
 * AlertsAdapter. getItems is static so AppAlertActivity reuses the same day grouping.
 */
package com.blueware.rpm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blueware.rpm.R;
import com.blueware.rpm.adapter.AlertsAdapter;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.bean.AlertsBean;
import com.blueware.rpm.common.AlertsItem;
import com.blueware.rpm.common.Item;
import com.blueware.rpm.common.SectionItem;
import com.blueware.rpm.util.ContentUtil;
import com.blueware.rpm.util.HttpUtil;
import com.blueware.rpm.widget.PinnedSectionListView;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 账号下所有应用的告警，按天分组
 */
public class AlertsFragment extends Fragment {

	/**
	 * Raw JSON of the alerts; getData parses it, so it must be set before getData runs.
	 */
	String successString;
	private PinnedSectionListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = (PinnedSectionListView) inflater.inflate(R.layout.fragment_pinned_list, container, false);
		RequestParams params = new RequestParams();
		params.put("begin", ContentUtil.getSavedBegin());
		HttpUtil.get(getActivity(), APPConfig.OVERVIEW + BlueWareApplication.getInstance().getUserID()
				+ "/alerts/json", params, new AlertsJsonHandler(this));
		return listView;
	}

	void getData() {
		List<AlertsBean> alerts = new Gson().fromJson(successString, new AlertsBeanListType(this).getType());
		// A new adapter is set on every call, replacing the previous rows.
		listView.setAdapter(new AlertsAdapter(getActivity(), getItems(alerts)));
	}

	/**
	 * 告警按天分组：每天一个分割条，其下为当天的告警（告警已按时间倒序）
	 */
	public static ArrayList<Item> getItems(List<AlertsBean> alerts) {
		// Both formatters use the device's default time zone, so an alert's day and time follow
		// local time.
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
		ArrayList<Item> items = new ArrayList<Item>();
		String lastDay = null;
		for (AlertsBean alert : alerts) {
			Date start = new Date(alert.getStartTime());
			// A header is added only on a day change. For example, alerts on days A, A, B give:
			// header A, alert, alert, header B, alert.
			if (!day.format(start).equals(lastDay)) {
				lastDay = day.format(start);
				items.add(new SectionItem(lastDay));
			}
			items.add(new AlertsItem(alert.getMessageInfo(), time.format(start)));
		}
		return items;
	}
}
