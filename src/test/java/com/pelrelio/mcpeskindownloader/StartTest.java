/*
 * Checks the splash screen. With a network, it starts MainActivity 600 ms after create and
 * finishes. Without one, it shows the plzchk toast, finishes, and starts nothing. Time is advanced
 * by hand on Robolectric's main looper, so the delay can be tested at its exact edge.
 */
package com.pelrelio.mcpeskindownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void withNetworkMainOpensAfter600msAndBackIsIgnored() {
		// Only create runs, so the 600 ms countdown must be posted from onCreate.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
		// onKeyDown returns false for back here.
		assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// At 599 ms nothing has started; one more millisecond, below, brings the delay to exactly
		// 600 and the start appears.
		ShadowLooper.idleMainLooper(599, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).peekNextStartedActivity());
		assertFalse(splash.isFinishing());

		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void withoutNetworkToastAndFinish() {
		ConnectivityManager connMgr = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network counts as being offline.
		shadowOf(connMgr).setActiveNetworkInfo(null);
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		SplashActivity splash = controller.get();
		assertEquals(splash.getString(R.string.plzchk), ShadowToast.getTextOfLatestToast());
		assertTrue(splash.isFinishing());
		// A full second passes, more than the 600 ms delay, which proves no delayed start was
		// queued.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
