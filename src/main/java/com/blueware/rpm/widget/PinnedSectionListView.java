/*
 * Draws a copy of the section row that owns the first visible row at the top of the list, over the
 * scrolled rows. The constructor installs scrollListener, which calls updatePinned on every
 * scroll. updatePinned searches back from the first visible position for a row whose view type the
 * adapter marks as pinned. It builds and measures that row's view once per section and works out
 * an offset, so that the next visible section row pushes the pinned row up. dispatchDraw paints
 * the cached view after the children, and both setAdapter and the data-set observer drop it.
 */
package com.blueware.rpm.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the section row of the rows on screen pinned at its top.
 */
public class PinnedSectionListView extends ListView {

	/**
	 * An adapter that tells which row types are sections to pin.
	 */
	public interface PinnedSectionListAdapter extends ListAdapter {
		/**
		 * Receives the result of getItemViewType, so pinning is decided per view type, never per
		 * position.
		 */
		boolean isItemViewTypePinned(int viewType);
	}

	/**
	 * The caller's listener; it is kept here and called from scrollListener, so the pinning is
	 * never unhooked.
	 */
	private OnScrollListener userScrollListener;
	/**
	 * Cached section row, laid out at the origin and never attached; null means nothing is drawn
	 * over the list.
	 */
	private View pinnedView;
	/**
	 * -1 means no section; it is compared in updatePinned to skip rebuilding while the same
	 * section stays on top.
	 */
	private int pinnedPosition = -1;
	/** How far the pinned row is pushed up by the next section row (0 or less). */
	private int pinnedOffset;

	/**
	 * Changed data may move or retype sections, so both callbacks drop the cache; the next
	 * onScroll rebuilds it.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			clearPinned();
		}

		@Override
		public void onInvalidated() {
			clearPinned();
		}
	};

	private final OnScrollListener scrollListener = new OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (userScrollListener != null) {
				userScrollListener.onScrollStateChanged(view, scrollState);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (userScrollListener != null) {
				userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
			// Runs after the caller's listener on every scroll, so the pin follows the list.
			updatePinned(firstVisibleItem, visibleItemCount);
		}
	};

	public PinnedSectionListView(Context context) {
		this(context, null);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Calls ListView's setter directly, because the override below only stores the caller's
		// listener.
		super.setOnScrollListener(scrollListener);
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		userScrollListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Moves the observer from the old adapter to the new one, so changes in a replaced adapter
		// no longer clear the pin.
		ListAdapter old = getAdapter();
		if (old != null) {
			old.unregisterDataSetObserver(observer);
		}
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		clearPinned();
		super.setAdapter(adapter);
	}

	private void clearPinned() {
		pinnedView = null;
		pinnedPosition = -1;
		invalidate();
	}

	/**
	 * Casts without checking; callers must test for PinnedSectionListAdapter first, as
	 * updatePinned does.
	 */
	private boolean isPinned(ListAdapter adapter, int position) {
		return ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
	}

	/** Finds the section at or above the first visible row and makes its view to draw on top. */
	private void updatePinned(int first, int visibleCount) {
		ListAdapter adapter = getAdapter();
		if (!(adapter instanceof PinnedSectionListAdapter) || adapter.getCount() == 0) {
			clearPinned();
			return;
		}
		int section = -1;
		// The start is clamped to the last index; with count 5 and first 7 it starts at 4. If
		// first is 3 and rows 0 and 2 are sections, the result is 2.
		for (int i = Math.min(first, adapter.getCount() - 1); i >= 0; i--) {
			if (isPinned(adapter, i)) {
				section = i;
				break;
			}
		}
		if (section < 0) {
			clearPinned();
			return;
		}
		// The old cached view goes in as convertView below, so the adapter may rebind it instead
		// of inflating a new one.
		if (section != pinnedPosition || pinnedView == null) {
			View view = adapter.getView(section, pinnedView, this);
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			// Only a positive pixel height is forced; MATCH_PARENT and WRAP_CONTENT are negative,
			// so the row then measures its own height.
			int heightSpec = lp != null && lp.height > 0
					? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			// The width inside the horizontal padding matches the translation by getPaddingLeft in
			// dispatchDraw.
			int width = getWidth() - getPaddingLeft() - getPaddingRight();
			view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			pinnedView = view;
			pinnedPosition = section;
		}
		// The next section row on screen pushes the pinned one up as it reaches it.
		pinnedOffset = 0;
		// Child i is taken as adapter position first + i, starting at 1 so that the top row itself
		// is skipped.
		for (int i = 1; i < visibleCount && i < getChildCount(); i++) {
			if (isPinned(adapter, first + i)) {
				int top = getChildAt(i).getTop() - getPaddingTop();
				// With a pinned height of 40 and a next-section top of 25, the offset is -15 and
				// the row is drawn 15px higher; with a top of 60 it is min(0, 20) = 0.
				pinnedOffset = Math.min(0, top - pinnedView.getHeight());
				break;
			}
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (pinnedView != null) {
			canvas.save();
			canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
			// Clips to the view's own bounds, so a taller draw cannot spill over the rows below.
			canvas.clipRect(0, 0, pinnedView.getWidth(), pinnedView.getHeight());
			pinnedView.draw(canvas);
			canvas.restore();
		}
	}
}
