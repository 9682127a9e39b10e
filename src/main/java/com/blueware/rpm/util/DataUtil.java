/*
 * Display helpers: one shrinks a whole string to 60% text size, the other finds the largest value
 * across several series.
 */
package com.blueware.rpm.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.util.List;

public class DataUtil {

	/**
	 * 单位等附加文字以较小字号显示
	 */
	public static CharSequence changTVsize(String s) {
		SpannableString span = new SpannableString(s);
		// The span covers all of s at 0.6 of the surrounding size.
		span.setSpan(new RelativeSizeSpan(0.6f), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	/**
	 * 所有数据中的最大值，没有数据时为0
	 */
	public static double getDoubleMax(List<double[]> values) {
		// Because max starts at 0, an empty list or data that is all negative returns 0.
		double max = 0d;
		for (double[] series : values) {
			for (double v : series) {
				max = Math.max(max, v);
			}
		}
		return max;
	}
}
