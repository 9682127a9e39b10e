/*
 * Holds a browser cpm chart: the cpm values, their display names and a times array for the x axis.
 * All three are stored by reference with no length checks, and toString prints all three.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;
import java.util.Arrays;

public class BroswerFlowBean implements Serializable {
	private static final long serialVersionUID = 2032842430370289546L;

	private double[] cpm;

	private String[] displayName;

	private long[] times;

	/**
	 * Static getter for the serialization version; bean introspection skips static methods, so it
	 * adds no property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public double[] getCpm() {
		return cpm;
	}

	public String[] getDisplayName() {
		return displayName;
	}

	public long[] getTimes() {
		return times;
	}

	public void setCpm(double[] cpm) {
		this.cpm = cpm;
	}

	public void setDisplayName(String[] displayName) {
		this.displayName = displayName;
	}

	public void setTimes(long[] times) {
		this.times = times;
	}

	@Override
	public String toString() {
		return "BrowserApdexBean [displayName=" + Arrays.toString(displayName) + ", cpm=" + Arrays.toString(cpm)
				+ ", times=" + Arrays.toString(times) + "]";
	}
}
