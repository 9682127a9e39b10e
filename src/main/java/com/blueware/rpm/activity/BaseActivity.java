/*
 * Base screen for activities that share a title bar and a time-range picker; subclasses call init
 * and then initRight in onCreate. init loads the saved range into begin, derives format from it,
 * and wires the back and time views. initRight labels the ten range views and makes this class
 * their click listener. A click in onClick stores the new range in begin and saves it as the
 * "begin" property, so later screens start with it. It then recomputes format and calls the
 * get_successString hook, which subclasses override to reload their data.
 */
package com.blueware.rpm.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blueware.rpm.R;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.util.ContentUtil;
import com.blueware.rpm.util.DataUtil;
import com.blueware.rpm.util.DeviceUtil;
import com.blueware.rpm.util.ExitApplication;
import com.blueware.rpm.util.StringUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.a.c;

import org.achartengine.model.TimeSeries;

public class BaseActivity extends c implements View.OnClickListener{

    

    //显示的标题
    protected String activityName = "";
    //控件
    protected RelativeLayout top_title;
    protected TextView TV_appName;
    protected TextView TV_back;
    protected TextView TV_app_time;
    protected TextView TV_thirty, TV_sixty, TV_threeHour,  TV_sixHour, TV_twelveHour, TV_twentyFour, TV_threeDay, TV_sevenDay, TV_fifteenDay, TV_oneMonth;
    /**
     * Cleared on each range change when a subclass has set it.
     */
    protected TimeSeries series;
    /**
     * Application instance used for the user id and to load and save the chosen range.
     */
    protected BlueWareApplication BWapp = BlueWareApplication.getInstance();
    protected View rightView;

    /**
     * The chosen range in milliseconds as a string; the default equals timeLenArr[4], the
     * twelve-hour entry, and init replaces it with a saved value.
     */
    protected String begin = "43200000";
    /**
     * @return the begin
     */
    public String getBegin() {
		return begin;
	}
	/**
	 * Time pattern for chart axes, overwritten from ContentUtil.getBeginClock whenever begin
	 * changes.
	 */
	protected String format = "HH:mm";
     
    /**
     * @return the format
     */
    public String getFormat() {
		return format;
	}
    
    /**
     * Ten ranges in milliseconds, in the same order as the picker views that onClick maps to them;
     * the 30-minute entry is 30 × 60 × 1000 = 1800000.
     */
    protected String[] timeLenArr = { "1800000", "3600000",
            "10800000", "21600000", "43200000", "86400000",
            "259200000", "604800000", "1296000000", "2592000000" };

    /**
     * Looks the title view up again on each call instead of returning the field TV_appName.
     */
    public TextView getTV_appName() {
        return (TextView) findViewById(R.id.TV_appName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activityName holds the concrete subclass's simple name, not BaseActivity.
        activityName = getClass().getSimpleName();
        ExitApplication.getInstance().addActivity(this);
    }

    /**
     * Title hook; the default empty string is what init writes when the title already shows text,
     * unless a subclass overrides it.
     */
    protected String getTitleName(){
    	return "";
    }
    /**
     * Must run after setContentView, since it looks up top_title and its children; it inflates
     * fragment_chart_latern and passes it to setBehindContentView.
     */
    protected void init() {
    	rightView = LayoutInflater.from(this).inflate(R.layout.fragment_chart_latern,null);
        this.setBehindContentView(rightView);
        SlidingMenu sm = this.getSlidingMenu();
        //设置滑动的模式（移动时候内容会有变化）
        sm.e(1);
        //距离
        sm.b(DeviceUtil.getScreenSize(this).getWidth()/3);
        sm.d(R.drawable.shadow);
        sm.a(0.35f);
        sm.c(1);
        sm.a(1);
        // The icon font from assets gives the back and time views their glyphs.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");

        //继承自baseActivity的Activity，一般标题栏都是相同的

        top_title = (RelativeLayout) findViewById(R.id.top_title);
        TV_appName = (TextView) top_title.findViewById(R.id.TV_appName);
        // The title is replaced by getTitleName() only when it already shows text.
        if (TV_appName != null && TV_appName instanceof TextView) {
            if (!StringUtil.isEmpty(TV_appName.getText().toString())) {

                TV_appName.setText(getTitleName());
            }
        }
        TV_back = (TextView) top_title.findViewById(R.id.TV_back);
        TV_back.setTypeface(iconfont);
        // The back view goes through onLeftViewClick so that subclasses can change what it does.
        TV_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftViewClick();
            }
        });

        TV_app_time = (TextView) top_title.findViewById(R.id.TV_app_time);
        TV_app_time.setTypeface(iconfont);
        // A saved non-empty "begin" property overrides the twelve-hour default, so the last chosen
        // range carries over between screens.
        if (BWapp.getProperty("begin") != null && BWapp.getProperty("begin").length() > 0){
            begin = BWapp.getProperty("begin");
        }
        format = ContentUtil.getBeginClock(begin, TV_app_time);
        TV_app_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSlidingMenu().d(true);
            }
        });


    }

	/**
	 * Subclasses call this after init; each label is a number followed by a unit passed through
	 * DataUtil.changTVsize.
	 */
	protected void initRight() {
		
		TV_thirty = (TextView) findViewById(R.id.TV_thirty);
		TV_thirty.setText("30");
		TV_thirty.append(DataUtil.changTVsize("分钟"));
		TV_sixty = (TextView) findViewById(R.id.TV_sixty);
		TV_sixty.setText("60");
		TV_sixty.append(DataUtil.changTVsize("分钟"));
		TV_threeHour = (TextView) findViewById(R.id.TV_threeHour);
		TV_threeHour.setText("3");
		TV_threeHour.append(DataUtil.changTVsize("小时"));
		TV_sixHour = (TextView) findViewById(R.id.TV_sixHour);
		TV_sixHour.setText("6");
		TV_sixHour.append(DataUtil.changTVsize("小时"));
		TV_twelveHour = (TextView) findViewById(R.id.TV_twelveHour);
		TV_twelveHour.setText("12");
		TV_twelveHour.append(DataUtil.changTVsize("小时"));
		TV_twentyFour = (TextView) findViewById(R.id.TV_twentyFour);
		TV_twentyFour.setText("24");
		TV_twentyFour.append(DataUtil.changTVsize("小时"));
		TV_threeDay = (TextView) findViewById(R.id.TV_threeDay);
		TV_threeDay.setText("3");
		TV_threeDay.append(DataUtil.changTVsize("天"));
		TV_sevenDay = (TextView) findViewById(R.id.TV_sevenDay);
		TV_sevenDay.setText("7");
		TV_sevenDay.append(DataUtil.changTVsize("天"));
		TV_fifteenDay = (TextView) findViewById(R.id.TV_fifteenDay);
		TV_fifteenDay.setText("15");
		TV_fifteenDay.append(DataUtil.changTVsize("天"));
		TV_oneMonth = (TextView) findViewById(R.id.TV_oneMonth);
		TV_oneMonth.setText("1");
		TV_oneMonth.append(DataUtil.changTVsize("个月"));
		// All ten range views share this activity's onClick.
		TV_thirty.setOnClickListener(this);
		TV_sixty.setOnClickListener(this);
		TV_threeHour.setOnClickListener(this);
		TV_sixHour.setOnClickListener(this);
		TV_twelveHour.setOnClickListener(this);
		TV_twentyFour.setOnClickListener(this);
		TV_threeDay.setOnClickListener(this);
		TV_sevenDay.setOnClickListener(this);
		TV_fifteenDay.setOnClickListener(this);
		TV_oneMonth.setOnClickListener(this);
	}/**
	 * 显示滑动界面的时间信息，根据时间段来进行显示
	 */
	

	@Override
	public void onClick(View v) {
		// Deselects all ten views so that only the clicked one ends up selected.
		TV_thirty.setSelected(false);
		TV_sixty.setSelected(false);
		TV_threeHour.setSelected(false);
		 TV_sixHour.setSelected(false);
		 TV_twelveHour.setSelected(false);
		 TV_twentyFour.setSelected(false);
		 TV_threeDay.setSelected(false);
		 TV_sevenDay.setSelected(false);
		 TV_fifteenDay.setSelected(false);
		 TV_oneMonth.setSelected(false);
		v.setSelected(true);
		// Maps the clicked view to its timeLenArr entry; an unknown id leaves begin unchanged but
		// still saves and reloads.
		switch (v.getId()) {
		case R.id.TV_thirty:
	        begin = timeLenArr[0];
			break;
		case R.id.TV_sixty:
			begin = timeLenArr[1];
			break;
		case R.id.TV_threeHour:
			begin = timeLenArr[2];
			break;
		case R.id.TV_sixHour:
			begin = timeLenArr[3];
			break;
		case R.id.TV_twelveHour:
			begin = timeLenArr[4];
			break;
		case R.id.TV_twentyFour:
			begin = timeLenArr[5];
			break;
		case R.id.TV_threeDay:
			begin = timeLenArr[6];
			break;
		case R.id.TV_sevenDay:
			begin = timeLenArr[7];
			break;
		case R.id.TV_fifteenDay:
			begin = timeLenArr[8];
			break;
		case R.id.TV_oneMonth:
			begin = timeLenArr[9];
			break;
		default:
			break;
			
		}
		// format must follow begin before the reload, since subclasses read it when they build
		// charts.
		format = ContentUtil.getBeginClock(begin, TV_app_time);
		((TextView) v).setTextColor(getResources()
                .getColorStateList(R.color.black));
        // Saving lets init restore this range on the next screen.
        BWapp.saveProperty("begin", begin);
        if (series != null){
            series.clear();
        }
		// The reload hook runs with begin and format already updated.
		get_successString();
		getSlidingMenu().d(true);
	}

	/**
	 * 最左初的按钮
	 */
	protected void onLeftViewClick(){
		// Default back action; subclasses may override onLeftViewClick instead.
		finish();
	};
	
	/**
	 * 获取图表的数据源
	 */
	protected void get_successString(){
	};

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
}
