/*
 * Status counts for mobile apps, taken from the overview's mobile entry.
 */
package com.blueware.rpm.fragment;

import com.blueware.rpm.bean.MainColorLineBean;

/**
 * 移动应用的状态数
 */
public class MobileFragment extends StatusCountFragment {

	@Override
	protected int[] getCounts(MainColorLineBean bean) {
		return bean.getMobile();
	}
}
