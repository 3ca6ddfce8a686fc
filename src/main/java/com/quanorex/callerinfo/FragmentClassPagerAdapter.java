/*
 * Serves pager pages by fragment class name. addFragment appends a class and tells the pager the
 * count changed. getItem instantiates that class with the one shared args Bundle.
 */
package com.quanorex.callerinfo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

class FragmentClassPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	private final List<String> fragmentClasses = new ArrayList<String>();
	public final Bundle args;
	private final Context context;
	public FragmentClassPagerAdapter(android.support.v4.app.FragmentActivity activity, Bundle args) {
		super(activity.getSupportFragmentManager());
		this.context = activity.getApplicationContext();
		this.args = args;
	}
	public void addFragment(Class fragmentClass) {
		fragmentClasses.add(fragmentClass.getName());
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return fragmentClasses.size();
	}
	@Override
	public Fragment getItem(int position) {
		// position follows the order of addFragment calls; the application context saved in the
		// constructor is used to instantiate.
		return Fragment.instantiate(context, fragmentClasses.get(position), this.args);
	}
}
