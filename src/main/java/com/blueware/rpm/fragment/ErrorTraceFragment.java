/*
 * Shows one tab of an error's details: a title, and one TextView per line of text, both read from
 * the fragment arguments.
 */
package com.blueware.rpm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blueware.rpm.R;

/**
 * 错误详情的一个标签页：标题（"title"）和逐行的内容（"TraceList"）
 */
public class ErrorTraceFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_error_trace, container, false);
		((TextView) view.findViewById(R.id.TV_trace_title)).setText(getArguments().getString("title"));
		LinearLayout lines = (LinearLayout) view.findViewById(R.id.LL_trace_lines);
		// The "TraceList" list must be present, since a null list throws here; each entry becomes
		// its own TextView with 4px vertical padding, added in list order.
		for (String line : getArguments().getStringArrayList("TraceList")) {
			TextView tv = new TextView(getActivity());
			tv.setText(line);
			tv.setPadding(0, 4, 0, 4);
			lines.addView(tv);
		}
		return view;
	}
}
