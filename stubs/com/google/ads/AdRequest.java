// Stand-in for the ad service's SDK (no ad service is reached here): a request for an ad.
package com.google.ads;

public class AdRequest {
	/**
	 * This stub defines only NO_FILL; the SDK's ErrorCode also has other failure codes.
	 */
	public enum ErrorCode {
		NO_FILL
	}
}
