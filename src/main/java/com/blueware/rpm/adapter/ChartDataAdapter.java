package com.blueware.rpm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.blueware.rpm.chart.listviewitems.ChartItem;

import java.util.List;

/**
 * @描述 自定义Adapter，用于在ListView中添加不同类型布局<br>
 */
public class ChartDataAdapter extends ArrayAdapter<ChartItem> {

	/**
	 * Resource id 0 is passed because each ChartItem builds its own view.
	 */
	public ChartDataAdapter(Context context, List<ChartItem> objects) {
		super(context, 0, objects);
	}

	/**
	 * @描述 根据位置得到布局类别<br>
	 * @param position
	 * @return
	 */
	@Override
	public int getItemViewType(int position) {
		// return the views type
		return getItem(position).getItemType();
	}

	/**
	 * @描述 得到布局类型<br>
	 * @return
	 */
	@Override
	public int getViewTypeCount() {
		return 3; // we have 3 different item-types
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChartItem c = getItem(position);
		// The item owns its layout and decides whether convertView can be reused.
		return c.getView(position, convertView, getContext());
	}
}
