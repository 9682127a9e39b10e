/*
 * Feeds a PinnedSectionListView a mixed list of Item objects, where section headers are
 * SectionItem and rows are AlertsItem. Headers get view type 1 and rows get type 0. Only type 1 is
 * pinned, so headers stick to the top while the list scrolls. getView inflates a fresh layout on
 * every call and fills in either the header title or the alert content and time.
 * getSelectionByPosition finds the last header before a position.
 */
package com.blueware.rpm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blueware.rpm.R;
import com.blueware.rpm.common.AlertsItem;
import com.blueware.rpm.common.Item;
import com.blueware.rpm.common.SectionItem;
import com.blueware.rpm.widget.PinnedSectionListView;

import java.util.ArrayList;

/**
 * @描述 实现AlertsAdapter适配器，自定义增加分割条<br>
 */
public class AlertsAdapter extends ArrayAdapter<Item> implements PinnedSectionListView.PinnedSectionListAdapter {
	private Context context;
	/**
	 * The same list handed to the super constructor; entries are read from it directly by index.
	 */
	private ArrayList<Item> items;
	private LayoutInflater mInflater;

	public AlertsAdapter(Context context, ArrayList<Item> items) {
		// Resource id 0 is passed because getView inflates its own layouts and never uses a
		// default one.
		super(context, 0, items);
		this.context = context;
		this.items = items;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * @描述 根据position返回布局类别，分割条为1，其余为0<br>
	 * @param position
	 * @return
	 */
	@Override
	public int getItemViewType(int position) {
		// The result must stay below getViewTypeCount (2), because the list view uses it as an
		// index into its recycled-view bins.
		return (items.get(position).isSection() ?
                    1 : 0);
	}

	/**
	 * @描述 获取position之前最近的分割条位置<br>
	 * @param position
	 * @return
	 */
	public int getSelectionByPosition(int position){
		// Starts at 0, so the result is 0 when no header comes before the position, even if item 0
		// is not a header.
		int i = 0;
		// Only items strictly before the position are checked. For [S, A, A, S, A] and position 4,
		// i becomes 0 and then 3, so 3 is returned. For position 3 the header at index 3 is not
		// examined, and 0 is returned.
		for(int j = 0; j < position; j++){
			i = (items.get(j).isSection() ? j : i);
		}
		return i;
	}

	/**
	 * @描述 分割条类别的布局固定在顶部<br>
	 * @param viewType
	 * @return
	 */

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Pins only the header type that getItemViewType returns for SectionItem entries.
		return (viewType == 1 ? true : false);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never recycled, because both branches replace v with a newly inflated
		// view. For a null item, convertView is returned unchanged and may be null.
		View v = convertView;
		// The holder stays local and is never attached to the view with setTag.
		ViewHolder holder = new ViewHolder();
		Item Items = items.get(position);
		if (Items != null) {
			if (Items.isSection()) {
				SectionItem section = (SectionItem) Items;
				// Inflating with a null parent drops the layout params of the layout's root.
				v = mInflater
						.inflate(R.layout.view_list_entry_section, null);
				// Header rows get no click or long-click handler, and long clicks are turned off.
				v.setOnClickListener(null);
				v.setOnLongClickListener(null);
				v.setLongClickable(false);
				holder.sectionView = (TextView) v.findViewById(R.id.appList_entry_section_title);
				holder.sectionView.setText(section.getTitle());
			} else {
				// Every non-section item must be an AlertsItem, or this cast throws
				// ClassCastException.
				AlertsItem alerts = (AlertsItem) Items;
				v = mInflater.inflate(R.layout.alertslist, null);
				holder.TV_alerts_content = (TextView) v.findViewById(R.id.alerts_content);
				holder.TV_AlertsTime = (TextView) v.findViewById(R.id.alerts_time);
				holder.LL_alerts_list = (LinearLayout) v.findViewById(R.id.rl_alerts_list);
				// These null checks cover layouts that lack the content or time view.
				if (holder.TV_alerts_content != null) {
					holder.TV_alerts_content.setText(alerts.alertsContent);
				}
				if (holder.TV_AlertsTime != null) {
					holder.TV_AlertsTime.setText(alerts.time);
				}
				// Unlike the text views, this call is unguarded, so the alerts layout must contain
				// rl_alerts_list. The row background is reset to white each time.
				holder.LL_alerts_list.setBackgroundColor(Color.parseColor("#ffffff"));
			}
		}
		return v;

	}
	 /**
	  * Filled anew on each getView call: sectionView for header rows, the other fields for alert
	  * rows.
	  */
	 static class ViewHolder  
	 {  
	     TextView sectionView;
	     LinearLayout LL_alerts_list;
	     TextView TV_alerts_content;
	     TextView TV_AlertsTime;
	 }  

}
