// Small working replacement for KakaoTalk's link helper: it builds a kakaolink URI carrying the
// message and the app's details and opens it in KakaoTalk as a VIEW intent.
package com.pelrelio.mcpeskindownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

public class KakaoLink {
	static final String LINK_BASE = "kakaolink://sendurl";

	private final Context context;

	private KakaoLink(Context context) {
		this.context = context;
	}

	public static KakaoLink getLink(Context context) {
		return new KakaoLink(context);
	}

	/** True when an installed app opens kakaolink URIs. */
	public boolean isAvailableIntent() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK_BASE));
		return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	public void openKakaoAppLink(Activity activity, String url, String message, String appId, String appVersion,
			String appName, String encoding, ArrayList<Map<String, String>> metaInfoArray) {
		JSONArray metaInfo = new JSONArray();
		for (Map<String, String> entry : metaInfoArray) {
			metaInfo.put(new JSONObject(entry));
		}
		StringBuilder link = new StringBuilder(LINK_BASE);
		link.append("?msg=").append(encode(message, encoding));
		link.append("&url=").append(encode(url, encoding));
		link.append("&appid=").append(encode(appId, encoding));
		link.append("&appver=").append(encode(appVersion, encoding));
		link.append("&appname=").append(encode(appName, encoding));
		link.append("&metainfo=").append(encode(metaInfo.toString(), encoding));
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.toString())));
	}

	private static String encode(String value, String encoding) {
		try {
			return URLEncoder.encode(value, encoding);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
