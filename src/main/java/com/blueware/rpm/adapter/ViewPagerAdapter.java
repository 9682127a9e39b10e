package com.blueware.rpm.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * @描述 ViewPagerAdapter适配器<br>
 */
public class ViewPagerAdapter extends PagerAdapter {
	//界面列表
	private ArrayList<View> Views;
	/**
	 * Must have at least as many entries as Views, since titles are read by page position.
	 */
	private ArrayList<String> Titles;

	public ViewPagerAdapter(ArrayList<View> views, ArrayList<String> titles) {
		Views = views;
		Titles = titles;
	}

	/**
	 * @描述 销毁 position 位置的界面 <br>
	 * @param container
	 * @param position
	 * @param object
	 */

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(Views.get(position));
	}

	/**
	 * @描述 获得当前界面数<br>
	 * @return
	 */
	@Override
	public int getCount() {
		// A null list counts as no pages.
		if (Views != null) {
			return Views.size();
		}
		return 0;
	}

	/**
	 * @描述 按位置获取标题<br>
	 * @param position
	 * @return
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		return Titles.get(position);
	}

	/**
	 * @描述 初始化 position 位置的界面<br>
	 * @param container
	 * @param position
	 * @return
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(Views.get(position), 0);
		// The view itself is the key object, which is why isViewFromObject compares identity.
		return Views.get(position);
	}

	/**
	 * @描述 判断是否由对象生成界面<br>
	 * @param view
	 * @param object
	 * @return
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

}
