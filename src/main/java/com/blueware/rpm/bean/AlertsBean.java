/*
 * Holds one alert message record: the threshold it came from, the alert setting, the message text
 * and link, the notification kind, the owner and the start time. It is a plain serializable bean
 * with no checks, defaults or derived values.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;

/**
 * Every numeric field is a primitive, so a field that was never set reads as 0 rather than null.
 */
public class AlertsBean implements Serializable {

	/**
	 * Fixed serialization version; a different value here would make previously serialized alerts
	 * unreadable.
	 */
	private static final long serialVersionUID = -7813549334867643433L;
	/**
	 * 阀值的id
	 */
	private String alertKeyId;
	/**
	 * 阀值的metric类型
	 */
	private String alertKeyType;
	/**
	 * 阀值类型对应的关联方式
	 */
	private int alertRelativedId;
	/**
	 * 报警设置id
	 */
	private int alertSetId;
	/**
	 * 是否已关闭
	 */
	private int isClose;
	/**
	 * 信息id
	 */
	private int messageId;
	/**
	 * 信息详情
	 */
	private String messageInfo;
	/**
	 * 信息类型
	 */
	private int messageType;
	/**
	 * 信息链接
	 */
	private String messageUrl;
	/**
	 * 通知类型
	 */
	private int notificationType;
	/**
	 * 开始时间
	 */
	private long startTime;
	/**
	 * 阀值类型
	 */
	private int thresholdType;
	/**
	 * 拥有者id
	 */
	private int userId;

	/**
	 * The threshold id and its metric type are held as strings, while the other ids in this bean
	 * are ints.
	 */
	public String getAlertKeyId() {
		return alertKeyId;
	}

	public String getAlertKeyType() {
		return alertKeyType;
	}

	public int getAlertRelativedId() {
		return alertRelativedId;
	}

	public int getAlertSetId() {
		return alertSetId;
	}

	public int getIsClose() {
		return isClose;
	}

	public int getMessageId() {
		return messageId;
	}

	public String getMessageInfo() {
		return messageInfo;
	}

	public int getMessageType() {
		return messageType;
	}

	public String getMessageUrl() {
		return messageUrl;
	}

	public int getNotificationType() {
		return notificationType;
	}

	/**
	 * Returns the raw long as stored; no unit or time zone is applied here.
	 */
	public long getStartTime() {
		return startTime;
	}

	public int getThresholdType() {
		return thresholdType;
	}

	public int getUserId() {
		return userId;
	}

	public void setAlertKeyId(String alertKeyId) {
		this.alertKeyId = alertKeyId;
	}

	public void setAlertKeyType(String alertKeyType) {
		this.alertKeyType = alertKeyType;
	}

	public void setAlertRelativedId(int alertRelativedId) {
		this.alertRelativedId = alertRelativedId;
	}

	public void setAlertSetId(int alertSetId) {
		this.alertSetId = alertSetId;
	}

	/**
	 * Accepts any int; nothing limits it to particular closed or open values, and an instance that
	 * never received a value reports 0.
	 */
	public void setIsClose(int isClose) {
		this.isClose = isClose;
	}

	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	public void setMessageInfo(String messageInfo) {
		this.messageInfo = messageInfo;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public void setMessageUrl(String messageUrl) {
		this.messageUrl = messageUrl;
	}

	public void setNotificationType(int notificationType) {
		this.notificationType = notificationType;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setThresholdType(int thresholdType) {
		this.thresholdType = thresholdType;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

}
