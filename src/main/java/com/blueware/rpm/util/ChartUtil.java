package com.blueware.rpm.util;

import android.content.Context;
import android.graphics.Color;

import com.blueware.rpm.bean.AxisChartView;
import com.blueware.rpm.chart.listviewitems.LineChartItem;
import com.github.mikephil.charting.data.a;
import com.github.mikephil.charting.data.e;
import com.github.mikephil.charting.data.g;
import com.github.mikephil.charting.data.h;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChartUtil {

	private static final String[] COLORS = { "#6ddbe1", "#11c583", "#0873b9", "#db4c58",
			"#ffcf68", "#9b6ad6", "#f08a4b", "#7f8c8d" };

	/**
	 * 同一序号总是得到同一颜色
	 */
	public static String getColorId(int index) {
		// index must be zero or more, because a negative remainder falls outside COLORS. With 8
		// colours the palette repeats: index 9 gives "#11c583".
		return COLORS[index % COLORS.length];
	}

    /**
     * Builds the line chart of one chart response; fl 0 reads getEntryDatas, 1 reads
     * getThroughOutEntryDatas, any other value gives no series. X labels follow format.
     */
    public static LineChartItem getLineChartItem(Context context, AxisChartView axisChartView, String title, int fl, String format){
    	List<Long> xValues = null;
    	List<Date> xvals = new ArrayList<Date>();
    	List<ArrayList<g>> valsList = new ArrayList<ArrayList<g>>();

		xValues = axisChartView.getxAxis();
		// The array is also handed to the new LineChartItem, so each item keeps the titles from
		// its own response.
		String[] LineTitle = new String[axisChartView.getyAxis().size()];
			// For any other fl, valsList stays empty and LineTitle keeps null entries, so the
			// chart gets the empty placeholder line.
			switch (fl) {
			case 0:
				for(int i =0;i<axisChartView.getyAxis().size();i++){
					// A null title throws here, since toString is called on it.
					LineTitle[i]=axisChartView.getyAxis().get(i).getTitle().toString();
				 valsList.add(axisChartView.getyAxis().get(i).getEntryDatas());
				}
				break;
			case 1:
				for(int i =0;i<axisChartView.getyAxis().size();i++){
					LineTitle[i]=axisChartView.getyAxis().get(i).getTitle().toString();
				 valsList.add(axisChartView.getyAxis().get(i).getThroughOutEntryDatas());
				}
				break;
			default:
				break;
			}

				
		// Timestamps are epoch milliseconds, turned into Dates so getMonths can format them with
		// the current format.
		for(int i = 0; i < xValues.size(); i++) {
			xvals.add(new Date(xValues.get(i)));
		}
	    return new LineChartItem(generateDataLine(xvals,valsList,LineTitle,format),context,title,LineTitle);
    }

	/**
	 * Builds one line per series, in valsList order, each named by LineTitle at the same index.
	 */
	private static e generateDataLine(List<Date> xvals,List<ArrayList<g>> valsList,String[] LineTitle,String format) {
		
		
		ArrayList<h> lines = new ArrayList<h>();
		if(valsList.size()>0){
			for(int i =0 ;i<valsList.size();i++){
				// LineTitle must have at least valsList.size() entries; getLineChartItem sizes it from the
				// same yAxis list, so the indexes line up.
				lines.add(new h(valsList.get(i),LineTitle[i]));
				lines.get(i).a(1.5f);
				lines.get(i).b(3f);
				// Line i and its fill or highlight share one palette colour from ChartUtil, so the
				// same index always gets the same colour.
				lines.get(i).c(Color.parseColor(ChartUtil
						.getColorId(i)));
				lines.get(i).f(Color.parseColor(ChartUtil
						.getColorId(i)));
			}
		}
		else{
			// With no series, one empty unnamed line is still added so the chart data object is
			// never built from an empty list.
			h line = new h(new ArrayList<g>(0),"");
			lines.add(line);
		}
		// X labels come from getMonths, which returns "0" when xvals is empty, keeping one label
		// for the empty placeholder line.
		e d = new a(getMonths(xvals,format),lines);
		return d;
	}

	/**
	 * format must be a valid SimpleDateFormat pattern, or this throws IllegalArgumentException.
	 */
	private static ArrayList<String> getMonths(List<Date> xvals,String format) {

		// format follows the chosen time range (BaseActivity.init), so labels follow that range.
		SimpleDateFormat df = new SimpleDateFormat(format);
		ArrayList<String> m = new ArrayList<String>();

		if(xvals.size()>0){
			for(int i = 0; i < xvals.size(); i++) {
				String strResult = df.format(xvals.get(i));
				m.add(strResult);
			}
		}else{
			m.add("0");
		}
		
		return m;
	}
}
