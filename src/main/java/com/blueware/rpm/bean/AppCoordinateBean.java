/*
 * Serializable holder for one chart line. The title and per-period values only have getters, while
 * average also has a setter, so it can be assigned after the object is built.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;

/**
 * 图表中一条数据线：标题、每个时间段的数值，以及排序用的平均值
 */
public class AppCoordinateBean implements Serializable {

	private static final long serialVersionUID = 3461512087406329515L;

	private String title;
	private double[] datas;
	private double average;

	public String getTitle() {
		return title;
	}

	public double[] getDatas() {
		return datas;
	}

	public double getAverage() {
		return average;
	}

	public void setAverage(double average) {
		this.average = average;
	}
}
