/*
 * Drives an application overview screen where two requests fill the server and browser summary
 * tiles, and a third fetches the time series for the selected tile. get_Coordinate parses that
 * series with Gson, orders it by average and hands it to initLineChart, which draws filled
 * achartengine areas with a row of tappable title tabs. Tapping a tile sets choice_urlString,
 * selectTag and LL_clickcontent and re-runs get_successString. Once the new chart is laid out,
 * judge_update_bitmap either reuses recent snapshot images on external storage or lets ChartBitmap
 * capture the chart on a worker thread, and those images become the backgrounds of the previous
 * and current tiles. successString and progressDialog are shared by all three requests, so each
 * response overwrites the former and each request dismisses whatever dialog the field holds before
 * opening its own.
 */
package com.blueware.rpm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.blueware.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.blueware.rpm.R;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.bean.APPserverPandectBean;
import com.blueware.rpm.bean.AppCoordinateBean;
import com.blueware.rpm.bean.ApplicationBean;
import com.blueware.rpm.bean.ApplicationDataBean;
import com.blueware.rpm.bean.BroswerPandectBean;
import com.blueware.rpm.common.UIUtils;
import com.blueware.rpm.util.BitmapUtil;
import com.blueware.rpm.util.DataUtil;
import com.blueware.rpm.util.HttpUtil;
import com.blueware.rpm.util.SeriesDataUtil;
import com.blueware.rpm.util.StringUtil;
import com.blueware.rpm.widget.CustomProgressDialog;
import com.blueware.rpm.widget.StickyScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map.Entry;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.apache.http.Header;

/**
 * Holds the chart data and tile-selection state shared by the request callbacks, the chart
 * builders and the snapshot code; everything runs on the UI thread except the ChartBitmap worker,
 * which reads LL_lineChart, selectTag, sdDir and lineColors.
 */
public class AppContentActivity extends BaseActivity {
	LinearLayout LL_clickcontent;
	/**
	 * Scratch values for initChartTitle: byte length of one title and the running total, counted
	 * in the platform default encoding (UTF-8 on Android), so each Chinese character counts as
	 * three bytes.
	 */
	@SuppressWarnings("unused")
	private int byte_len,byte_len_sum;
	/**
	 * Parallel lists rebuilt by get_Coordinate, one entry per series in sorted order; every dates
	 * entry is the same shared dateValues array, and index i matches titles[i].
	 */
	List<Date[]> dates = new ArrayList<Date[]>();
	List<double[]> values = new ArrayList<double[]>();
	private RelativeLayout RL_scroll;
	private HorizontalScrollView HS_ChartTitle;
	LinearLayout LL_lineChart;
	GraphicalView mChartView;
    /**
     * Per-series colour copied from lineColors by position in initLineChart; the title tabs and
     * TitleClickListener read it back by the index parsed from a tab's tag.
     */
    String [] titleColor;

	/** x轴数据 */
	Date[] dateValues = new Date[] {};
	/** 数轴项目名 */
	String itemName="响应时间";
	/**
	 * Series titles in sorted order; index i also selects values[i], xyRenderer[i] and the tab
	 * tagged "title_i".
	 */
	private String[] titles;
	/**
	 * Series colours assigned by position, so the highest-average series gets the first colour;
	 * the array is also passed to BitmapUtil.getRecordImage for both snapshot variants.
	 */
	String[] lineColors = new String[] { "#6ddbe1", "#11c583", "#0873b9",
			"#db4c58", "#ffcf68" };
	/**
	 * begin divided by 6, kept as a string; it is sent as the chart request parameter and also
	 * added to a file's lastModified millisecond time as the snapshot freshness window.
	 */
	private String interval = "0";
	LinearLayout LL_appserver_respTime, LL_appserver_apdex, LL_appserver_cpm,
			LL_appserver_errorRate, LL_browser_respTime, LL_browser_apdex,
			LL_browser_flow, LL_statistics, LL_clickfirst;
	private LinearLayout LL_app_event, LL_app_error, LL_app_crash;
	TextView TV_appserver_respTime, TV_appserver_apdex, TV_appserver_cpm,
			TV_appserver_errorRate, TV_browser_respTime, TV_browser_apdex,
			TV_browser_flow;
	private TextView TV_app_event, TV_app_error, TV_app_crash;
	Context context;
	/** 图表请求地址与请求成功返回的内容 */
	String choice_urlString="",successString="";
	private LinearLayout LL_ChartTitle;
	/** 应用Bean */
	ApplicationBean applicationBean;
	/** 应用id */
	String applicationId="";
	private Button B_appserver, B_browser;
	/**
	 * Series renderers fetched back from the chart renderer by index, so TitleClickListener can
	 * switch one series' fill on or off and repaint.
	 */
	XYSeriesRenderer[] xyRenderer = new XYSeriesRenderer[10];
	private CustomProgressDialog progressDialog;
	
	/**
	 * Tile numbers 1 to 7 as set in AppBrowserClickListener and bgMap; selectTag is the tile whose
	 * chart is showing, beforeSelectTag the one highlighted before, and both start at 1 to match
	 * the default response-time tile.
	 */
	int selectTag=1,beforeSelectTag=1;
	/**
	 * External storage root used in every snapshot path; judge_update_bitmap, ChartBitmap and
	 * setBitmapBg assign it before getGrayBitmap or getBlueBitmap build a path from it.
	 */
	File sdDir=null;
	/**
	 * Maps tile numbers to tile views, used only by setBitmapBg at startup.
	 */
	private HashMap<Integer,LinearLayout> bgMap=new HashMap<Integer, LinearLayout>();
	
	
	/**
	 * Order matters: initdata must set applicationId before initAppBrowser builds the default
	 * chart path from it, and setBitmapBg needs the tile views that initAppBrowser looks up. The
	 * three requests then start one after another without waiting, and each one dismisses the
	 * dialog the previous one opened.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_chart_appcontent);
		init();
		// An exception here is only printed, so the screen still opens, with an empty
		// applicationId in every URL.
		try {
			initdata();
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		initRight();
		// 初始化全局参数
		initAppBrowser();	
		setBitmapBg();
		// 总览
		get_app_pandext();
		get_browser_pandext();
		get_successString();
	}
	
	/**
	 * Requests the chart for the current choice_urlString. On success the body is stored in
	 * successString and get_Coordinate draws it and closes the dialog; on failure the screen shows
	 * a toast, clears successString, closes the dialog and opens SplashActivity.
	 */
	@Override
	protected void get_successString() {
		// Worked example: begin "3600000" gives interval 600000 and the string "600000". A begin
		// that is not a plain integer makes Long.parseLong throw NumberFormatException before any
		// request is sent.
		long interval_long = Long.parseLong(begin) / 6;
		interval = Long.toString(interval_long);
		RequestParams params = new RequestParams();
		params.put("begin", begin);
	    params.put("interval",interval);
	    
	    // Only the newest dialog is kept in the field, so the old one is dismissed first or it
	    // would stay on screen with nothing left to close it.
	    closeDialog();
		progressDialog = CustomProgressDialog.createDialog(AppContentActivity.this);
		progressDialog.show();
		// Example with applicationId 42 and the apdex tile: OVERVIEW + user id +
		// "/applications/42/charts/apdex" + "/json".
		HttpUtil.get(AppContentActivity.this, APPConfig.OVERVIEW
				+ BWapp.getUserID() + choice_urlString + "/json",
				params, new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						successString = new String(responseBody);
						// This handler has no dialog handling on success; the dialog stays up
						// until get_Coordinate finishes drawing.
						get_Coordinate();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							Throwable error) {
						// The failure path starts SplashActivity but does not finish this
						// activity, so it stays on the back stack.
						UIUtils.showToast(context, "加载失败", Toast.LENGTH_SHORT);
						successString = null;
						closeDialog();
						gotoSplash();
						
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}
				});
	}
	
	/**
	 * 选择时间段后，总览数字和图表都按新的时间段重新加载
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		get_app_pandext();
		get_browser_pandext();
	}

	private void OnResume() {
		
		
		
	}

	/***
	 * 关闭Dialog
	 */
	final void closeDialog(){
		// Does nothing when no dialog has been created yet or the current one is already
		// dismissed.
		if (null != progressDialog && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}	
	}
	
	/**
	 * Shared by the failure handlers of all three requests.
	 */
	final void gotoSplash(){
		
		Intent intent	=	new Intent(AppContentActivity.this,SplashActivity.class);
		startActivity(intent);		
		
	}

	/**
	 * 解析坐标数据并绘制折线图
	 */
	@SuppressWarnings("unchecked")
	final void get_Coordinate() {
		/* String success→json */
		Gson gson = new Gson();
		// successString must hold the chart response here; the summary responses also write that
		// field, but each parse runs straight after its own assignment inside the same callback.
		Type type = new TypeToken<ApplicationDataBean>() {
		}.getType();
		ApplicationDataBean appDataBean = gson.fromJson(successString, type);

		// xAxis values are treated as millisecond timestamps by the Date constructor; the
		// resulting array is shared by every series.
		long[] tempDateValues = appDataBean.getxAxis();
		List<Date> list_dateValues = new ArrayList<Date>();
		for (int i = 0; i < tempDateValues.length; i++) {
			Date tempDate = new Date(tempDateValues[i]);
			list_dateValues.add(tempDate);
		}
		dateValues = list_dateValues.toArray(new Date[] {});
		List<String> list_String = new ArrayList<String>();
		HashMap<String, AppCoordinateBean> map_coordinate = new HashMap<String, AppCoordinateBean>();
		map_coordinate = appDataBean.getSeries();
		List<Entry<String, AppCoordinateBean>> entry_list=new LinkedList<Entry<String,AppCoordinateBean>>();
		// Only maps with two or more series are sorted; a single series, or an empty map, is
		// copied in iteration order.
		if(map_coordinate.size()>1){
		   entry_list=sort(map_coordinate);
		}else{
			entry_list.addAll(map_coordinate.entrySet());
		}
		
		if (null != entry_list) {
			dates.clear();
			values.clear();
			// dates and values were cleared just above, so after this loop index i lines up across
			// titles, values and dates for initLineChart.
			for(Entry<String, AppCoordinateBean> entry :entry_list){
				AppCoordinateBean appCoordinateBean=entry.getValue();
			    list_String.add(appCoordinateBean.getTitle());
				values.add(appCoordinateBean.getDatas());
				dates.add(dateValues);
			}
			
			titles = list_String.toArray(new String[] {});

			// The dialog is closed only after the chart is built, so it covers the whole
			// parse-and-draw step.
			initLineChart();
			closeDialog();
		} else {
			series.clear();
		}
	}
	
	/**
	 * 获取应用总览
	 */
	private void get_app_pandext() {
		// Summary for the server side: GET OVERVIEW + user id + "/applications/<id>/json" with
		// begin. There is no onFinish here, so the dialog this request opens is closed by the next
		// request's closeDialog.
		RequestParams params = new RequestParams();
		String url = APPConfig.OVERVIEW + BWapp.getUserID()
				+ "/applications/"  + applicationId + "/json";
		params.put("begin", begin);
		closeDialog();
		progressDialog = CustomProgressDialog.createDialog(AppContentActivity.this);
		progressDialog.show();
		HttpUtil.get(this, url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				successString = new String(responseBody);
				Gson gson = new Gson();
				Type type = new TypeToken<APPserverPandectBean>() {
				}.getType();
				APPserverPandectBean appsp = gson.fromJson(successString, type);
				String apdexScore = StringUtil.subDouble(appsp.getApdexScore());
				String apdexT = StringUtil.subDouble(appsp.getApdexT());
				String cpm = StringUtil.subDouble(appsp.getCpm());
				String respTime = StringUtil.subDouble(appsp.getRespTime());
				// Each tile shows the number formatted by StringUtil.subDouble plus a unit from
				// DataUtil.changTVsize: "s" for response time, "[apdexT]" after the apdex score,
				// "cpm" and "%".
				TV_appserver_respTime.setText(respTime);
				TV_appserver_respTime.append(DataUtil.changTVsize("s"));
				TV_appserver_respTime.setTextColor(Color.parseColor("#626262")); //灰色
				TV_appserver_apdex.setText(apdexScore);
				TV_appserver_apdex.append(DataUtil.changTVsize("[" + apdexT
						+ "]"));
				 TV_appserver_apdex.setTextColor(Color.parseColor("#626262")); //灰色
				TV_appserver_cpm.setText(cpm);
				TV_appserver_cpm.append(DataUtil.changTVsize("cpm"));	
				TV_appserver_cpm.setTextColor(Color.parseColor("#626262")); //灰色				
				String errorrate=StringUtil.subDouble( appsp.getErrorRate());
			    TV_appserver_errorRate.setText(errorrate);
			    TV_appserver_errorRate.append(DataUtil.changTVsize("%"));
			    TV_appserver_errorRate.setTextColor(Color.parseColor("#626262")); //灰色
			 }

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				UIUtils.showToast(context, "加载失败", Toast.LENGTH_SHORT);
				successString = null;
				closeDialog();
				gotoSplash();
			}
		});

	}

	/**
	 * 获取 Browser overview
	 */
	@SuppressWarnings("unused")
	private void get_browser_pandext() {
		// Summary for the browser side: GET OVERVIEW + user id + "/beacon/<id>/charts/stat/json".
		// Its onFinish closes whatever dialog the field holds at that moment, which can be the
		// chart dialog opened after it.
		RequestParams params = new RequestParams();
		params.put("begin", begin);
		String url =APPConfig.OVERVIEW+ BWapp.getUserID()
				+"/beacon/" + applicationId + "/charts/stat" + "/json";
		closeDialog();
		progressDialog = CustomProgressDialog.createDialog(AppContentActivity.this);
		progressDialog.show();
		HttpUtil.get(this, url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				successString = new String(responseBody);
				Gson gson = new Gson();
				Type type = new TypeToken<BroswerPandectBean>() {
				}.getType();
				BroswerPandectBean browserPandect = gson.fromJson(successString,
						type);

				double[] respTime = browserPandect.getResptime();
				double[] apdex = browserPandect.getApdex();
				double[] flow = browserPandect.getFlow();
				// Only element 0 of each returned array is shown, and apdex[1] appears in brackets
				// after the score; the arrays must have at least those elements. The flow tile
				// gets no unit suffix.
				String respTime_data = StringUtil.subDouble(respTime[0]);
				String apdex_data = StringUtil.subDouble(apdex[0]);
				String appdex_t = StringUtil.subDouble(apdex[1]);
				String flow_data = StringUtil.subDouble(flow[0]);
				TV_browser_respTime.setText(respTime_data);
				TV_browser_respTime.append(DataUtil.changTVsize("ms"));
				TV_browser_respTime.setTextColor(Color.parseColor("#626262")); //灰色
				TV_browser_apdex.setText(apdex_data);
				TV_browser_apdex
						.append(DataUtil.changTVsize("[" + appdex_t + "]"));
				TV_browser_apdex.setTextColor(Color.parseColor("#626262")); //灰色
				TV_browser_flow.setText(flow_data);
				TV_browser_flow.setTextColor(Color.parseColor("#626262")); //灰色
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				UIUtils.showToast(context, "加载失败", Toast.LENGTH_SHORT);
				successString = null;
				closeDialog();
				gotoSplash();
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
				closeDialog();
			}
		});
	}

	/**
	 * Copies the chart title, axis titles, both axis ranges and the axis and label colours onto
	 * the renderer in one call; initLineChart passes the first and last timestamps as the x range
	 * and 0 to DataUtil.getDoubleMax(values) as the y range.
	 */
	protected void setChartSettings(XYMultipleSeriesRenderer renderer,
			String title, String xTitle, String yTitle, double xMin,
			double xMax, double yMin, double yMax, int axesColor,
			int labelsColor) {
		renderer.setChartTitle(title);
		renderer.setXTitle(xTitle);
		renderer.setYTitle(yTitle);
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);
		renderer.setAxesColor(axesColor);
		renderer.setLabelsColor(labelsColor);
	}
	/* 设置Render */
	protected void setRenderer(XYMultipleSeriesRenderer renderer) {
		// Fixed pixel sizes except the axis labels, which come from a dimension resource so they
		// scale with screen density.
		renderer.setAxisTitleTextSize(16);
		renderer.setChartTitleTextSize(20);
		renderer.setLabelsTextSize(getResources().getDimension(R.dimen.text_size_x2)); // 设置坐标文本大小
		renderer.setLegendTextSize(15);
		renderer.setPointSize(5f); // 点的大小

		// Clicks are enabled but panning is disabled on both axes, so the visible range is always
		// the one set by setChartSettings.
		renderer.setClickEnabled(true);
		renderer.setPanEnabled(false, false);
		renderer.setBackgroundColor(Color.parseColor("#f7f7f7")); // 设置背景颜色
		renderer.setApplyBackgroundColor(true); // 设置背景应用
		renderer.setMarginsColor(Color.parseColor("#90f8f8f8")); // 设置边界颜色
		// achartengine takes the margins in the order top, left, bottom, right.
		renderer.setMargins(new int[] { 50, 100, 15, 10 }); // 设置边界
		// Adds one series renderer per title, so titles must already be filled; each line is
		// transparent, leaving only the fill that initLineChart adds.
		int length = titles.length;
		for (int i = 0; i < length; i++) {
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(Color.TRANSPARENT); // 设置没有线
			renderer.addSeriesRenderer(r);
		}

	}
 
	/**
	 * Returns a renderer styled by setRenderer with one series renderer per entry in titles.
	 */
	protected XYMultipleSeriesRenderer buildRenderer() {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		setRenderer(renderer);
		return renderer;
	}

	/**
	 * Rebuilds the whole chart from titles, dates and values, then the title tabs, then the
	 * snapshot check, in that order.
	 */
	private void initLineChart() {
		LL_lineChart = (LinearLayout) findViewById(R.id.LL_lineChart);
		XYMultipleSeriesRenderer renderer = buildRenderer();
		// With no timestamps the axis ranges are left unset and achartengine picks them.
		if (dateValues.length > 0) {
			setChartSettings(renderer, "", "", "", dateValues[0].getTime(),
					dateValues[dateValues.length - 1].getTime(), 0, DataUtil.getDoubleMax(values), Color.GRAY, Color.LTGRAY );
		}

		/* 去除文字名点显示 */
		renderer.setShowLegend(false);
		int xScreen = this.getResources().getDisplayMetrics().widthPixels;
		// Label count follows screen width: a 1080-pixel-wide screen gives 1080 / 100 = 10 labels
		// on each axis.
		int xLabels = xScreen / 100;
		renderer.setXLabels(xLabels);   //设置X轴标签
		renderer.setYLabels(xLabels);   //设置Y轴标签
		renderer.setShowGrid(true);
		renderer.setXLabelsAlign(Align.RIGHT);
		renderer.setYLabelsAlign(Align.RIGHT);
		renderer.setXRoundedLabels(false);
		// The chart is only built when all three arrays exist; otherwise a toast is created in the
		// else branch.
		if (titles != null && dates != null && values != null) {
		    titleColor=new String[titles.length];
		    for (int i = 0; i < titles.length; i++) {
			    // Slot i takes the series renderer that setRenderer added for titles[i];
			    // xyRenderer has 10 slots and lineColors has 5 colours.
			    xyRenderer[i] = (XYSeriesRenderer) renderer.getSeriesRendererAt(i);
			    XYSeriesRenderer.FillOutsideLine fill = new XYSeriesRenderer.FillOutsideLine(
					XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
			    titleColor[i]=lineColors[i];
			    fill.setColor(Color.parseColor(titleColor[i]));
			    xyRenderer[i].addFillOutsideLine(fill);
		}
		initChartTitle();
		// Any previous chart view is removed before the new one is added, so each reload leaves
		// exactly one chart in the container.
		if (mChartView != null) {
			LL_lineChart.removeAllViews();
		}
		// The dataset is assembled by SeriesDataUtil from titles, dates and values together with
		// the inherited series and format fields.
		mChartView = ChartFactory.getTimeChartView(AppContentActivity.this,
				SeriesDataUtil.buildDateDataset(titles, dates, values, series), renderer, format);
		LL_lineChart.addView(mChartView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The header images are taken from the new chart once it has been laid out.
		LL_lineChart.post(new Runnable() {
			@Override
			public void run() {
				// Posting defers the snapshot check until the new chart view has been laid out, so
				// the drawing cache that ChartBitmap reads has real content.
				judge_update_bitmap();
			}
		});
		
		} else {
			Toast.makeText(context, "titles无数据 dates 无数据  values无数据", Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Equal-width tabs (weight 1) stretched across the viewport, used when every title is 40 bytes
	 * or less and their total is also 40 or less. The "title_i" tag and the selected state let
	 * TitleClickListener find and toggle the matching series.
	 */
	private void OneChartTitle() {
		HS_ChartTitle.setFillViewport(true);
		for (int i = 0; i < titles.length; i++) {
			TextView tv = new TextView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT, 1);
			tv.setLayoutParams(params);
			tv.setPadding(2, 2, 2, 2);
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(Color.parseColor("#ffffff"));
			tv.setBackgroundColor(Color.parseColor(titleColor[i]));
			tv.setText(titles[i]);
			tv.setTag("title_" + i);
			tv.setOnClickListener(TitleClickListener);
			tv.setSelected(true);
			LL_ChartTitle.addView(tv);
		}
	}

	/**
	 * Fixed 300-pixel tabs that scroll horizontally, with long titles shortened in the middle;
	 * used when any title or the byte total exceeds 40.
	 */
	private void HSChartTitle() {
		for (int i = 0; i < titles.length; i++) {
			TextView tv = new TextView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					300, LinearLayout.LayoutParams.MATCH_PARENT);
			tv.setLayoutParams(params);
			tv.setPadding(1, 1, 1, 1);
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(Color.parseColor("#ffffff"));
			tv.setBackgroundColor(Color.parseColor(titleColor[i]));
			tv.setText(titles[i]);
			tv.setEllipsize(TruncateAt.valueOf("MIDDLE"));
			tv.setTag("title_" + i);
			tv.setOnClickListener(TitleClickListener);
			tv.setSelected(true);
			LL_ChartTitle.addView(tv);

		}
	}



	/**
	 * Chooses the tab layout by title byte length. Examples: titles of 10, 15 and 20 bytes sum to
	 * 45, which is over 40, so HSChartTitle is used; titles of 10 and 20 bytes sum to 30, so
	 * OneChartTitle is used; any single title over 40 bytes stops the loop early and goes to
	 * HSChartTitle. No titles means no tabs.
	 */
	private void initChartTitle() {
		// 控制图表标题的动态显示和隐藏
		HS_ChartTitle = (HorizontalScrollView)this.findViewById(R.id.HS_ChartTitle);
		LL_ChartTitle = (LinearLayout)this.findViewById(R.id.LL_ChartTitle);
		LL_ChartTitle.removeAllViews();
		//判断单个text值大于40返回true，否则返回false
		boolean br = false;
		//记录字符串总长度；
     	byte_len_sum=0;
		// A lone title takes the full width and gets a marquee only when it is over 40 bytes.
		if (titles.length != 0) {
			if (titles.length == 1) {
				HS_ChartTitle.setFillViewport(true);// 是内容拉伸
				byte_len = titles[0].getBytes().length;
				TextView tv = new TextView(this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				tv.setLayoutParams(params);
				tv.setPadding(1, 1, 1, 1);
				tv.setGravity(Gravity.CENTER);
				tv.setTag("title_" + 0);
				tv.setTextColor(Color.parseColor("#ffffff"));
				tv.setBackgroundColor(Color.parseColor(titleColor[0]));
				if (byte_len > 40) {
					// 使文本可以滚动显示
					tv.setText(titles[0]);
					tv.setEllipsize(TruncateAt.MARQUEE);// 跑马灯尽显
					tv.setMarqueeRepeatLimit(4);// 设置重复次数为4
				} else {
					tv.setText(titles[0]);
				}
				tv.setOnClickListener(TitleClickListener);
				// A TextView marquee only runs while the view is selected, and selected also marks
				// the series as shown for TitleClickListener.
				tv.setSelected(true);
				LL_ChartTitle.addView(tv);
			} else {
				// byte_len_sum was reset above because it is a field, so totals from an earlier
				// chart do not carry over.
				for (int i = 0; i < titles.length; i++) {
					byte_len = titles[i].getBytes().length;
					if(byte_len>40){
					br=true;
			          break;
					}
					byte_len_sum += byte_len;
				}
				if (br == true) {
					HSChartTitle();
				} else {
					ChartTitle(byte_len_sum);
				}
			}
		}
	}
	

	/** 图表标题动态生成 */
	private void ChartTitle(int byte_len_sum) {
		// The parameter shadows the field of the same name and receives the total computed in
		// initChartTitle.
		if (byte_len_sum > 40) {
			HSChartTitle();
		}else {
			OneChartTitle();
		}	
	}
	
	/**
	 * 功能监听事件
	 */
	OnClickListener appEvent = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent;
			// Routes by the clicked view's id: the event screen gets only applicationId, the error
			// screen gets the whole bean plus begin, and the alert screen gets begin and
			// applicationId.
			switch (v.getId()) {
			case R.id.LL_app_event:
				intent = new Intent(AppContentActivity.this,
						AppEventActivity.class);
				intent.putExtra("applicationId", applicationId);
				startActivity(intent);
				break;
			case R.id.LL_app_error:
				intent = new Intent(AppContentActivity.this,
						AppErrorActivity.class);
				intent.putExtra("bean", applicationBean);
				intent.putExtra("begin", begin);
				startActivity(intent);
				break;
			case R.id.LL_app_crash:
				intent = new Intent(AppContentActivity.this,
						AppAlertActivity.class);
				intent.putExtra("begin", begin);
				intent.putExtra("applicationId", applicationId);
				startActivity(intent);
				break;	
			default:
				break;
			}
		}

	};
	
	/**
	 * Toggles one series' fill. The tag "title_3" parses to index 3, which selects xyRenderer[3]
	 * and titleColor[3].
	 */
	OnClickListener TitleClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			int index;
			((TextView)view).setTextColor(Color.parseColor("#cbcbcb"));
			((TextView)view).setBackgroundResource(R.drawable.common_drawable_white);
			String tag = (String) view.getTag();
			index = Integer.parseInt(tag.substring(tag.indexOf("_") + 1));
			// The tab is greyed first in every case. A selected tab turns its series' fill off and
			// becomes unselected; an unselected tab gets its white text and colour back, has its
			// fill turned on with a new FillOutsideLine added in lineColors[index], and becomes
			// selected again.
			if (view.isSelected()) {
				xyRenderer[index].setFillBelowLine(false);
				view.setSelected(false);
				mChartView.repaint();
				
			} else {
				((TextView)view).setTextColor(Color.parseColor("#ffffff"));
				view.setBackgroundColor(Color.parseColor(titleColor[index]));
				xyRenderer[index].setFillBelowLine(true);
				view.setSelected(true);
				XYSeriesRenderer.FillOutsideLine fill = new XYSeriesRenderer.FillOutsideLine(
						XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
				fill.setColor(Color.parseColor(lineColors[index]));
				xyRenderer[index].addFillOutsideLine(fill);
				mChartView.repaint();
			}
		}
		
	};
	
	 
	 /**对item进行排序*/
	 private List<Entry<String, AppCoordinateBean>> sort(
			HashMap<String, AppCoordinateBean> map) {
		// Gives each series its mean as the sort key. The average is reset to 0 first, so series
		// with null data or only one or two points keep 0 and sort to the end.
		for(Entry<String,AppCoordinateBean> entry:map.entrySet()){
			String key=entry.getKey();
			AppCoordinateBean appc=entry.getValue();
			double [] home_values=appc.getDatas();
		    appc.setAverage(0d);
			if(null==home_values||!(home_values.length>2)){
		          continue;
			}
			double value_sum=0d;
			for(double s:home_values){
				value_sum+=s;
			}
		    double value_avarge=value_sum/home_values.length;
			appc.setAverage(value_avarge);
			map.put(key, appc);	
		}
		List<Entry<String, AppCoordinateBean>> list = new LinkedList<Entry<String, AppCoordinateBean>>();
		list.addAll(map.entrySet()); 
		Collections.sort(list,new Comparator<Entry<String, AppCoordinateBean>>() {
			@Override
			public int compare(Entry<String, AppCoordinateBean> entry1,
					Entry<String, AppCoordinateBean> entry2) {
				// Sorts by descending average. Example: averages 3.0 and 5.5 give (int)(5.5 - 3.0)
				// = 2, so the 5.5 series comes first. The difference is cast to int, so averages
				// less than 1 apart compare equal and keep their iteration order, because
				// Collections.sort is stable.
				int difference=(int) (entry2.getValue().getAverage()-entry1.getValue().getAverage());
				return difference;
			}
		});
		return list;
	}
	
	 /**
	  * Handles taps on the seven metric tiles: it records which chart to load and which tile is
	  * now current, then requests that chart.
	  */
	 OnClickListener AppBrowserClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LL_appserver_respTime.setSelected(false);
				LL_appserver_apdex.setSelected(false);
				LL_appserver_cpm.setSelected(false);
				LL_appserver_errorRate.setSelected(false);
				LL_browser_respTime.setSelected(false);
				LL_browser_apdex.setSelected(false);
				LL_browser_flow.setSelected(false);
				// All seven tiles are deselected before the tapped one is selected, so exactly one
				// shows as selected even when the id then falls through to default.
				v.setSelected(true);
				
		        
				switch (v.getId()) {
				// appserver
				case R.id.LL_appserver_respTime:
					itemName="响应时间";
					choice_urlString= "/applications/" + applicationId + "/charts/avg_response_time";
					selectTag=1;
					LL_clickcontent=LL_appserver_respTime;
					break;
				case R.id.LL_appserver_apdex:
					itemName="性能指数";
					choice_urlString="/applications/" + applicationId+ "/charts/apdex";
					selectTag=2;
					LL_clickcontent=LL_appserver_apdex;	
					break;
				case R.id.LL_appserver_cpm:
					itemName="吞吐量";
					choice_urlString = "/applications/" + applicationId+ "/charts/throughput";
					selectTag=3;
					LL_clickcontent=LL_appserver_cpm;	
					break;
				case R.id.LL_appserver_errorRate:
					itemName="错误率";
					choice_urlString = "/applications/" + applicationId+ "/charts/errors";
					selectTag=4;
					LL_clickcontent=LL_appserver_errorRate;
					break;
				// browser
				case R.id.LL_browser_respTime:
					itemName="页面加载时间";
					choice_urlString = "/beacon/" + applicationId + "/charts/page";
					selectTag=5;
					LL_clickcontent=LL_browser_respTime;
					break;
				case R.id.LL_browser_apdex:
					itemName="性能指数";
					choice_urlString = "/beacon/" + applicationId+ "/charts/apdex";
					selectTag=6;
					LL_clickcontent=LL_browser_apdex;
					break;
				case R.id.LL_browser_flow:
					selectTag=7;
					itemName="网页流量";
					choice_urlString = "/beacon/" + applicationId + "/charts/cpm";
					LL_clickcontent=LL_browser_flow;	
					break;
				// An unknown id returns without a request and leaves choice_urlString and
				// selectTag unchanged.
				default:
					return;
				}
				// The chart reload ends in initLineChart, which posts judge_update_bitmap; that
				// uses the selectTag and LL_clickcontent set above.
				get_successString(); 
			}
			
	 }; 
	 
	 /**
	  * The scroll state reported by StickyScrollView is compared with ListView's touch-scroll
	  * constant; only that state hides the statistics bar, and any other state shows it again.
	  */
	 StickyScrollView.OnScrollListener onScrollListener = new StickyScrollView.OnScrollListener() {

			@Override
			public void onScroll(ScrollView scrollView, int scrollState) {
				// 触摸滚动时隐藏统计栏
				if (scrollState == ListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
					LL_statistics.setVisibility(View.GONE);
				} else {
					LL_statistics.setVisibility(View.VISIBLE);
				}
			}


		};
		private StickyScrollView SV_Pandect;

		/**
		 * 处理返回键
		 */

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			// Back finishes the activity when the key is released; other keys return false without
			// calling super, so this method does not consume them.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Looks up the tiles and their text views, applies the icon font to the three shortcut
		 * icons and wires the listeners. It then marks the response-time tile as both selected and
		 * current, matching selectTag and beforeSelectTag starting at 1. applicationId must
		 * already be set because the default chart path is built from it.
		 */
		private void initAppBrowser() {
			Typeface font = Typeface.createFromAsset(getAssets(),"iconfont/iconfont.ttf");
			B_appserver = (Button) findViewById(R.id.B_appserver);
			B_browser = (Button) findViewById(R.id.B_browser);
			LL_appserver_respTime = (LinearLayout) findViewById(R.id.LL_appserver_respTime);
			LL_appserver_apdex = (LinearLayout) findViewById(R.id.LL_appserver_apdex);
			LL_appserver_cpm = (LinearLayout) findViewById(R.id.LL_appserver_cpm);
			LL_appserver_errorRate = (LinearLayout) findViewById(R.id.LL_appserver_errorRate);

			LL_browser_respTime = (LinearLayout) findViewById(R.id.LL_browser_respTime);
			LL_browser_apdex = (LinearLayout) findViewById(R.id.LL_browser_apdex);
			LL_browser_flow = (LinearLayout) findViewById(R.id.LL_browser_flow);
			// 初始化数据header
			TV_appserver_respTime = (TextView) findViewById(R.id.TV_appserver_respTime);
			TV_appserver_apdex = (TextView) findViewById(R.id.TV_appserver_apdex);
			TV_appserver_cpm = (TextView) findViewById(R.id.TV_appserver_cpm);
			TV_appserver_errorRate = (TextView) findViewById(R.id.TV_appserver_errorRate);
			TV_browser_respTime = (TextView) findViewById(R.id.TV_browser_respTime);
			TV_browser_apdex = (TextView) findViewById(R.id.TV_browser_apdex);
			TV_browser_flow = (TextView) findViewById(R.id.TV_browser_flow);

			
			LL_app_event = (LinearLayout) this.findViewById(R.id.LL_app_event);
			LL_app_error = (LinearLayout) this.findViewById(R.id.LL_app_error);
			LL_app_crash = (LinearLayout) this.findViewById(R.id.LL_app_crash);
			LL_statistics = (LinearLayout) this.findViewById(R.id.LL_statistics);
			TV_app_event = (TextView) this.findViewById(R.id.TV_app_event);
			TV_app_event.setTypeface(font);
			TV_app_error = (TextView) this.findViewById(R.id.TV_app_error);
			TV_app_error.setTypeface(font);
			TV_app_crash = (TextView) this.findViewById(R.id.TV_app_crash);
			TV_app_crash.setTypeface(font);
	
			/* LinearLayout onClickListener */
			LL_appserver_respTime.setOnClickListener(AppBrowserClickListener);
			LL_appserver_apdex.setOnClickListener(AppBrowserClickListener);
			LL_appserver_cpm.setOnClickListener(AppBrowserClickListener);
			LL_appserver_errorRate.setOnClickListener(AppBrowserClickListener);

			LL_browser_respTime.setOnClickListener(AppBrowserClickListener);
			LL_browser_apdex.setOnClickListener(AppBrowserClickListener);
			LL_browser_flow.setOnClickListener(AppBrowserClickListener);
			// 初始化时点击appname
			LL_appserver_respTime.setSelected(true);
			
			// All three shortcut tiles share appEvent, which tells them apart by view id.
			LL_app_event.setOnClickListener(appEvent);
			LL_app_error.setOnClickListener(appEvent);
			LL_app_crash.setOnClickListener(appEvent);

			SV_Pandect = (StickyScrollView) findViewById(R.id.SV_Pandect);
			SV_Pandect.setOnScrollListener(onScrollListener);
			// 初始化坐标轴请求地址
			choice_urlString = "/applications/" + applicationId
					+ "/charts/avg_response_time";
			
			// Both references start at the same tile, so the first snapshot swap gives tile 1 its
			// gray image and then its blue image.
			LL_clickfirst=LL_appserver_respTime;
			LL_clickcontent=LL_appserver_respTime;
			
		}

		/**
		 * Reads the "bean" extra. When it is missing, a toast is shown and applicationId stays "",
		 * so the summary URL becomes "/applications//json".
		 */
		private void initdata() throws Exception {
			applicationBean = (ApplicationBean) getIntent().getSerializableExtra("bean");
			if (null != applicationBean) {
				// The numeric id is turned into a string by concatenation, for use in the URL
				// paths.
				applicationId = applicationBean.getApplicationId() + "";
				String appName = applicationBean.getApplicationName();
				TV_appName.setText(appName);
			} else {
				UIUtils.showToast(AppContentActivity.this, "传入数据错误", Toast.LENGTH_SHORT);
			}
		}

		/**
		 * 批量保存图片
		 */
		private synchronized void ChartBitmap() {
			
			// The cache is dropped and rebuilt on the UI thread before the worker starts, so the
			// worker reads an image of the chart as it is now rather than an old one.
			LL_lineChart.destroyDrawingCache();
			LL_lineChart.setDrawingCacheEnabled(true);
			LL_lineChart.buildDrawingCache();
		new Thread(
			new Runnable()
			{
				@Override
				public void run() {
					Bitmap DrawingCache = LL_lineChart.getDrawingCache() ;
					if(DrawingCache!=null){
						// Crops 40 pixels from the left and 70 from the bottom. For example, a
						// 1080 x 600 cache gives a 1040 x 530 bitmap.
						Bitmap fullBmp=Bitmap.createBitmap(DrawingCache,40,0,DrawingCache.getWidth()-40,DrawingCache.getHeight()-70);
						BufferedOutputStream b = null, b1 = null;
						try {
							// When external storage is not mounted, the worker shows a toast on
							// the UI thread and returns without writing either file or changing
							// any tile background.
							if (!Environment.getExternalStorageState().equals(
									Environment.MEDIA_MOUNTED)) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										UIUtils.showToast(AppContentActivity.this, "SD卡内存不足", Toast.LENGTH_SHORT);
									}
								});
								 return;
							} 
							
							sdDir = Environment.getExternalStorageDirectory();			
							// The same crop is written twice as JPEG at quality 80, each time with
							// a different pair of background colours. This first file is what
							// getGrayBitmap reads back for this tile number.
							File  file   =  new  File(sdDir+"/appcontent"+ selectTag + ".png");   
							b = new BufferedOutputStream(new FileOutputStream(file));
					    	//对图片进行压缩
							BitmapUtil.getRecordImage(fullBmp,Color.parseColor("#dddcdc"),Color.parseColor("#e6e6e6"),lineColors).compress(Bitmap.CompressFormat.JPEG, 80, b); 
							//先flush       
					    	b.flush();
							//最后关闭  
					    	b.close();
							
							// This second file is what getBlueBitmap reads back for the current
							// tile.
							File  fileBlue   =  new  File(sdDir+"/appcontentBlue"+ selectTag + ".png");  
							b1	=	new BufferedOutputStream(new FileOutputStream(fileBlue));					
							BitmapUtil.getRecordImage(fullBmp,Color.parseColor("#d2e5fb"),Color.parseColor("#e5f2fa"),lineColors).compress(Bitmap.CompressFormat.JPEG, 80, b1);  
							//先flush      
					    	b1.flush();
							//最后关闭    
					    	b1.close();					   					   	  
					    	                                       
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							// Closed here too, so a failed compress or flush leaves no file open.
							try {
								if (b != null) b.close();
								if (b1 != null) b1.close();
							} catch (IOException e) {
							}
						}
						 // Runs even when writing failed. The previous tile gets its gray image
						 // and the current tile its blue one, then the current tile becomes the
						 // previous one for the next swap.
						 runOnUiThread(new Runnable() {			
					           	@Override
								public void run() {								
								LL_clickfirst.setBackgroundDrawable(getGrayBitmap(beforeSelectTag)); 						
								LL_clickcontent.setBackgroundDrawable(getBlueBitmap(selectTag));
								beforeSelectTag=selectTag;
								LL_clickfirst=LL_clickcontent;
								// The cache bitmap belongs to the view, so the view frees it.
								LL_lineChart.destroyDrawingCache();
					         }
					        });
					    // Recycling is safe for the posted runnable because it decodes from the
					    // files, not from fullBmp.
					    fullBmp.recycle();
						}else {
							// With no drawing cache, the worker only shows a toast and logs; tile
							// backgrounds and beforeSelectTag stay as they were.
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									UIUtils.showToast(AppContentActivity.this, "截图失败", Toast.LENGTH_SHORT);
									Log.i("CACHE_BITMAP", "DrawingCache=null");
								}
							});
						}
                  
		       }  
		     }).start();
	      }
		
		private void judge_update_bitmap() {
			// Called on the UI thread from the runnable posted in initLineChart, so runOnUiThread
			// below runs its block immediately.
			sdDir = Environment.getExternalStorageDirectory();
			try {
				
				// Snapshots are reused when BitmapUtil.getFileSize reports 1 for both the previous
				// tile's gray file and the current tile's blue file, and the blue file is newer
				// than interval. Example: with interval 600000, a file written 300000 ms ago is
				// reused. If the gray file is present but the blue one is not, the current tile
				// gets a plain colour instead; any other case calls ChartBitmap.
				File  file   =  new  File(sdDir.getCanonicalPath() + "/appcontent"+beforeSelectTag+".png");
				File  fileBule   =  new  File(sdDir.getCanonicalPath() + "/appcontentBlue"+selectTag+".png");
				//若两张图片均存在
				if(BitmapUtil.getFileSize(file)==1&&BitmapUtil.getFileSize(fileBule)==1&&fileBule.lastModified()+Long.parseLong(interval)>System.currentTimeMillis()){
					//设置背景和文字颜色
                  runOnUiThread(new Runnable() {		   
				    	@Override
						public void run() {
						LL_clickfirst.setBackgroundDrawable(getGrayBitmap(beforeSelectTag));
						LL_clickcontent.setBackgroundDrawable(getBlueBitmap(selectTag));						
						beforeSelectTag=selectTag;
						LL_clickfirst=LL_clickcontent;
			         }
			      });	
			    }else if(BitmapUtil.getFileSize(file)==1&&BitmapUtil.getFileSize(fileBule)==0&&fileBule.lastModified()+Long.parseLong(interval)>System.currentTimeMillis()){
					//设置背景和文字颜色
			    	LL_clickfirst.setBackgroundDrawable(getGrayBitmap(beforeSelectTag));	
		            // Plain colour used when no blue image is available for the current tile.
		            LL_clickcontent.setBackgroundColor(Color.parseColor("#e5f2fa")); 	            
			    	beforeSelectTag=selectTag;
					LL_clickfirst=LL_clickcontent;			    		 				
				}else{
			   //判断图表是否生成
		        ChartBitmap();
		        };
		        } catch (IOException e) {
			// If getCanonicalPath throws, both tiles get plain colours, and the tags and tile
			// references are not advanced.
			LL_clickfirst.setBackgroundColor(Color.parseColor("#e6e6e6"));
			LL_clickcontent.setBackgroundColor(Color.parseColor("#e5f2fa"));   	  
			e.printStackTrace();
		}
		}
		
		/**
		 * 返回蓝色bitmap
		 */

		final  BitmapDrawable  getBlueBitmap(int index) {
			
			 // Decodes appcontentBlue<index>.png under sdDir; the file is written by ChartBitmap.
			 BitmapDrawable bitmapDrawable = new BitmapDrawable(BitmapFactoryInstrumentation.decodeFile(sdDir+ "/appcontentBlue"+ index + ".png"));
			    
			 return bitmapDrawable;
			
		}
		
		/**
		 * 返回灰色bitmap
		 */
		final BitmapDrawable  getGrayBitmap(int index) {
			
			 // Decodes appcontent<index>.png under sdDir, the gray variant written by ChartBitmap.
			 BitmapDrawable bitmapDrawable = new BitmapDrawable(BitmapFactoryInstrumentation.decodeFile(sdDir+"/appcontent" + index + ".png"));
			
			 return bitmapDrawable;
			
		}
		
        /**
         * 自定义横幅标题背景颜色
         */
		private void setBitmapBg() {
			// Startup pass: each tile whose gray file exists from an earlier capture gets that
			// image, so tiles look right before any new chart is captured. Blue images are not
			// applied here.
			sdDir = Environment.getExternalStorageDirectory();
			bgMap.put(1, LL_appserver_respTime);
			bgMap.put(2, LL_appserver_apdex);
			bgMap.put(3, LL_appserver_cpm);
			bgMap.put(4, LL_appserver_errorRate);
			bgMap.put(5, LL_browser_respTime);
			bgMap.put(6, LL_browser_apdex);
			bgMap.put(7, LL_browser_flow);
			// Tile numbers 1 to 7 match both the bgMap keys and the selectTag values set in
			// AppBrowserClickListener.
			for(int i=1;i<=7;i++){
				File file=new File(sdDir+"/appcontent"+i+".png");
				if(file.exists()){	
				bgMap.get(i).setBackgroundDrawable(getGrayBitmap(i));
				}
			}
		}
}
