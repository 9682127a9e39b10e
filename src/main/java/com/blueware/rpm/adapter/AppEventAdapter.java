/*
 * ArrayAdapter that fills item_app_event rows with each bean's name, seconds text and ratio bar,
 * reusing convertView when one is given. The resource id 0 is passed because getView inflates its
 * own layout rather than using ArrayAdapter's default view.
 */
package com.blueware.rpm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.blueware.rpm.R;
import com.blueware.rpm.bean.APPEventItemBean;
import com.blueware.rpm.widget.TransListItemView;

import java.util.List;

/**
 * @描述 事务列表：名称、排序项的值，以及占最大值比例的横条<br>
 */
public class AppEventAdapter extends ArrayAdapter<APPEventItemBean> {

	public AppEventAdapter(Context context, List<APPEventItemBean> items) {
		super(context, 0, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast assumes every recycled view came from this adapter's item_app_event layout,
		// whose root is a TransListItemView.
		TransListItemView v = (TransListItemView) convertView;
		if (v == null) {
			v = (TransListItemView) LayoutInflater.from(getContext()).inflate(R.layout.item_app_event, parent, false);
		}
		APPEventItemBean item = getItem(position);
		((TextView) v.findViewById(R.id.TV_trace)).setText(item.getName());
		((TextView) v.findViewById(R.id.TV_data)).setText(item.getSeconds());
		v.setRatio(item.getRatio());
		return v;
	}
}
