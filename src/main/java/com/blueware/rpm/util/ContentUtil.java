/*
 * Converts a saved time span, stored as a string of milliseconds, into a title label and a date
 * format for the chart axis, and supplies the saved span itself.
 */
package com.blueware.rpm.util;

import android.widget.TextView;

import com.blueware.rpm.app.BlueWareApplication;

public class ContentUtil {

	private static final long MINUTE = 60000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

	/**
	 * 在标题栏的时间控件上显示时间段，例如 "30分钟"、"12小时"、"7天"、"1个月"，
	 * 并返回该时间段图表横轴的日期格式。
	 */
	public static String getBeginClock(String begin, TextView timeView) {
		long len = Long.parseLong(begin);
		String label;
		// Integer division drops remainders: 5400000 ms (90 minutes) shows "1小时", and exactly one
		// day shows "24小时"; months count as 30 days.
		if (len < HOUR) {
			label = len / MINUTE + "分钟";
		} else if (len <= DAY) {
			label = len / HOUR + "小时";
		} else if (len < 30 * DAY) {
			label = len / DAY + "天";
		} else {
			label = len / (30 * DAY) + "个月";
		}
		timeView.setText(label);
		// Spans up to one day use HH:mm, spans up to seven days use MM-dd HH:mm, and longer spans
		// use MM-dd.
		if (len <= DAY) {
			return "HH:mm";
		}
		return len <= 7 * DAY ? "MM-dd HH:mm" : "MM-dd";
	}

	/**
	 * 保存的时间段（在 BaseActivity 的右侧菜单中选择），没有保存时为12小时
	 */
	public static String getSavedBegin() {
		String begin = BlueWareApplication.getInstance().getProperty("begin");
		return StringUtil.isEmpty(begin) ? "43200000" : begin;
	}
}
