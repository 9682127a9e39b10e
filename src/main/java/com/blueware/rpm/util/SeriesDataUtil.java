/*
 * Builds an AChartEngine dataset with one TimeSeries per title, pairing each date with the value
 * at the same index.
 */
package com.blueware.rpm.util;

import java.util.Date;
import java.util.List;

import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;

public class SeriesDataUtil {
	/**
	 * 设定数据集
	 * @param titleStr				不同数据标题名
	 * @param xvalue				不同数据两种，横坐标日期
	 * @param yvalue				不同数据两种，纵坐标数量
	 * @param tSeries				TimeSeries
	 * @return XYMultipleSeriesDataset
	 */
	public static XYMultipleSeriesDataset buildDateDataset(String[] titleStr, List<Date[]> xvalue, List<double[]> yvalue,TimeSeries tSeries) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

		int length = titleStr.length;//横纵坐标数量
		for (int i = 0; i < length; i++) {
			// A new series replaces the tSeries argument on every pass, so each title gets its own
			// series.
			tSeries = new TimeSeries(titleStr[i]);
			Date[] xV = xvalue.get(i);
			double[] yV = yvalue.get(i);
			// The date array sets the point count, so for 3 dates the y array needs at least 3
			// values.
			int seriesLength = xV.length;
			for (int k = 0; k < seriesLength; k++) {
				tSeries.add(xV[k], yV[k]);
			}
			// 把折线添加到数据集里
			dataset.addSeries(tSeries);
		}
		return dataset;
	}
}
