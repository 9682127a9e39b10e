/*
 * Runs the main screen, where a sliding left menu lists five sections. A tap on a section row
 * selects and recolors that row and swaps the matching cached fragment into main_content. The
 * fragment field records the section shown and is shared by onClick, onBackPressed and the logout
 * icon, so back returns to applications before offering to exit. getColorLine fetches one overview
 * for the signed-in user and fills each row's three-part bar and count. onCreate must inflate the
 * menu view before initleft looks up rows in it, and run initleft before getColorLine, whose
 * callback writes to those views.
 */
package com.blueware.rpm.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blueware.agent.android.instrumentation.GsonInstrumentation;
import com.blueware.rpm.R;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.bean.MainColorLineBean;
import com.blueware.rpm.common.UIUtils;
import com.blueware.rpm.common.UpdateManager;
import com.blueware.rpm.fragment.AlertsFragment;
import com.blueware.rpm.fragment.ApplicationFragment;
import com.blueware.rpm.fragment.KeyTransFragment;
import com.blueware.rpm.fragment.MobileFragment;
import com.blueware.rpm.fragment.ServerFragment;
import com.blueware.rpm.util.CyptoUtils;
import com.blueware.rpm.util.DeviceUtil;
import com.blueware.rpm.util.ExitApplication;
import com.blueware.rpm.util.HttpUtil;
import com.blueware.rpm.view.SegmentLineView;
import com.blueware.rpm.view.SegmentLineView.LineItem;
import com.blueware.rpm.widget.CustomAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.a.c;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.tencent.android.tpush.XGPushManager;

import java.lang.reflect.Type;

import org.apache.http.Header;

@SuppressWarnings("deprecation")
public class MainActivity extends c implements View.OnClickListener {

    /**
     * Each section's fragment is created on its first selection in onClick and reused afterwards,
     * so a section keeps one instance while the activity lives.
     */
    private AlertsFragment alertFragment;
    private ApplicationFragment applicationFragment;
    private KeyTransFragment keyTransFragment;
    private MobileFragment mobileFragment;
	private ServerFragment serverFragment;
	/**
	 * Set in onCreate; the overview failure toast and the push unregister on exit both use it.
	 */
	Context context;

	TextView TV_alertNum;
    TextView TV_appNum;
    TextView TV_serverNum;
    TextView TV_keytransNum;
    TextView TV_mobileNum;
	
	SegmentLineView alert_line;
    SegmentLineView app_line;
    SegmentLineView server_line;
    SegmentLineView keyTrans_line;
    SegmentLineView mobile_line;

    private TextView TV_alert;
    private TextView TV_app;
    private TextView TV_server;
    private TextView TV_keytrans;
    private TextView TV_mobile;
	
	private TextView left_logout;
	private View leftView;

    private RelativeLayout alertLayout;
    private RelativeLayout appLayout;
    private RelativeLayout serverLayout;
    private RelativeLayout keytransLayout;
    private RelativeLayout mobileLayout;
	
	private TextView left_menu_nav_user;
	private TextView left_menu_nav_title;

	/**
	 * Section last chosen in onClick, or null until the first menu tap, since initleft shows the
	 * applications fragment without setting it; onClick compares its type to skip reselecting the
	 * shown section.
	 */
	private Fragment fragment = null;
	/**
	 * Sent unchanged as the begin parameter of the overview request.
	 */
	private String begin ="2592000000";
	private TextView TV_logo;
	BlueWareApplication BWapp = BlueWareApplication.getInstance();

	/**
	 * Paints only direct children that are TextViews with no tag; tagged views, other view types
	 * and children of nested layouts keep their color.
	 */
	private void changeChildState(ViewGroup v, String color) {
        int cc = v.getChildCount();
        for (int i = 0; i < cc; ++i) {
            View child = v.getChildAt(i);
            if (child.getTag() != null
                    || !(child instanceof TextView)) {
                continue;
            }
            TextView child_tv = (TextView) child;
            child_tv.setTextColor(Color.parseColor(color));
        }
    }

	private void initleft() {
        // view的初始化
        Typeface font = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        TV_logo = (TextView)findViewById(R.id.sliding_menu_nav_logo_img);
        TV_logo.setTypeface(font);
        left_menu_nav_title = (TextView)findViewById(R.id.left_menu_nav_title);
        left_menu_nav_title.setText(BWapp.getCompanyName());
        //线条显示
        alert_line = (SegmentLineView)findViewById(R.id.color_line_overview);
        app_line = (SegmentLineView)findViewById(R.id.color_line_app);
        server_line = (SegmentLineView)findViewById(R.id.color_line_server);
        keyTrans_line = (SegmentLineView)findViewById(R.id.color_line_key_trans);
        mobile_line = (SegmentLineView)findViewById(R.id.color_line_mobile);
        //图标显示
        TV_alert = (TextView)findViewById(R.id.sliding_menu_overview_img);
        TV_alert.setTypeface(font);
        TV_app = (TextView)findViewById(R.id.icon_app_text_view);
        TV_app.setTypeface(font);
        TV_server = (TextView)findViewById(R.id.icon_server_text_view);
        TV_server.setTypeface(font);
        TV_keytrans = (TextView)findViewById(R.id.icon_key_text_view);
        TV_keytrans.setTypeface(font);
        TV_mobile = (TextView)findViewById(R.id.icon_mobile_text_view);
        TV_mobile.setTypeface(font);
        //数字显示
        TV_alertNum = (TextView)findViewById(R.id.alert_data);
        TV_appNum = (TextView)findViewById(R.id.app_data);
        TV_serverNum = (TextView)findViewById(R.id.server_data);
        TV_keytransNum = (TextView)findViewById(R.id.key_data);
        TV_mobileNum = (TextView)findViewById(R.id.mobile_data);
        //Layout设置
        alertLayout = (RelativeLayout) leftView.findViewById(R.id.overview);
        appLayout = (RelativeLayout) leftView.findViewById(R.id.app);
		serverLayout = (RelativeLayout) leftView.findViewById(R.id.server);
        keytransLayout = (RelativeLayout) leftView.findViewById(R.id.key_trans);
        mobileLayout = (RelativeLayout) leftView.findViewById(R.id.mobile);
        //显示当前登陆用户
		left_menu_nav_user = (TextView) leftView.findViewById(R.id.left_menu_nav_user);
		// The stored email was encoded with the string_key resource at login, so decoding with the
		// same key shows it as typed.
		left_menu_nav_user.setText(CyptoUtils.decode(getResources().getString(
						R.string.string_key),BWapp.getUserEmail()));
		left_logout = (TextView) leftView.findViewById(R.id.left_logout);
		left_logout.setTypeface(font);


		alertLayout.setOnClickListener(MainActivity.this);
		appLayout.setOnClickListener(MainActivity.this);
		serverLayout.setOnClickListener(MainActivity.this);
		keytransLayout.setOnClickListener(MainActivity.this);
		mobileLayout.setOnClickListener(MainActivity.this);
		left_logout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The logout icon asks at once, from any section: onBackPressed sees no section
				// to go back from.
				Fragment shown = fragment;
				fragment = null;
				onBackPressed();
				// Put back straight away, so the menu still knows the shown section if the user
				// declines to exit.
				fragment = shown;
			}
		});

		// The first content is an ApplicationFragment with its row selected, but fragment stays
		// null. An early back press therefore goes straight to the exit dialog, and the first tap
		// on the applications row replaces the content with that same instance.
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		applicationFragment = new ApplicationFragment();
		transaction.replace(R.id.main_content, applicationFragment);
		transaction.commit();
		appLayout.setSelected(true);
	}

	public void getColorLine() {
		// Asks for the overview of the user whose ID the application holds, with begin as the only
		// query parameter.
		RequestParams params = new RequestParams();
		params.put("begin", begin);
		HttpUtil.get(this,
				APPConfig.OVERVIEW + BWapp.getUserID()
			+ "/overviews/json", params, new AsyncHttpResponseHandler() {

          @Override
          public void onFailure(int arg0, Header[] header, byte[] arg2,
                              Throwable arg3) {
              // Only a 502 status shows a toast; any other failure leaves the bars and counts as
              // they were.
              if (arg0 == 502) {
                  UIUtils.showToast(context, "加载失败,重启服务器吧", Toast.LENGTH_SHORT);

              }
          }
          @Override
          public void onSuccess(int arg0, Header[] header, byte[] arg2) {
				String json = new String(arg2);
			Gson gson = new Gson();
			Type listType = new TypeToken<MainColorLineBean>() {}.getType();
        	MainColorLineBean mb;
        	if (!(gson instanceof Gson) ) {
            		mb = gson.fromJson(json, listType);
       		 } else {
           		mb = GsonInstrumentation.fromJson(gson, json, listType);
       		 }
			// Each section array must hold at least four entries: entries 0 to 2 become grey,
			// green and red segments, and entry 3 is the count shown. For example, alerts [2, 5,
			// 1, 8] give segments 2, 5 and 1 and the text 8.
			LineItem[] items = new LineItem[] {
				new LineItem(mb.getAlert()[0],Color.parseColor("#ababab")),
				new LineItem(mb.getAlert()[1],Color.parseColor("#7bbe2b")),
				new LineItem(mb.getAlert()[2],Color.parseColor("#da5958"))};
			alert_line.setLines((LineItem[]) items);
			// Appending an empty string hands setText text rather than the raw value.
			TV_alertNum.setText(mb.getAlert()[3]+"");
			
			// Applications, servers, key transactions and mobile follow the same layout, each
			// writing to its own bar and count view.
			items = new LineItem[] {
					new LineItem(mb.getApplication()[0],Color.parseColor("#ababab")),
					new LineItem(mb.getApplication()[1],Color.parseColor("#7bbe2b")),
					new LineItem(mb.getApplication()[2],Color.parseColor("#da5958"))};
			app_line.setLines((LineItem[]) items);
			TV_appNum.setText(mb.getApplication()[3]+"");
			
			items = new LineItem[] {
					new LineItem(mb.getServer()[0],Color.parseColor("#ababab")),
					new LineItem(mb.getServer()[1],Color.parseColor("#7bbe2b")),
					new LineItem(mb.getServer()[2],Color.parseColor("#da5958"))};
			server_line.setLines((LineItem[]) items);
			TV_serverNum.setText(mb.getServer()[3]+"");
			
			items = new LineItem[] {
					new LineItem(mb.getKeyTrans()[0],Color.parseColor("#ababab")),
					new LineItem(mb.getKeyTrans()[1],Color.parseColor("#7bbe2b")),
					new LineItem(mb.getKeyTrans()[2],Color.parseColor("#da5958"))};
			keyTrans_line.setLines((LineItem[]) items);
			TV_keytransNum.setText(mb.getKeyTrans()[3]+"");
			
			items = new LineItem[] {
					new LineItem(mb.getMobile()[0],Color.parseColor("#ababab")),
					new LineItem(mb.getMobile()[1],Color.parseColor("#7bbe2b")),
					new LineItem(mb.getMobile()[2],Color.parseColor("#da5958"))};
			mobile_line.setLines((LineItem[]) items);
			TV_mobileNum.setText(mb.getMobile()[3]+"");
          }
		});
	}

	@Override
	public void onBackPressed() {
        // From any section other than applications, back first switches to applications through
        // onClick, which also selects and recolors that row. Only with applications shown, or
        // before any menu tap, does the exit dialog appear.
        if (this.fragment != null && !(this.fragment instanceof ApplicationFragment)) {
        	onClick(appLayout);
        	return;
        }
		CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("确定要退出OneAPM吗?");
		builder.setPositiveButton("确定退出",
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
						// Confirming clears the stored login, unregisters push, finishes this
						// activity, then asks ExitApplication to exit, which has held this
						// activity since onCreate.
						BWapp.logout();
						XGPushManager.unregisterPush(context);
						finish();
						ExitApplication.getInstance().exit();
                    }
                });
		// The negative button's handler is empty, so the user stays on the current section.
		builder.setNegativeButton("再看看",
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

		builder.create().show();
	}

	@Override
	public void onClick(View v) {
        // All five rows are cleared before the tapped one is selected, so only one row shows as
        // selected even when the tap is then ignored below.
        alertLayout.setSelected(false);
		appLayout.setSelected(false);
		serverLayout.setSelected(false);
        keytransLayout.setSelected(false);
		mobileLayout.setSelected(false);
		v.setSelected(true);

		switch (v.getId()) {
        case R.id.overview:
    	    	changeChildState(alertLayout,"#f2d252");
    	    	changeChildState(appLayout,"#ffffff");
    	    	changeChildState(serverLayout,"#ffffff");
    	    	changeChildState(keytransLayout,"#ffffff");
    	    	changeChildState(mobileLayout,"#ffffff");
        	// Tapping the row of the section already shown returns here, after the recoloring but
        	// before any transaction and before the final sliding menu call.
        	if(fragment == null || (!(fragment instanceof AlertsFragment))){
	            if (alertFragment == null) {
	            	alertFragment = new AlertsFragment();
	            }
	            fragment = alertFragment;
        	}
        	else
            return;
			break;
		case R.id.app:
	    	changeChildState(appLayout,"#f2d252");
	    	changeChildState(alertLayout,"#ffffff");
	    	changeChildState(serverLayout,"#ffffff");
        	changeChildState(keytransLayout,"#ffffff");
    		changeChildState(mobileLayout,"#ffffff");

        	if(fragment == null || (!(fragment instanceof ApplicationFragment))){
	            if (applicationFragment == null) {
	            	applicationFragment = new ApplicationFragment();
	            }
	            fragment = applicationFragment;
        	}
        	else
            return;
			break;
		case R.id.server:
	    	changeChildState(serverLayout,"#f2d252");
	    	changeChildState(appLayout,"#ffffff");
	    	changeChildState(alertLayout,"#ffffff");
        	changeChildState(keytransLayout,"#ffffff");
	    	changeChildState(mobileLayout,"#ffffff");

        	if(fragment == null || (!(fragment instanceof ServerFragment))){
	            if (serverFragment == null) {
	            	serverFragment = new ServerFragment();
	            }
	            fragment = serverFragment;
        	}
        	else
            return;
			break;
        case R.id.key_trans:
	    	changeChildState(keytransLayout,"#f2d252");
	    	changeChildState(serverLayout,"#ffffff");
	    	changeChildState(appLayout,"#ffffff");
        	changeChildState(alertLayout,"#ffffff");
	    	changeChildState(mobileLayout,"#ffffff");

        	if(fragment == null || (!(fragment instanceof KeyTransFragment))){
	            if (keyTransFragment == null) {
	            	keyTransFragment = new KeyTransFragment();
	            }
	            fragment = keyTransFragment;
        	}
        	else
            return;
			break;
        case R.id.mobile:
	    	changeChildState(mobileLayout,"#f2d252");
	    	changeChildState(keytransLayout,"#ffffff");
	    	changeChildState(serverLayout,"#ffffff");
	    	changeChildState(appLayout,"#ffffff");
        	changeChildState(alertLayout,"#ffffff");

        	if(fragment == null || (!(fragment instanceof MobileFragment))){
	            if (mobileFragment == null) {
	            	mobileFragment = new MobileFragment();
	            }
	            fragment = mobileFragment;
        	}
        	else
            return;
			break;
		}
		// Reached only after a section change; the cached instance replaces whatever sits in
		// main_content.
		if (fragment != null) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.replace(R.id.main_content, fragment);
			transaction.commit();
		}
		getSlidingMenu().d(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so ExitApplication's exit on logout can reach this activity.
		ExitApplication.getInstance().addActivity(this);
		// The menu layout is inflated without a parent and kept in leftView, which initleft
		// searches for the section rows.
		leftView = LayoutInflater.from(this).inflate(R.layout.l_menu, null);
		// 设置左视图
		setBehindContentView(leftView);
		// 设置滑动菜单视图的宽度
		SlidingMenu sm = getSlidingMenu();
		sm.e(1);
		// Seven eighths of the screen width, multiplied before the integer division: a 1080-pixel
		// width gives 945.
		sm.b(DeviceUtil.getScreenSize(this).getWidth() * 7 / 8);
		sm.d(R.drawable.shadow);
		sm.a(0.35f);
		sm.c(1);
		sm.a(0);
		setContentView(R.layout.activity_main);
		// Set before any request starts, since the response handlers and the exit dialog read it
		// later.
		context = this;
		initleft();
		// Runs after initleft because the response handler writes to the bar and count views that
		// initleft looks up.
		getColorLine();
		Typeface font = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
		TextView title_img = (TextView)findViewById(R.id.title_img);
		// The title icon uses the same icon font as the menu, and a tap on it makes the same
		// sliding menu call as a section change.
		title_img.setTypeface(font);
		title_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getSlidingMenu().d(true);
			}
		});
        // An update check runs each time this screen is created.
        UpdateManager updateManager = UpdateManager.getUpdateManager();
		updateManager.checkAppUpdate(this, false);
	}
}
