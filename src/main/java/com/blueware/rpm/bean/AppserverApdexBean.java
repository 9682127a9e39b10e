/*
 * Carries the Apdex chart series for the performance overview: one array for the score and one
 * each for the satisfied, tolerating and dissatisfied counts, with a times array for the x axis.
 * Arrays are stored and returned by reference, and nothing checks their lengths.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 性能概览中Apdex图形展示数据对象
 * 
 */
public class AppserverApdexBean implements Serializable {

	private static final long serialVersionUID = -903671864119553734L;
	/**
	 * Apdex对应的结果
	 */
	private double[] apdex;
	/**
	 * 不满意的用户数
	 */
	private double[] dis;
	/**
	 * 满意的用户数
	 */
	private double[] sat;
	/**
	 * X轴分割
	 */
	private long[] times;
	/**
	 * 容忍的用户数
	 */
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
		// The apdex score array is left out of this string; only the three counts and the times
		// are printed.
		return "AppserverApdexBean [sat=" + Arrays.toString(sat) + ", dis=" + Arrays.toString(dis) + ", tol="
				+ Arrays.toString(tol) + ", times=" + Arrays.toString(times) + "]";
	}
}
