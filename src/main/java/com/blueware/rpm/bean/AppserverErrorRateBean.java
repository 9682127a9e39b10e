/*
 * Holds the error-rate chart for the performance overview as one value array plus a times array
 * for its x axis. Both fields are package-private and are stored by reference.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;
import java.util.Arrays;

public class AppserverErrorRateBean implements Serializable {

	private static final long serialVersionUID = -6504419901927655267L;
	/**
	 * 性能概览中拥有的多个Y轴的坐标
	 * 
	 */
	double[] error;
	/**
	 * X轴坐标点
	 */
	long[] times;

	public double[] getError() {
		return error;
	}

	public long[] getTimes() {
		return times;
	}

	public void setError(double[] error) {
		this.error = error;
	}

	public void setTimes(long[] times) {
		this.times = times;
	}

	@Override
	public String toString() {
		return "AppserverErrorRateBean [error=" + Arrays.toString(error)
				+ "times=" + Arrays.toString(times) + "]";
	}
}
