/*
 * ArrayAdapter that renders each ApplicationBean into an item_application row, reusing convertView
 * when one is given. Each number passes through StringUtil.subDouble and then gets a suffix: s for
 * response time, cpm for throughput and % for error rate. Apdex gets no suffix.
 */
package com.blueware.rpm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.blueware.rpm.R;
import com.blueware.rpm.bean.ApplicationBean;
import com.blueware.rpm.util.StringUtil;

import java.util.List;

/**
 * @描述 应用列表：名称、语言、响应时间、apdex、吞吐量和错误率<br>
 */
public class ApplicationAdapter extends ArrayAdapter<ApplicationBean> {

	public ApplicationAdapter(Context context, List<ApplicationBean> items) {
		super(context, 0, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			// attachToRoot is false so the ListView attaches the row itself. Recycled rows keep
			// their old text, so every field below is set on each call.
			v = LayoutInflater.from(getContext()).inflate(R.layout.item_application, parent, false);
		}
		ApplicationBean app = getItem(position);
		((TextView) v.findViewById(R.id.TV_app_name)).setText(app.getApplicationName());
		((TextView) v.findViewById(R.id.TV_language)).setText(app.getLanguage());
		((TextView) v.findViewById(R.id.TV_resp_time)).setText(StringUtil.subDouble(app.getRespTime()) + "s");
		((TextView) v.findViewById(R.id.TV_apdex)).setText(StringUtil.subDouble(app.getApdexScore()));
		((TextView) v.findViewById(R.id.TV_cpm)).setText(StringUtil.subDouble(app.getCpm()) + "cpm");
		((TextView) v.findViewById(R.id.TV_error_rate)).setText(StringUtil.subDouble(app.getErrorRate()) + "%");
		return v;
	}
}
