/*
 * Groups three browser overview series, apdex, flow and resptime, as bare double arrays with no
 * times array of their own. The arrays are kept and returned by reference.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;
import java.util.Arrays;

public class BroswerPandectBean implements Serializable {

	private static final long serialVersionUID = -1471501006826361474L;
	
	private double[] apdex;
	private double[] flow;
	private double[] resptime;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public double[] getApdex() {
		return apdex;
	}

	public double[] getFlow() {
		return flow;
	}

	public double[] getResptime() {
		return resptime;
	}

	public void setApdex(double[] apdex) {
		this.apdex = apdex;
	}

	public void setFlow(double[] flow) {
		this.flow = flow;
	}

	public void setResptime(double[] resptime) {
		this.resptime = resptime;
	}

	@Override
	public String toString() {
		// Prints the series in reverse order of declaration: resptime, then flow, then apdex.
		return "BrowserApdexBean [resptime=" + Arrays.toString(resptime) + ", flow=" + Arrays.toString(flow)
				+ ", apdex=" + Arrays.toString(apdex) + "]";
	}
}
