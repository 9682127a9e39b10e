/*
 * Status counts for servers, taken from the overview's server entry.
 */
package com.blueware.rpm.fragment;

import com.blueware.rpm.bean.MainColorLineBean;

/**
 * 服务器的状态数
 */
public class ServerFragment extends StatusCountFragment {

	@Override
	protected int[] getCounts(MainColorLineBean bean) {
		return bean.getServer();
	}
}
