/*
 * Supplies six fixed pages to a view pager. getItem builds a new fragment for a position and gives
 * it the context stored at construction. getPageTitle returns that page's title string in upper
 * case. getCount returns 6, so only positions 0 to 5 are requested, which matches the cases in
 * both switches.
 */
package com.pelrelio.mcpeskindownloader;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to one of the
 * sections/tabs/pages.
 */

public class SectionsPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Context handed to every fragment and used for title lookups.
	 */
	Context mContext;

	public SectionsPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		mContext = context;
	}

	@Override
	public Fragment getItem(int position) {
		// A position outside 0 to 5 matches no case and returns null.
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = new boy(mContext);
			break;
		case 1:
			fragment = new girl(mContext);
			break;
		case 2:
			fragment = new animal(mContext);
			break;
		case 3:
			fragment = new character(mContext);
			break;
		case 4:
			fragment = new mob(mContext);
			break;
		case 5:
			fragment = new others(mContext);
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// Show total pages.
		return 6;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		CharSequence result = null;
		switch (position) {
		case 0:
			// toUpperCase() with no argument uses the default locale's casing rules.
			result = mContext.getString(R.string.title_section1).toUpperCase();
			break;
		case 1:
			result = mContext.getString(R.string.title_section2).toUpperCase();
			break;
		case 2:
			result = mContext.getString(R.string.title_section3).toUpperCase();
			break;
		case 3:
			result = mContext.getString(R.string.title_section4).toUpperCase();
			break;
		case 4:
			result = mContext.getString(R.string.title_section5).toUpperCase();
			break;
		case 5:
			result = mContext.getString(R.string.title_section6).toUpperCase();
			break;
		}
		return result;
	}
}
