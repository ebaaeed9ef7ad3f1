/*
 * Hosts a pager whose pages all come from SectionsPagerAdapter, set once in onCreate.
 */
package com.pelrelio.mcpeskindownloader;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import unnamed.LogCatBroadcaster;

/**
 * Shows the six skin lists as pages of a ViewPager, titled by SectionsPagerAdapter.
 */
public class skins extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skins);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		// The adapter gets this activity and its support fragment manager, so the pages are
		// fragments owned by this activity.
		pager.setAdapter(new SectionsPagerAdapter(this, getSupportFragmentManager()));
	}
}
