/*
 * Runs the home screen. onCreate adds a smart banner ad, shows a notice once per app version
 * unless it was skipped for that version, and wires five buttons. Four of the buttons go through
 * onClick, which starts another activity chosen by view id. The "pref" preferences file holds
 * check_version and check_status, which onCreate and SkipVersionListener share. Pressing back
 * loads an interstitial and asks for exit confirmation, and onReceiveAd shows the interstitial
 * once it arrives.
 */
package com.pelrelio.mcpeskindownloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import unnamed.LogCatBroadcaster;

public class MainActivity extends Activity implements View.OnClickListener, AdListener {
	/**
	 * Character encoding passed to openKakaoAppLink in dOnClick.
	 */
	private String encoding = "UTF-8";

	// 애드몹
	private AdView adView;
	// 게시 단위 ID
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	// 전면광고
	private InterstitialAd interstitialAd;

	@Override
	public void onReceiveAd(Ad ad) {
		// Compares by identity, so only the interstitial created in onKeyDown is shown when it
		// arrives.
		if (ad == interstitialAd) {
			interstitialAd.show();
		}
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		Log.d("MY_LOG", "failed to receive ad (" + errorCode + ")");
	}

	@Override
	public void onPresentScreen(Ad ad) {
		Log.d("MY_LOG", "onPresentScreen");

	}

	@Override
	public void onDismissScreen(Ad ad) {
		// Dismiss a full screen ad.
		Log.d("MY_LOG", "onDismissScreen");

	}

	@Override
	public void onLeaveApplication(Ad ad) {
		// Implement this method to get notifications when an ad causes the
		// user to leave the application.
		Log.d("MY_LOG", "onLeaveApplication");
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Below Honeycomb, a long toast from R.string.ginger appears on every creation, and setup
		// continues either way.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			Toast.makeText(getApplicationContext(), R.string.ginger, Toast.LENGTH_LONG).show();
		}
		// 애드뷰를 가져오는 부분이다(로드하는게 아님)
		adView = new AdView(this, AdSize.SMART_BANNER, MY_AD_UNIT_ID);
		// xml에서 만들어둔 레이아웃을 찾는다
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.adlayout);
		// 부모레이아웃에 애드뷰를 더해준다(애드뷰를 Add)
		layout.addView(adView);
		// 애드뷰를 로드해준다
		adView.loadAd(new AdRequest());
		String versionName = "";
		try {
			// 버젼을 가져온다
			versionName = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		// check_version is written here and read back just after, so it always holds the current
		// versionName.
		SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString("check_version", versionName);
		edit.commit();
		String check_version = pref.getString("check_version", "");
		String check_status = pref.getString("check_status", "");
		// check_status is written only by SkipVersionListener. After "never" is chosen on version
		// 2.0, check_status is "2.0", so the notice stays hidden until versionName changes.
		if (!check_version.equals(check_status)) {
			// Not cancelable, so the user must press a button. Close hides the notice for this
			// launch only, while never records the current version.
			new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.nt).setMessage(R.string.nm)
					.setPositiveButton(R.string.close, new CloseDialogListener())
					.setNegativeButton(R.string.never, new SkipVersionListener()).show();
		}
		// The k3h button only shows the R.string.cs toast. The other four buttons share this
		// activity's onClick.
		Button k3h = (Button) findViewById(R.id.k3h);
		k3h.setOnClickListener(new CopyToastListener());
		Button skin = (Button) findViewById(R.id.skin);
		skin.setOnClickListener(this);
		Button skintool = (Button) findViewById(R.id.skintool);
		skintool.setOnClickListener(this);
		Button site = (Button) findViewById(R.id.site);
		site.setOnClickListener(this);
		Button email = (Button) findViewById(R.id.email);
		email.setOnClickListener(this);

	}

	/**
	 * Dismisses the notice without writing preferences, so it comes back on the next onCreate.
	 */
	class CloseDialogListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}

	/**
	 * Looks up versionName again instead of reusing onCreate's local value, and stores it as
	 * check_status so the next onCreate comparison matches.
	 */
	class SkipVersionListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			String versionName = "";
			try {
				versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			} catch (Exception e) {
			}
			SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
			SharedPreferences.Editor edit = pref.edit();
			edit.putString("check_status", versionName);
			edit.commit();
			dialog.cancel();
		}
	}

	class ExitListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			finish();
		}
	}

	/**
	 * Does nothing, because the dialog button closes the dialog by itself and the activity keeps
	 * running.
	 */
	class CancelListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	}

	class CopyToastListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Toast.makeText(MainActivity.this, getString(R.string.cs), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and the activity stays open until Yes is pressed. Each press creates a
		// new InterstitialAd, with this activity as its listener so onReceiveAd can show it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			interstitialAd = new InterstitialAd(this, MY_AD_UNIT_ID);
			AdRequest adRequest = new AdRequest();
			interstitialAd.setAdListener(this);
			interstitialAd.loadAd(adRequest);
			dialog.setMessage(R.string.exit).setPositiveButton(R.string.y, new ExitListener())
					.setNegativeButton(R.string.n, new CancelListener()).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Each case maps a button id to the activity it starts. Any other id does nothing.
		switch (v.getId()) {
		case R.id.skin: {
			// skin Activity 실행
			intent = new Intent(this, skins.class);
			startActivity(intent);
			break;
		}
		case R.id.skintool: {
			intent = new Intent(this, blocksave.class);
			startActivity(intent);
			break;
		}
		case R.id.site: {
			// site Activity 실행
			intent = new Intent(this, site.class);
			startActivity(intent);
			break;
		}
		case R.id.email: {
			intent = new Intent(this, email.class);
			startActivity(intent);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Builds a KakaoLink message with one meta-info map holding the store install URL and the
	 * linkkakao execute URL. The package name is used as appId and versionName as appVersion. If
	 * KakaoTalk can't take the intent, an alert asks the user to install it. A failed package
	 * lookup is thrown to the caller.
	 */
	public void dOnClick(View v) throws PackageManager.NameNotFoundException {
		String linkwww = "http://www.naver.com";
		// 전송할 메시지
		String message = getString(R.string.km);
		// 카카오링크에서 패키지명을 appId로 사용함
		String appId = getPackageName();
		// 더보기를 클릭했을때 실행될 액티비티의 정보를 담고있음 각각의 키 값의 용도는 문서참조함
		ArrayList<Map<String, String>> metaInfoArray = new ArrayList<Map<String, String>>();
		Map<String, String> metaInfo = new Hashtable<String, String>(1);
		metaInfo.put("os", "android");
		metaInfo.put("devicetype", "phone");
		metaInfo.put("installurl", "market://details?id=com.pelrelio.mcpeskindownloader");
		metaInfo.put("executeurl", "linkkakao://mainkakao");
		metaInfoArray.add(metaInfo);
		// 어플리케이션의 이름
		String appName = "MCPE Skin Downloader2";
		KakaoLink kakaoLink = KakaoLink.getLink(getApplicationContext());
		// 카카오톡이 설치되어 있지 않다면...
		if (!kakaoLink.isAvailableIntent()) {
			// 메시지
			alert("Please install KakaoTalk.");
		} else {
			String appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			// 카카오링크를 이용하여 메시지를 전송한다.
			kakaoLink.openKakaoAppLink(this, linkwww, message, appId, appVersion, appName, encoding, metaInfoArray);
		}

	}

	// 대화상자 메서드
	private void alert(String message) {
		// The OK button has a null listener, so it only closes the dialog.
		new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher).setTitle("MSD2").setMessage(message)
				.setPositiveButton(android.R.string.ok, null).create().show();
	}

	public void monClick(View v) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(R.string.devel).setMessage(R.string.copyright).setCancelable(true)
				.setNegativeButton(R.string.close, null).show();
	}

	// Called before the activity is destroyed
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			// Releases the banner created in onCreate.
			adView.destroy();
			super.onDestroy();
		}
	}

}
