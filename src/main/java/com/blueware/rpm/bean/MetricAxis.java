/*
 * Serializable holder of a title and an array of per-period values. getEntryDatas builds one g per
 * value, from the value narrowed to float and its array index. getThroughOutEntryDatas returns
 * that same list.
 */
package com.blueware.rpm.bean;

import com.github.mikephil.charting.data.g;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图表中y轴的一组数据：标题（事务名）和每个时间段的数值
 */
public class MetricAxis implements Serializable {

	private static final long serialVersionUID = -8241960511538622301L;

	private String title;
	private double[] datas;

	public String getTitle() {
		return title;
	}

	/**
	 * 响应时间（ms）数据，按时间段序号生成图表点
	 */
	public ArrayList<g> getEntryDatas() {
		ArrayList<g> entries = new ArrayList<g>();
		// datas must be set; an empty array gives an empty list.
		for (int i = 0; i < datas.length; i++) {
			// For example, datas {12.5, 40.0} gives g(12.5f, 0) then g(40.0f, 1).
			entries.add(new g((float) datas[i], i));
		}
		return entries;
	}

	/**
	 * 吞吐量（cpm）数据，与响应时间同样按时间段生成图表点
	 */
	public ArrayList<g> getThroughOutEntryDatas() {
		return getEntryDatas();
	}
}
