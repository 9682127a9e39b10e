/*
 * Carries the series for the overview cpm chart: a times array for the x axis and two value
 * arrays, one for web and one for other transactions. Setters store the caller's arrays by
 * reference, and nothing compares the three lengths.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 概览中cpm图形展示对象
 */
public class APPserverCpmBean implements Serializable {

	private static final long serialVersionUID = 1146926945012713412L;
	
	/**
	 * 其他事务处理
	 */
	private double[] otherTransaction;
	/**
	 * X轴分割
	 */
	private long[] times;
	/**
	 * web事务处理
	 */
	private double[] webTransaction;

	public double[] getOtherTransaction() {
		return otherTransaction;
	}

	public long[] getTimes() {
		return times;
	}

	public double[] getWebTransaction() {
		return webTransaction;
	}

	public void setOtherTransaction(double[] otherTransaction) {
		this.otherTransaction = otherTransaction;
	}

	public void setTimes(long[] times) {
		this.times = times;
	}

	public void setWebTransaction(double[] webTransaction) {
		this.webTransaction = webTransaction;
	}

	@Override
	public String toString() {
		// Arrays.toString prints "null" for an unset array instead of throwing, so a partly filled
		// bean still prints.
		return "webTransaction [webTransaction=" + Arrays.toString(webTransaction) + ", otherTransaction="
				+ Arrays.toString(otherTransaction) + ", times=" + Arrays.toString(times) + "]";
	}
}
