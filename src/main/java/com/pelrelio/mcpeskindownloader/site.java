/*
 * Shows the site layout without a title bar and places a smart banner ad in its adlayout
 * container, loading one ad request on creation and destroying the ad view on teardown.
 */
package com.pelrelio.mcpeskindownloader;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import unnamed.LogCatBroadcaster;

public class site extends FragmentActivity {
	// The ad unit ID
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	// Ad object
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		LogCatBroadcaster.start(this);
	
		super.onCreate(savedInstanceState);
		// hide the title bar
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			
		// Must follow the requestFeature call above, because window features have to be requested
		// before content is set.
		setContentView(R.layout.site);
	
	
		adView = new AdView(this, AdSize.SMART_BANNER, MY_AD_UNIT_ID);
		
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.adlayout);
		// The banner goes into the adlayout container of the site layout before its ad is loaded.
		layout.addView(adView);
		
		AdRequest adRequest = new AdRequest();
		
		adView.loadAd(adRequest);

	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
			super.onDestroy();
		}
	}
}
