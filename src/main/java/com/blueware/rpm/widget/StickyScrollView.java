package com.blueware.rpm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * A ScrollView that reports, like a ListView, whether a touch is scrolling it or it is idle.
 */
public class StickyScrollView extends ScrollView {

	/**
	 * Told the scroll state, with ListView's values
	 * (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL, SCROLL_STATE_IDLE).
	 */
	public interface OnScrollListener {
		void onScroll(ScrollView scrollView, int scrollState);
	}

	private OnScrollListener onScrollListener;
	/**
	 * Starts idle, and only changes are reported, so a run of moves gives one call.
	 */
	private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

	public StickyScrollView(Context context) {
		super(context);
	}

	public StickyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		this.onScrollListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Only touch events drive this. A fling that goes on after the finger lifts is already
		// reported idle, and there is no fling state.
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			break;
		default:
			break;
		}
		// The listener hears the new state before the ScrollView handles the event.
		return super.onTouchEvent(ev);
	}

	/** Tells the listener when the state changes. */
	private void setScrollState(int state) {
		if (state != scrollState) {
			scrollState = state;
			if (onScrollListener != null) {
				onScrollListener.onScroll(this, state);
			}
		}
	}
}
