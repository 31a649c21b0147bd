/*
 * Feeds a ViewPager a fixed list of fragments, one per page, with each page's title taken from a
 * parallel list at the same index.
 */
package com.fenroren.xiaoniu.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter2 extends FragmentPagerAdapter {
	List<Fragment> fragments; // 每个Fragment对应一个Page
	/**
	 * Must hold at least as many titles as there are fragments, since getCount uses only the
	 * fragment list.
	 */
	ArrayList<String> pageTitles;

	public FragmentPagerAdapter2(FragmentManager fm, ArrayList<String> pageTitles2, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
		pageTitles = pageTitles2;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return pageTitles.get(position);
	}
}
