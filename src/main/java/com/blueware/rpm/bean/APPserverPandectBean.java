/*
 * Holds the summary figures for the overview panel as doubles, one per metric, and computes
 * nothing from them. The fields are package-private, so other classes in this package can read and
 * write them directly without the accessors.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;

/**
 * 概览中的实体对象
 */
public class APPserverPandectBean implements Serializable {

	/**
	 * An explicit serialVersionUID keeps the serialized form compatible across recompiles as long
	 * as this value stays the same.
	 */
	private static final long serialVersionUID = 6318048090160480147L;
	/**
	 * apdex评分
	 */
	double apdexScore;
	/**
	 * apdexT
	 */
	double apdexT;
	/**
	 * 调用数量
	 */
	double callCount;
	/**
	 * cpm
	 */
	double cpm;
	/**
	 * 错误率
	 */
	double errorRate;
	/**
	 * 平均响应时间
	 */
	double respTime;

	public double getApdexScore() {
		return apdexScore;
	}

	public double getApdexT() {
		return apdexT;
	}

	public double getCallCount() {
		return callCount;
	}

	public double getCpm() {
		return cpm;
	}

	public double getErrorRate() {
		return errorRate;
	}

	public double getRespTime() {
		return respTime;
	}

	public void setApdexScore(double apdexScore) {
		this.apdexScore = apdexScore;
	}

	public void setApdexT(double apdexT) {
		this.apdexT = apdexT;
	}

	public void setCallCount(double callCount) {
		this.callCount = callCount;
	}

	public void setCpm(double cpm) {
		this.cpm = cpm;
	}

	public void setErrorRate(double errorRate) {
		this.errorRate = errorRate;
	}

	public void setRespTime(double respTime) {
		this.respTime = respTime;
	}

}
