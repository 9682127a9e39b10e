/*
 * Holds the browser response-time chart as five series over a shared times array: DOM, delayTime,
 * intnetTrans, pageRender and responseTime. Arrays are stored by reference, and nothing checks
 * their lengths.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;
import java.util.Arrays;

public class BrowserRespTimeBean implements Serializable {
	private static final long serialVersionUID = -1122564501076213189L;

	private double[] DOM;
	private double[] delayTime;
	private double[] intnetTrans;
	private double[] pageRender;
	private double[] responseTime;
	private long[] times;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * JavaBeans introspection keeps a name whose first two letters are capitals unchanged, so this
	 * getter maps to the property DOM.
	 */
	public double[] getDOM() {
		return DOM;
	}

	public double[] getDelayTime() {
		return delayTime;
	}

	public double[] getIntnetTrans() {
		return intnetTrans;
	}

	public double[] getPageRender() {
		return pageRender;
	}

	public double[] getResponseTime() {
		return responseTime;
	}

	public long[] getTimes() {
		return times;
	}

	/**
	 * The assignment works without this because the parameter dom differs in case from the field
	 * DOM.
	 */
	public void setDOM(double[] dom) {
		DOM = dom;
	}

	public void setDelayTime(double[] delayTime) {
		this.delayTime = delayTime;
	}

	public void setIntnetTrans(double[] intnetTrans) {
		this.intnetTrans = intnetTrans;
	}

	public void setPageRender(double[] pageRender) {
		this.pageRender = pageRender;
	}

	public void setResponseTime(double[] responseTime) {
		this.responseTime = responseTime;
	}

	public void setTimes(long[] times) {
		this.times = times;
	}

	@Override
	public String toString() {
		// intnetTrans is not included here; the other four series and the times are printed.
		return "BrowserRespTimeBean [delayTime=" + Arrays.toString(delayTime) + ", responseTime="
				+ Arrays.toString(responseTime) + ", DOM=" + Arrays.toString(DOM) + ", pageRender="
				+ Arrays.toString(pageRender) + ", times=" + Arrays.toString(times) + "]";
	}
}
