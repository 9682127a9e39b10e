/*
 * Describes a chart for JSON output: a title, a start and end time, a list of x-axis values, a
 * list of MetricAxis objects for the y series, and an optional average. Lists are held by
 * reference.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 类名: 图表json对象
 */
public class AxisChartView implements Serializable {

	private static final long serialVersionUID = -2697287436554996184L;
	/**
	 * 平均值 默认可为空
	 */
	private Double avgValue;
	/**
	 * 结束时间
	 */
	private long endTime;
	/**
	 * 开始时间
	 */
	private long startTime;
	/**
	 * 显示的标题
	 */
	private String title;
	/**
	 * X轴
	 */
	private List<Long> xAxis;
	/**
	 * y轴数据集合对象
	 */
	private List<MetricAxis> yAxis;

	/**
	 * avgValue is a boxed Double, so null means no average, unlike the primitive times, which read
	 * 0 when unset.
	 */
	public Double getAvgValue() {
		return avgValue;
	}

	public long getEndTime() {
		return endTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Returns the list itself, so changes made through it alter this chart.
	 */
	public List<Long> getxAxis() {
		return xAxis;
	}

	public List<MetricAxis> getyAxis() {
		return yAxis;
	}

	public void setAvgValue(Double avgValue) {
		this.avgValue = avgValue;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setxAxis(List<Long> xAxis) {
		this.xAxis = xAxis;
	}

	public void setyAxis(List<MetricAxis> yAxis) {
		this.yAxis = yAxis;
	}

	@Override
	public String toString() {
		return "ResponseTopNBean [xAxis=" + xAxis + ", yAxis=" + yAxis + ", startTime="
				+ startTime + "]";
	}
}
