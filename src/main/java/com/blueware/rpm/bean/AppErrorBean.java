/*
 * Describes one captured error occurrence: the application, agent run and user it belongs to, its
 * summary error id, exception class, message, transaction path and first-seen time. The nested
 * ParamsBean holds per-request details of an error, namely custom parameters, referer, URI and
 * stack trace lines, as a separate object that the outer class holds no field for.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;
import java.util.HashMap;

public class AppErrorBean implements Serializable {

	private static final long serialVersionUID = 7781792065320741940L;
	/**
	 * 代理id
	 */
	private int agentRunId;
	/**
	 * 应用id
	 */
	private int applicationId;
	/**
	 * 异常细目对应的异常概览ID
	 */
	private int errorId;
	/**
	 * 异常类型
	 */
	private String exceptionClass;
	/**
	 * 异常信息描述
	 */
	private String message;
	/**
	 * 异常细目所对应的事务路径
	 */
	private String path;
	/**
	 * 异常首次发生的时刻
	 */
	private String startTime;
	/**
	 * 用户ID
	 */
	private int userId;

	public int getAgentRunId() {
		return agentRunId;
	}

	public int getApplicationId() {
		return applicationId;
	}

	public int getErrorId() {
		return errorId;
	}

	public String getExceptionClass() {
		return exceptionClass;
	}

	public String getMessage() {
		return message;
	}

	public String getPath() {
		return path;
	}

	/**
	 * The first-occurrence time is kept as a String, so no parsing or format check happens here.
	 */
	public String getStartTime() {
		return startTime;
	}

	public int getUserId() {
		return userId;
	}

	public void setAgentRunId(int agentRunId) {
		this.agentRunId = agentRunId;
	}

	public void setApplicationId(int applicationId) {
		this.applicationId = applicationId;
	}

	public void setErrorId(int errorId) {
		this.errorId = errorId;
	}

	public void setExceptionClass(String exceptionClass) {
		this.exceptionClass = exceptionClass;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * params中的子元素:parames的值
	 */
	public static class ParamsBean implements Serializable {

		/**
		 * The static nested class serializes on its own, so it carries its own version number,
		 * independent of the outer class.
		 */
		private static final long serialVersionUID = -3927597897941507330L;
		/**
		 * 自定义参数详情
		 */
		private HashMap<String, ?> custom_params;
		/**
		 * 异常路径
		 */
		private String request_referer;
		/**
		 * 异常发生的url
		 */
		private String request_uri;
		/**
		 * 详细的异常信息
		 */
		private String[] stack_trace;

		/**
		 * Returns the stored map itself; with the wildcard value type, callers can read entries
		 * only as Object and cannot put typed values through this reference.
		 */
		public HashMap<String, ?> getCustom_params() {
			return custom_params;
		}

		public String getRequest_referer() {
			return request_referer;
		}

		public String getRequest_uri() {
			return request_uri;
		}

		/**
		 * Returns the stored array itself, so element changes a caller makes show through this
		 * bean.
		 */
		public String[] getStack_trace() {
			return stack_trace;
		}

		public void setCustom_params(HashMap<String, ?> custom_params) {
			this.custom_params = custom_params;
		}

		public void setRequest_referer(String request_referer) {
			this.request_referer = request_referer;
		}

		public void setRequest_uri(String request_uri) {
			this.request_uri = request_uri;
		}

		public void setStack_trace(String[] stack_trace) {
			this.stack_trace = stack_trace;
		}

	}

}
