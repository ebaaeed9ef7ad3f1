/*
 * Starts the app only when a network is connected. If one is, it shows the splash layout and
 * switches to MainActivity after 600 ms. Otherwise it shows the R.string.plzchk toast and
 * finishes.
 */
package com.pelrelio.mcpeskindownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import unnamed.LogCatBroadcaster;

public class SplashActivity extends Activity {
	ConnectivityManager connMgr;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		// 인터넷연결 체크 메서드
		connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
		// 만약 네트워크 정보가 있고 연결상태라면 핸들러로 MainActivity를 실행함
		if (activeNetwork != null && activeNetwork.isConnected()) {
			Handler hd = new Handler();
			// Handler() binds to the current (main) thread's looper, so the runnable runs there.
			hd.postDelayed(new StartMainRunnable(), 600);
		}// 아니면 토스트메세지로 인터넷 연결확인을 실행함
		else {
			Toast.makeText(getApplicationContext(), R.string.plzchk, Toast.LENGTH_SHORT).show();
			finish(); // 또는 작업을 처리할 수 없다면 앱을 종료
		}

		super.onCreate(savedInstanceState);
		// 스플래시 레이아웃을 적용함
		setContentView(R.layout.splash);
	}

	class StartMainRunnable implements Runnable {
		@Override
		public void run() {
			Intent intentStartMainActivity;
			intentStartMainActivity = new Intent(SplashActivity.this, MainActivity.class);
			startActivity(intentStartMainActivity);
			// Finishing removes the splash from the back stack, so back from MainActivity does not
			// return here.
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {// 스플래시에서 뒤로가기를 막음
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is not passed to super, so the default back handling is skipped. Other keys are
			// handled as usual.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
