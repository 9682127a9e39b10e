/*
 * Holds one application's summary row: id, name, language, and its Apdex, call, error and
 * response-time figures. It is a plain serializable bean with no validation; errorRate is stored
 * on its own rather than computed from errorCount and callCount.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;

public class ApplicationBean implements Serializable {

	/**
	 * ApplicationDataBean uses the same serialVersionUID value; each class serializes
	 * independently, so the shared number causes no clash.
	 */
	private static final long serialVersionUID = -6980078330560490009L;
	private double apdexScore;
	private double apdexT;
	private long applicationId;
	private String applicationName;
	private double callCount;
	private double cpm;
	private double errorCount;
	private double errorRate;
	private String language;
	private double respTime;

	public double getApdexScore() {
		return apdexScore;
	}

	public double getApdexT() {
		return apdexT;
	}

	/**
	 * The id is a long here, while AppErrorBean holds its application id as an int.
	 */
	public long getApplicationId() {
		return applicationId;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public double getCallCount() {
		return callCount;
	}

	public double getCpm() {
		return cpm;
	}

	public double getErrorCount() {
		return errorCount;
	}

	public double getErrorRate() {
		return errorRate;
	}

	public String getLanguage() {
		return language;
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

	public void setApplicationId(long applicationId) {
		this.applicationId = applicationId;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public void setCallCount(double callCount) {
		this.callCount = callCount;
	}

	public void setCpm(double cpm) {
		this.cpm = cpm;
	}

	public void setErrorCount(double errorCount) {
		this.errorCount = errorCount;
	}

	public void setErrorRate(double errorRate) {
		this.errorRate = errorRate;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setRespTime(double respTime) {
		this.respTime = respTime;
	}
}
