/*
 * Shows one application event's name, time and ratio, then two line charts for it, fetched over
 * HTTP for the range held in begin. initView reads the event bean and application id from the
 * launching Intent and starts both requests. Each success handler parses its reply through getData
 * into list, which the adapter cda shows. Picking a new range in the base class calls
 * get_successString, which bumps load, empties the list and fetches both charts again. The two
 * replies may arrive in either order, so the order of the charts in the list follows arrival.
 */
package com.blueware.rpm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.blueware.rpm.R;
import com.blueware.rpm.adapter.ChartDataAdapter;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.bean.APPEventItemBean;
import com.blueware.rpm.bean.AxisChartView;
import com.blueware.rpm.chart.listviewitems.ChartItem;
import com.blueware.rpm.common.UIUtils;
import com.blueware.rpm.util.ChartUtil;
import com.blueware.rpm.util.HttpUtil;
import com.blueware.rpm.widget.TransListItemView;
import com.github.mikephil.charting.utils.f;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AppEventTraceActivity extends BaseActivity {

	private TextView TV_trace,TV_data;
	private TransListItemView RL_view_root;
	private APPEventItemBean appEventItem;
	private ListView LV_app_event;
	/**
	 * Set to the response-time reply body before parsing, and to null when that request fails.
	 */
	String Resp_successString;
	String Through_successString;
	private String applicationId = "";
	/**
	 * Last bucket size sent, one tenth of begin; both requests overwrite it.
	 */
	private String interval = "";
	/**
	 * Chart rows shown by cda; each accepted reply that parses appends one row.
	 */
	private ArrayList<ChartItem> list = new ArrayList<ChartItem>();
	ChartDataAdapter cda;
	private ChartDataAdapter chartDataAdapter;
	/**
	 * Counts the loads; an answer to an earlier load is dropped, so its chart is not added twice.
	 */
	private int load;
    /**
     * Parses one chart response and appends its LineChartItem to list; fl 0 reads the response
     * times, 1 the throughput, any other value gives no series.
     */
    final void getData(String result,final String title ,int fl){
    	Gson gson = new Gson();
		Type type = new TypeToken<AxisChartView>() {
		}.getType();
		// TypeToken gives Gson the target type; a malformed body throws here and the caller's
		// catch opens SplashActivity.
		AxisChartView axisChartView = (AxisChartView) gson.fromJson(result, type);
	    // format comes from BaseActivity and follows the chosen range; the caller must notify cda
	    // after this append.
	    list.add(ChartUtil.getLineChartItem(getApplicationContext(), axisChartView, title, fl, format));
    }
    /**
     * Needs init to have run, because TV_appName comes from the title bar, and initView to have
     * loaded appEventItem; onCreate catches and prints anything thrown here. The title changes
     * only for a non-null, non-empty name, while TV_trace takes the name as it is.
     */
    private void getIntentData() throws Exception{
    	if(!(appEventItem.getName() == null )){
    		if (!appEventItem.getName().isEmpty()) {
    			TV_appName.setText(appEventItem.getName());
    		}
    	}
    	TV_trace.setText(appEventItem.getName());
    	TV_data.setText(appEventItem.getSeconds());
    	RL_view_root.setRatio(appEventItem.getRatio());
    }
    
	/**
	 * Must run after init has set begin, because both requests read it at once; the requests start
	 * with the current load value.
	 */
	private void initView() {

		
		f.a(getResources());
		LV_app_event = (ListView) findViewById(R.id.LV_app_event);
		LV_app_event.setDivider(null);

		RL_view_root = (TransListItemView) findViewById(R.id.RL_view_root);
		TV_trace = (TextView) findViewById(R.id.TV_trace);
		TV_data = (TextView) findViewById(R.id.TV_data);
		Intent intent=getIntent();
		appEventItem=(APPEventItemBean) intent.getSerializableExtra("appEventBean");
		applicationId = intent.getExtras().getString("applicationId");
		getResTop5successString();
		getThroughPutsuccessString();

	}
	

    /**
	 * 获取观察
	 */
	protected void getResTop5successString() {
		// Captures the load counter so that a reply arriving after a range change can be
		// recognised as stale.
		final int thisLoad = load;
		String tsl = Long.toString(System.currentTimeMillis());
		
		// 请求参数设置
		RequestParams params = new RequestParams();
		// The bucket size is a tenth of the range: begin "43200000" gives interval "4320000"; a
		// non-numeric begin throws NumberFormatException here.
		interval = Long.toString(Long.valueOf(Long.parseLong(begin) / 10));
		// The current time in milliseconds goes in as "_", so requests made at different moments
		// carry different query strings.
		params.put("_", tsl);
		params.put("begin", begin);
		params.put("interval", interval);
		params.put("transType", appEventItem.getType());
		params.put("limit", "5");
		params.put("metricId", appEventItem.getMetricId());//指标Id
		params.put("orderBy", "avgResponseTime");//排序
		
		// 获取详细资料
		HttpUtil.get(this, APPConfig.OVERVIEW + BWapp.getUserID()
				+ "/applications/" + applicationId
				+ "/transactions/progTopnView/json", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(int arg0, Header[] arg1, byte[] arg2,
							Throwable arg3) {
						// Failure is not checked against load, so even a stale request shows the
						// toast, clears the stored body and opens SplashActivity on top of this
						// one.
						UIUtils.showToast(AppEventTraceActivity.this, "加载失败", Toast.LENGTH_SHORT);
						Resp_successString = null;
						Intent intent = new Intent(AppEventTraceActivity.this,SplashActivity.class);
						startActivity(intent);
					}
					
					// 获取数据成功会调用这里
					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
						// A reply to a range that has since been replaced is ignored, so list
						// holds only charts of the current range.
						if (thisLoad != load) {
							return;
						}
						// Decodes the body with the platform default charset.
						Resp_successString = new String(arg2);
						try {
							// Flag 0 selects the response-time series; notifying cda redraws the
							// list with the new row.
							getData(Resp_successString,"执行时间TOP5(ms)",0);
							cda.notifyDataSetChanged();
						} catch (Exception e) {
							// A parse failure adds no row and opens SplashActivity.
							Intent intent = new Intent(AppEventTraceActivity.this,SplashActivity.class);
							startActivity(intent);
						}
						
					}

				});
	}
	
    /**
	 * 获取观察
	 */
	protected void getThroughPutsuccessString() {
		// Same stale check and parameters as the response-time request; only the view path, the
		// title and flag 1 differ.
		final int thisLoad = load;
		String tsl = Long.toString(System.currentTimeMillis());
		
		// 请求参数设置
		RequestParams params = new RequestParams();
		interval = Long.toString(Long.valueOf(Long.parseLong(begin) / 10));
		params.put("_", tsl);
		params.put("begin", begin);
		params.put("interval", interval);
		params.put("transType", appEventItem.getType());
		params.put("limit", "5");
		params.put("metricId", appEventItem.getMetricId());//指标Id
		params.put("orderBy", "avgResponseTime");//排序
		
		// 获取详细资料
		HttpUtil.get(this, APPConfig.OVERVIEW + BWapp.getUserID()
				+ "/applications/" + applicationId
				+ "/transactions/progThroughputView/json", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(int arg0, Header[] arg1, byte[] arg2,
							Throwable arg3) {
						UIUtils.showToast(AppEventTraceActivity.this, "加载失败", Toast.LENGTH_SHORT);
						Through_successString = null;
						Intent intent = new Intent(AppEventTraceActivity.this,SplashActivity.class);
						startActivity(intent);
						
					}
					
					// 获取数据成功会调用这里
					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
						if (thisLoad != load) {
							return;
						}
						Through_successString = new String(arg2);
						try {
							getData(Through_successString,"吞吐量(cpm)",1);
							cda.notifyDataSetChanged();
						} catch (Exception e) {
							Intent intent = new Intent(AppEventTraceActivity.this,SplashActivity.class);
							startActivity(intent);
						}
						
					}



				});
	}
	
    @Override
   	protected void get_successString(){
    	// Incrementing load first makes replies to requests still in flight fail the thisLoad
    	// check.
    	load++;
    	// The old charts are cleared and the view refreshed before the new requests go out, so
    	// stale rows vanish at once.
    	list.clear();
    	cda.notifyDataSetChanged();
    	getResTop5successString();
    	getThroughPutsuccessString();
   	}

	/**
	 * init sets up the title bar, begin and format; initRight wires the range picker; initView
	 * starts the requests; the adapter is bound next; getIntentData fills the header last, and any
	 * failure there is only printed.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_event_trace);
		init();
		initRight();
		initView();
	    cda = new ChartDataAdapter(this, list);
		LV_app_event.setAdapter(cda);
		try {
			getIntentData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
