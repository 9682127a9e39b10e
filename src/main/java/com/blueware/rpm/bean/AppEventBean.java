/*
 * Holds the aggregated figures for one application event or transaction metric over a window from
 * start to end. These are the Apdex score and threshold, the satisfied, tolerable and dissatisfied
 * counts, call count, throughput, the average, minimum, maximum and standard-deviation response
 * times, and the execution-time shares. Every numeric field, including the id and both times, is a
 * double, so an unset value reads 0.0. Nothing is computed here; ratios and the score are stored
 * as given.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;

/**
 * 应用事件bean
 */
public class AppEventBean implements Serializable {

	private static final long serialVersionUID = 4655675545662424529L;
	/**
	 * Apdex评分
	 */
	private double apdexScore;
	/**
	 * 应用的容忍时间
	 */
	private double apdexT;
	/**
	 * 平均响应时间（毫秒）
	 */
	private double avgRespTime;
	/**
	 * 调用次数
	 */
	private double callCount;
	/**
	 * 不满意的用户数
	 */
	private double dissat;
	/**
	 * 不满意的用户数占比
	 */
	private double dissatRatio;
	/**
	 * 结束时间
	 */
	private double endTime;
	/**
	 * 执行时间
	 */
	private double execTime;
	/**
	 * 执行时间占比
	 */
	private double execTimeRatio;
	/**
	 * 最长响应时间
	 */
	private double maxTime;
	/**
	 * 事件ID
	 */
	private double metricId;
	/**
	 * 事件的方法名称/事物名称
	 */
	private String metricName;
	/**
	 * 最短响应时间（毫秒）
	 */
	private double minTime;
	/**
	 * 执行占比
	 */
	private double ratio;
	/**
	 * 满意的用户数
	 */
	private double satisfied;
	/**
	 * 标准偏差时间
	 */
	private double sdTime;
	/**
	 * 开始时间
	 */
	private double startTime;
	/**
	 * 吞吐量
	 */
	private double throughput;
	/**
	 * 容忍的用户数
	 */
	private double tolerable;
	/**
	 * 事件类型
	 */
	private String type;

	/**
	 * Static accessor for the serialization version; JavaBeans introspection ignores static
	 * methods, so it adds no property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public double getApdexScore() {
		return apdexScore;
	}

	public double getApdexT() {
		return apdexT;
	}

	public double getAvgRespTime() {
		return avgRespTime;
	}

	public double getCallCount() {
		return callCount;
	}

	public double getDissat() {
		return dissat;
	}

	public double getDissatRatio() {
		return dissatRatio;
	}

	public double getEndTime() {
		return endTime;
	}

	public double getExecTime() {
		return execTime;
	}

	public double getExecTimeRatio() {
		return execTimeRatio;
	}

	public double getMaxTime() {
		return maxTime;
	}

	/**
	 * The id comes back as a double, so a caller needing an integer must narrow it, and values
	 * above 2^53 lose precision.
	 */
	public double getMetricId() {
		return metricId;
	}

	public String getMetricName() {
		return metricName;
	}

	public double getMinTime() {
		return minTime;
	}

	/**
	 * Both ratio and execTimeRatio are plain stored values; no scale such as 0 to 1 or percent is
	 * enforced.
	 */
	public double getRatio() {
		return ratio;
	}

	public double getSatisfied() {
		return satisfied;
	}

	public double getSdTime() {
		return sdTime;
	}

	/**
	 * Start and end times are doubles with no unit fixed here, and nothing here ties endTime to
	 * startTime.
	 */
	public double getStartTime() {
		return startTime;
	}

	public double getThroughput() {
		return throughput;
	}

	public double getTolerable() {
		return tolerable;
	}

	public String getType() {
		return type;
	}

	/**
	 * The score is stored as given, not computed from satisfied, tolerable and dissat, so whoever
	 * fills the bean keeps them consistent.
	 */
	public void setApdexScore(double apdexScore) {
		this.apdexScore = apdexScore;
	}

	public void setApdexT(double apdexT) {
		this.apdexT = apdexT;
	}

	public void setAvgRespTime(double avgRespTime) {
		this.avgRespTime = avgRespTime;
	}

	public void setCallCount(double callCount) {
		this.callCount = callCount;
	}

	public void setDissat(double dissat) {
		this.dissat = dissat;
	}

	/**
	 * Stored as given, not derived from dissat and callCount, so the two can disagree if they are
	 * set separately.
	 */
	public void setDissatRatio(double dissatRatio) {
		this.dissatRatio = dissatRatio;
	}

	public void setEndTime(double endTime) {
		this.endTime = endTime;
	}

	public void setExecTime(double execTime) {
		this.execTime = execTime;
	}

	public void setExecTimeRatio(double execTimeRatio) {
		this.execTimeRatio = execTimeRatio;
	}

	public void setMaxTime(double maxTime) {
		this.maxTime = maxTime;
	}

	public void setMetricId(double metricId) {
		this.metricId = metricId;
	}

	public void setMetricName(String metricName) {
		this.metricName = metricName;
	}

	public void setMinTime(double minTime) {
		this.minTime = minTime;
	}

	public void setRatio(double ratio) {
		this.ratio = ratio;
	}

	public void setSatisfied(double satisfied) {
		this.satisfied = satisfied;
	}

	public void setSdTime(double sdTime) {
		this.sdTime = sdTime;
	}

	public void setStartTime(double startTime) {
		this.startTime = startTime;
	}

	public void setThroughput(double throughput) {
		this.throughput = throughput;
	}

	public void setTolerable(double tolerable) {
		this.tolerable = tolerable;
	}

	public void setType(String type) {
		this.type = type;
	}

}
