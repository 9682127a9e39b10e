/*
 * Holds the browser Apdex chart: score values, the satisfied, tolerating and dissatisfied counts,
 * and a times array for the x axis, in the same shape as AppserverApdexBean. Arrays are stored by
 * reference.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;
import java.util.Arrays;

public class BrowserApdexBean implements Serializable {
	private static final long serialVersionUID = 5620388836140180L;

	private double[] apdex;

	private double[] dis;

	private double[] sat;

	private long[] times;

	private double[] tol;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public double[] getApdex() {
		return apdex;
	}

	public double[] getDis() {
		return dis;
	}

	public double[] getSat() {
		return sat;
	}

	public long[] getTimes() {
		return times;
	}

	public double[] getTol() {
		return tol;
	}

	public void setApdex(double[] apdex) {
		this.apdex = apdex;
	}

	public void setDis(double[] dis) {
		this.dis = dis;
	}

	public void setSat(double[] sat) {
		this.sat = sat;
	}

	public void setTimes(long[] times) {
		this.times = times;
	}

	public void setTol(double[] tol) {
		this.tol = tol;
	}

	@Override
	public String toString() {
		// As in AppserverApdexBean, the apdex array is not printed; only the counts and the times
		// appear.
		return "BrowserApdexBean [sat=" + Arrays.toString(sat) + ", dis=" + Arrays.toString(dis) + ", tol="
				+ Arrays.toString(tol) + ", times=" + Arrays.toString(times) + "]";
	}
}
