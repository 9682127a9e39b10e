/*
 * Shows one error's details: the time, exception class, path and message. It also has three tabs
 * (stack trace, request params, custom params) and a share panel. onCreate reads the int extras
 * errorId and applicationId, wires the close, share, message and tab clicks, and starts an
 * HttpUtil GET for the error JSON with AppErrorTraceResponseHandler. onClick swaps an
 * ErrorTraceFragment into LL_Stack_Traces for the chosen tab's list. Sharing goes showPopWindow,
 * then closePopWindow and shareInfo when an item is picked; shareInfo fetches a share link before
 * anything is shared.
 */
package com.blueware.rpm.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blueware.rpm.R;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.fragment.ErrorTraceFragment;
import com.blueware.rpm.util.HttpUtil;
import com.blueware.rpm.widget.CustomProgressDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 错误详情：时间、异常类、路径和信息，Stack Traces / Request Params / Custom Params 三个标签页，
 * 以及分享面板；extras: errorId, applicationId
 */
public class AppErrorTraceActivity extends BaseActivity {

	Context context;
	String errorId, applicationId;
	/**
	 * Start as empty strings, so reading them before the response arrives gives "" rather than
	 * null.
	 */
	String startTime = "", exceptionClass = "", path = "", message = "";
	String exceptionParams, token;
	JSONObject paraJsonObject, defineJsonObject;
	JSONArray stackTrace = new JSONArray();
	/**
	 * Each tab is handed the list object as it stands when the tab is clicked, so it shows
	 * whatever has been filled in by then.
	 */
	ArrayList<String> stackTraceList = new ArrayList<String>();
	ArrayList<String> requestParamsList = new ArrayList<String>();
	ArrayList<String> defineParamsList = new ArrayList<String>();
	TextView TV_trace_time, TV_exception, TV_trace_path, TV_trace_message;
	View RL_stackTraces, stackTraces_line, RL_requestParams, requestParams_line, RL_customParams, customParams_line;
	/** true 时错误信息折叠为两行 */
	boolean flag = true;
	ErrorTraceFragment stackFragment;
	FragmentTransaction fragmentTransaction;
	/**
	 * Null until the first showPopWindow; closePopWindow checks it before use.
	 */
	PopupWindow popupWindow;
	CustomProgressDialog progressDialog;
	private GridView shareGrid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_app_error_trace);
		findViewById(R.id.TV_close).setOnClickListener(new AppErrorTraceCloseClickListener(this));
		findViewById(R.id.TV_share).setOnClickListener(new AppErrorTraceShareClickListener(this));
		TV_trace_time = (TextView) findViewById(R.id.TV_trace_time);
		TV_exception = (TextView) findViewById(R.id.TV_exception);
		TV_trace_path = (TextView) findViewById(R.id.TV_trace_path);
		TV_trace_message = (TextView) findViewById(R.id.TV_trace_message);
		TV_trace_message.setOnClickListener(new AppErrorTraceMessageClickListener(this));
		RL_stackTraces = findViewById(R.id.RL_stackTraces);
		stackTraces_line = findViewById(R.id.stackTraces_line);
		RL_requestParams = findViewById(R.id.RL_requestParams);
		requestParams_line = findViewById(R.id.requestParams_line);
		RL_customParams = findViewById(R.id.RL_customParams);
		customParams_line = findViewById(R.id.customParams_line);
		// All three tabs use this activity's onClick, which tells them apart by view identity.
		RL_stackTraces.setOnClickListener(this);
		RL_requestParams.setOnClickListener(this);
		RL_customParams.setOnClickListener(this);
		// getIntExtra gives 0 when the extra is absent, so a missing ID puts "0" into the request
		// URL.
		errorId = String.valueOf(getIntent().getIntExtra("errorId", 0));
		applicationId = String.valueOf(getIntent().getIntExtra("applicationId", 0));
		fragmentTransaction = getSupportFragmentManager().beginTransaction();
		HttpUtil.get(this, APPConfig.OVERVIEW + BWapp.getUserID() + "/applications/" + applicationId
				+ "/errors/" + errorId + "/json", new AppErrorTraceResponseHandler(this));
	}

	/**
	 * 切换标签页：选中的标签为白色且不显示下划线，其内容显示在 LL_Stack_Traces
	 */
	@Override
	public void onClick(View v) {
		// These four arrays are index-aligned: entry i is a tab, its underline, its title and its
		// content list.
		View[] tabs = { RL_stackTraces, RL_requestParams, RL_customParams };
		View[] lines = { stackTraces_line, requestParams_line, customParams_line };
		String[] titles = { "Stack Traces", "Request Params", "Custom Params" };
		ArrayList<?>[] contents = { stackTraceList, requestParamsList, defineParamsList };
		for (int i = 0; i < tabs.length; i++) {
			// Compared by reference, so a view that is none of the three tabs leaves all three
			// grey with underlines shown and replaces no fragment.
			boolean selected = tabs[i] == v;
			tabs[i].setBackgroundColor(Color.parseColor(selected ? "#ffffff" : "#e6e6e6"));
			lines[i].setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
			if (selected) {
				ErrorTraceFragment fragment = new ErrorTraceFragment();
				Bundle bundle = new Bundle();
				// The unchecked cast holds because all three content lists are ArrayList<String>.
				bundle.putStringArrayList("TraceList", (ArrayList<String>) contents[i]);
				bundle.putString("title", titles[i]);
				fragment.setArguments(bundle);
				// Each click begins a fresh transaction because a FragmentTransaction can be
				// committed only once; replace drops the previous tab's fragment.
				getSupportFragmentManager().beginTransaction().replace(R.id.LL_Stack_Traces, fragment).commit();
			}
		}
	}

	/**
	 * 分享面板：微信朋友圈、微信好友、其他应用
	 */
	void showPopWindow() {
		// The panel is inflated anew on every call, with a null parent because the PopupWindow
		// supplies the window.
		View view = getLayoutInflater().inflate(R.layout.popup_share, null);
		shareGrid = (GridView) view.findViewById(R.id.GV_share);
		shareGrid.setAdapter(new ArrayAdapter<String>(this, R.layout.item_share,
				new String[] { "微信朋友圈", "微信好友", "其他应用" }));
		shareGrid.setOnItemClickListener(new AppErrorTraceShareItemClickListener(this));
		// Taps on the panel's root view and on the cancel button both go through closePopWindow,
		// so both play the exit animation.
		view.setOnClickListener(new AppErrorTracePopupCloseClickListener(this));
		view.findViewById(R.id.TV_share_cancel).setOnClickListener(new AppErrorTracePopupCloseClickListener(this));
		// Full-screen and focusable (the true argument), so the popup receives key events such as
		// back while it is shown.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		// Any dismissal, however triggered, starts the exit animation on this grid.
		popupWindow.setOnDismissListener(new AppErrorTracePopupDismissListener(this, shareGrid));
		View root = findViewById(R.id.LL_trace_root);
		popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 面板下滑退出，动画结束后关闭
	 */
	void closePopWindow() {
		// Does nothing when no panel has been shown or the panel is already hidden.
		if (popupWindow != null && popupWindow.isShowing()) {
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_bottom_exit);
			animation.setAnimationListener(new AppErrorTracePopupExitAnimationListener(this));
			// shareGrid is set by showPopWindow before the popup can be showing, so it is non-null
			// here.
			shareGrid.startAnimation(animation);
		}
	}

	/**
	 * 取得分享链接后分享：0 微信朋友圈，1 微信好友，2 其他应用
	 */
	void shareInfo(int position) {
		// A new dialog is created on each call, overwriting the field's earlier value.
		progressDialog = CustomProgressDialog.createDialog(this);
		progressDialog.show();
		// The link is requested per error ID under the user; the position and the launcher icon
		// are passed to the handler with it.
		HttpUtil.get(this, APPConfig.OVERVIEW + BWapp.getUserID() + "/errors/" + errorId + "/share",
				new AppErrorTraceShareLinkHandler(this, position, getResources().getDrawable(R.drawable.ic_launcher)));
	}
}
