/*
 * Keeps one process-wide list of activities: addActivity appends, and exit finishes each entry and
 * then empties the list.
 */
package com.blueware.rpm.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的界面，退出时全部关闭
 */
public class ExitApplication {

	private static final ExitApplication instance = new ExitApplication();

	/**
	 * Holds strong references until exit; entries are not removed one by one, and adding an
	 * activity twice keeps both entries.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();

	public static ExitApplication getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void exit() {
		for (Activity activity : activities) {
			activity.finish();
		}
		// Clearing after finishing makes a second exit do nothing.
		activities.clear();
	}
}
