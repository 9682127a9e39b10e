/*
 * Feeds a PinnedSectionListView a mixed list of Item objects, where headers are SectionItem and
 * rows are EntryItem. Headers get view type 1 and are pinned to the top; rows get type 0. getView
 * inflates a new layout per call and fills a row's title, main error, subtitle and time. It also
 * gives the row's TV_next view a typeface loaded from the bundled iconfont asset.
 * getSelectionByPosition returns the index of the last header before a position.
 */
package com.blueware.rpm.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blueware.rpm.R;
import com.blueware.rpm.common.EntryItem;
import com.blueware.rpm.common.Item;
import com.blueware.rpm.common.SectionItem;
import com.blueware.rpm.widget.PinnedSectionListView;

import java.util.ArrayList;

/**
 * @描述 实现EntryAdapter适配器，自定义增加分割条，区分应用中的崩溃和错误<br>
 */
public class EntryAdapter extends ArrayAdapter<Item> implements PinnedSectionListView.PinnedSectionListAdapter {

	private Context context;
	/**
	 * Shared with the super constructor; getView and the type methods read entries from it by
	 * index.
	 */
	private ArrayList<Item> items;
	private LayoutInflater mInflater;

	public EntryAdapter(Context context, ArrayList<Item> items) {
		// Resource id 0 is passed because this class inflates its own layouts in getView.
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
		// Must stay below getViewTypeCount (2), since the list view indexes its recycled-view bins
		// with this value.
		return (items.get(position).isSection() ?
                    1 : 0);
	}

	/**
	 * @描述 获取position之前最近的分割条位置<br>
	 * @param position
	 * @return
	 */
	public int getSelectionByPosition(int position){
		// Defaults to 0 when no header precedes the position.
		int i = 0;
		// Scans indices 0 to position-1 and keeps the last header found. For [S, E, S, E] and
		// position 3, the result is 2. For position 2 the result is 0, because the header at 2 is
		// not checked.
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
		// Only the header type (1) is pinned.
		return (viewType == 1 ? true : false);
	}

	@Override
	public int getViewTypeCount() {
		// Two types, matching getItemViewType: 0 for entries and 1 for headers.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused, since each branch inflates a new view. A null item returns
		// convertView as given.
		View v = convertView;
		// Local only; it is never stored on the view with setTag.
		ViewHolder holder = new ViewHolder();
		Item Items = items.get(position);
		if (Items != null) {
			if (Items.isSection()) {
				SectionItem section = (SectionItem) Items;
				v = mInflater
						.inflate(R.layout.view_list_entry_section, null);
				// Headers get no click or long-click handler, and long clicks are disabled.
				v.setOnClickListener(null);
				v.setOnLongClickListener(null);
				v.setLongClickable(false);

				holder.sectionView = (TextView) v.findViewById(R.id.appList_entry_section_title);
				holder.sectionView.setText(section.getTitle());
			} else {
				// Every non-section item must be an EntryItem, or this cast throws
				// ClassCastException.
				EntryItem entry = (EntryItem) Items;
				v = mInflater.inflate(R.layout.view_list_entry, null);

				holder.title = (TextView) v.findViewById(R.id.alertlist_title);
				holder.mainError = (TextView) v.findViewById(R.id.alertlist_mainerror);
				holder.subtitle = (TextView) v.findViewById(R.id.alertlist_subtitle);
				holder.time = (TextView) v.findViewById(R.id.alertlist_time);
				holder.RL_appError = (RelativeLayout) v.findViewById(R.id.RL_appError);
				AssetManager mgr = context.getAssets();
				// The typeface is built from the asset on every entry row rendered; the path is
				// relative to the assets folder.
				Typeface tf = Typeface.createFromAsset(mgr, "iconfont/iconfont.ttf");
				holder.TV_next=(TextView) v.findViewById(R.id.TV_next);
				// Not null-checked, so the entry layout must contain TV_next.
				holder.TV_next.setTypeface(tf);
				
				// The null checks let the layout omit any of these four text views.
				if (holder.title != null) {
					holder.title.setText(entry.title);
				}
				if (holder.mainError != null) {
					holder.mainError.setText(entry.mainError);
				}
				if (holder.subtitle != null) {
					holder.subtitle.setText(entry.subtitle);
				}
				if (holder.time != null) {
					holder.time.setText(entry.time);
				}
				// Also unguarded, so RL_appError must exist in the layout. The background is reset
				// to white on each call.
				holder.RL_appError.setBackgroundColor(Color.parseColor("#ffffff"));

			}
		}
		return v;

	}

	/**
	 * Holds the header title for section rows and the entry's text views and icon view for entry
	 * rows.
	 */
	static class ViewHolder {
		TextView sectionView;
		TextView title;
		TextView mainError;
		TextView subtitle;
		TextView time;
		RelativeLayout RL_appError;
		TextView TV_next;
	}  

}
