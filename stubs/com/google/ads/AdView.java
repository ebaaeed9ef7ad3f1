// Stand-in for the ad service's SDK (no ad service is reached here): a banner that shows as a
// plain grey strip and never receives an ad.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View implements Ad {
	boolean loading;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		setBackgroundColor(Color.LTGRAY);
		setMinimumHeight((int) (adSize.heightDp * activity.getResources().getDisplayMetrics().density));
	}

	public void loadAd(AdRequest request) {
		// Here this only sets a flag; the SDK's banner fetches and shows an ad.
		loading = true;
	}

	public boolean isLoading() {
		return loading;
	}

	public void destroy() {
		loading = false;
	}
}
