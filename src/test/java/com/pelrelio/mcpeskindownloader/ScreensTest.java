/*
 * Checks that four screens each show a loading banner, and tests the send action of the email
 * screen and the store link of the blocksave screen. assertBannerLoaded is shared with SkinsTest.
 * It expects the adlayout container to hold exactly one child, an AdView. In the stub, that
 * AdView's isLoading turns true once loadAd is called and turns false again only on destroy.
 */
package com.pelrelio.mcpeskindownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	static void assertBannerLoaded(RelativeLayout adlayout) {
		// A second child, or none, fails here, so the banner must be added exactly once per
		// screen.
		assertEquals(1, adlayout.getChildCount());
		assertTrue(((AdView) adlayout.getChildAt(0)).isLoading());
	}

	@Test
	public void eachScreenShowsALoadedBanner() {
		Class<?>[] screens = { MainActivity.class, site.class, email.class, blocksave.class };
		for (Class<?> screen : screens) {
			Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
			assertBannerLoaded((RelativeLayout) activity.findViewById(R.id.adlayout));
		}
	}

	@Test
	public void sendMailsTheTypedText() {
		email screen = Robolectric.buildActivity(email.class).setup().get();
		((EditText) screen.findViewById(R.id.edit)).setText("More skins please");
		screen.findViewById(R.id.send).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The mail intent travels inside the chooser as EXTRA_INTENT. Its recipients and subject
		// are fixed, and its text is whatever was typed into the edit field.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "feedback@mail.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(screen.getString(R.string.et), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("More skins please", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sendWithoutMailAppToasts() {
		// With checkActivities on, startActivity throws when no activity resolves the intent. The
		// test passes only if the screen handles that failure and shows the e1 toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		email screen = Robolectric.buildActivity(email.class).setup().get();
		screen.findViewById(R.id.send).performClick();
		assertEquals(screen.getString(R.string.e1), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void playblockOpensTheLauncherInTheStore() {
		blocksave screen = Robolectric.buildActivity(blocksave.class).setup().get();
		screen.findViewById(R.id.playblock).performClick();
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The market URI with details?id opens the store page of that package.
		assertEquals("market://details?id=net.example.mcpelauncher", store.getDataString());
	}
}
