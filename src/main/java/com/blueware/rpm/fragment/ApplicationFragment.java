/*
 * Shows the user's applications in a list, loaded when the view is created. onCreateView binds
 * ApplicationAdapter to the shared list and hands the fragment to the item click, cancel and
 * response listener objects. It then shows a cancelable progress dialog and starts a GET for the
 * applications over the saved time span. The list, adapter and progressDialog fields are
 * package-visible, so those listener objects can reach them.
 */
package com.blueware.rpm.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.blueware.rpm.R;
import com.blueware.rpm.adapter.ApplicationAdapter;
import com.blueware.rpm.app.APPConfig;
import com.blueware.rpm.app.BlueWareApplication;
import com.blueware.rpm.bean.ApplicationBean;
import com.blueware.rpm.util.ContentUtil;
import com.blueware.rpm.util.HttpUtil;
import com.blueware.rpm.widget.CustomProgressDialog;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用列表，点击进入应用详情
 */
public class ApplicationFragment extends Fragment {

	List<ApplicationBean> list = new ArrayList<ApplicationBean>();
	ApplicationAdapter adapter;
	CustomProgressDialog progressDialog;
	Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		View view = inflater.inflate(R.layout.fragment_application, container, false);
		ListView listView = (ListView) view.findViewById(R.id.LV_application);
		adapter = new ApplicationAdapter(context, list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ApplicationItemClickListener(this));

		RequestParams params = new RequestParams();
		// getSavedBegin falls back to 12 hours when no span has been saved.
		params.put("begin", ContentUtil.getSavedBegin());
		// The dialog is shown before the request starts, so it covers the whole load; cancelling
		// it reaches ApplicationCancelListener with this fragment.
		progressDialog = CustomProgressDialog.createDialog(context);
		progressDialog.setOnCancelListener(new ApplicationCancelListener(this));
		progressDialog.show();
		HttpUtil.get(context, APPConfig.OVERVIEW + BlueWareApplication.getInstance().getUserID()
				+ "/applications/json", params, new ApplicationResponseHandler(this));
		return view;
	}
}
