/*
 * Holds one row of an application event breakdown as a mutable serializable bean. Every field is
 * read and written through plain accessors with no validation, and toString prints only the name,
 * seconds and ratio.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;

/**
 * 应用事件明细bean
 * 
 */
public class APPEventItemBean implements Serializable {

	/**
	 * Fixed serialization version; changing it makes earlier serialized instances of this class
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -6871196109037835265L;
	/**
	 * 事件捕获的指标id
	 */
	private String metricId;
	/**
	 * 事件信息名称
	 */
	private String name;
	/**
	 * 事件执行占比
	 */
	private float ratio;
	/**
	 * 事件执行时间（以秒为单位）
	 */
	private String seconds;
	/**
	 * 事件类型
	 */
	private String type;

	public String getMetricId() {
		return metricId;
	}

	public String getName() {
		return name;
	}

	public float getRatio() {
		return ratio;
	}

	public String getSeconds() {
		return seconds;
	}

	public String getType() {
		return type;
	}

	public void setMetricId(String metricId) {
		this.metricId = metricId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
	}

	/**
	 * The seconds value is kept as text, so no numeric check or unit conversion happens here.
	 */
	public void setSeconds(String seconds) {
		this.seconds = seconds;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "Bean [name=" + name + ", seconds=" + seconds + ", radio=" + ratio + "]";
	}
}
