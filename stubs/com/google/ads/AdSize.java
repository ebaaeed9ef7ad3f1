// Stand-in for the ad service's SDK (no ad service is reached here): a banner size.
package com.google.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
