/*
 * Packages chart data for one time window: a long array of x-axis points and a map from series
 * name to AppCoordinateBean, bounded by startTime and endTime. toString prints only the series map
 * and the x axis.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class ApplicationDataBean implements Serializable {

	private static final long serialVersionUID = -6980078330560490009L;
	
	/**
	 * endTime
	 */
	private long endTime;
	/**
	 * 按名称分组的坐标数据
	 */
	private HashMap<String, AppCoordinateBean> series;
	/**
	 * startTime
	 */
	private long startTime;
	/**
	 * x轴坐标
	 */
	private long[] xAxis;

	public long getEndTime() {
		return endTime;
	}

	public HashMap<String, AppCoordinateBean> getSeries() {
		return series;
	}

	public long getStartTime() {
		return startTime;
	}

	/**
	 * The lowercase x after get mirrors the field name, and JavaBeans introspection maps this
	 * getter to the property xAxis.
	 */
	public long[] getxAxis() {
		return xAxis;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setSeries(HashMap<String, AppCoordinateBean> series) {
		this.series = series;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setxAxis(long[] xAxis) {
		this.xAxis = xAxis;
	}

	@Override
	public String toString() {
		return "series=" + series + ", xAxis=" + Arrays.toString(xAxis) + "]";
	}

}
