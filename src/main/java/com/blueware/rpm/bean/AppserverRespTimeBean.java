/*
 * Carries the response-time chart for the performance overview, split into web, other-transaction,
 * database and external series over a shared times array. Fields are package-private and arrays
 * are kept by reference, with no length checks.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;
import java.util.Arrays;

public class AppserverRespTimeBean implements Serializable {

	/**
	 * Fixed serialization version for this chart bean; change it only when old serialized forms no
	 * longer need to load.
	 */
	private static final long serialVersionUID = 1414062303670645155L;
	/**
	 * 数据库
	 */
	double[] database;
	/**
	 * 外部服务
	 */
	double[] external;
	/**
	 * 其他事务处理
	 */
	double[] otherTransaction;
	/**
	 * X轴时间分割
	 */
	long[] times;
	/**
	 * Y轴的显示名称
	 */
	String[] title;
	/**
	 * 平均响应时间
	 */
	double[] webTransaction;

	public double[] getDatabase() {
		return database;
	}

	public double[] getExternal() {
		return external;
	}

	public double[] getOtherTransaction() {
		return otherTransaction;
	}

	public long[] getTimes() {
		return times;
	}

	public double[] getWebTransaction() {
		return webTransaction;
	}

	public void setDatabase(double[] database) {
		this.database = database;
	}

	public void setExternal(double[] external) {
		this.external = external;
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
		// Arrays.toString renders an unset series as null, so a partly filled bean still prints
		// without error.
		return "webTransaction [webTransaction=" + Arrays.toString(webTransaction) + ", otherTransaction="
				+ Arrays.toString(otherTransaction) + ", times=" + Arrays.toString(times) + "database="
				+ Arrays.toString(database) + "external=" + Arrays.toString(external) + "]";
	}

}
