/*
 * Drives MainActivity under Robolectric and checks what each control on the main screen does: the
 * start-up notice, the menu buttons that start other screens, the copy toast, the about dialog,
 * sharing with and without a kakaolink handler, and the exit dialog on the back key. The helpers
 * build a fresh activity, fetch the latest AlertDialog that Robolectric tracked, and click a
 * dialog button and then drain the main looper. That dialog tracking is static and outlives each
 * activity. Tests therefore reset ShadowAlertDialog before the action they check, or latestDialog
 * could return the notice shown at start-up.
 */
package com.pelrelio.mcpeskindownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static MainActivity start() {
		// setup() runs the lifecycle through resume, so any dialog the activity shows on start is
		// already showing when this returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs work the click listener posted to the main looper, so the assertions that
		// follow see the dialog already dismissed or the activity finishing.
		ShadowLooper.idleMainLooper();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void noticeShowsUntilNeverIsPicked() {
		MainActivity main = start();
		AlertDialog notice = latestDialog();
		assertEquals(main.getString(R.string.nt), shadowOf(notice).getTitle().toString());
		assertEquals(main.getString(R.string.nm), message(notice));
		// The positive button only closes the notice for this start; the next start shows it
		// again.
		click(notice, AlertDialog.BUTTON_POSITIVE);
		assertFalse(notice.isShowing());

		// The reset makes latestDialog below come only from the new start, not from the notice
		// dismissed above.
		ShadowAlertDialog.reset();
		start();
		AlertDialog again = latestDialog();
		assertTrue(again.isShowing());
		// The negative button is the choice that outlives the activity: the third start builds a
		// new instance and shows no dialog at all.
		click(again, AlertDialog.BUTTON_NEGATIVE);

		ShadowAlertDialog.reset();
		start();
		assertNull(latestDialog());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		MainActivity main = start();
		// The buttons and the screens pair by index. getNextStartedActivity consumes the intent,
		// so each pass sees only the intent from its own click.
		int[] buttons = { R.id.skin, R.id.skintool, R.id.site, R.id.email };
		Class<?>[] screens = { skins.class, blocksave.class, site.class, email.class };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void copyButtonToastsNotice() {
		MainActivity main = start();
		main.findViewById(R.id.k3h).performClick();
		assertEquals(main.getString(R.string.cs), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutButtonShowsDevelDialog() {
		MainActivity main = start();
		// The reset comes after start so that the start-up notice is not taken for the about
		// dialog.
		ShadowAlertDialog.reset();
		main.findViewById(R.id.about).performClick();
		AlertDialog about = latestDialog();
		assertEquals(main.getString(R.string.devel), shadowOf(about).getTitle().toString());
		assertEquals(main.getString(R.string.copyright), message(about));
	}

	@Test
	public void shareWithoutKakaoTalkAsksToInstallIt() {
		MainActivity main = start();
		ShadowAlertDialog.reset();
		main.findViewById(R.id.share).performClick();
		assertEquals("Please install KakaoTalk.", message(latestDialog()));
		// With no handler registered for kakaolink, share shows the install message and starts
		// nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void shareWithKakaoTalkOpensTheKakaolink() {
		MainActivity main = start();
		ResolveInfo kakao = new ResolveInfo();
		kakao.activityInfo = new ActivityInfo();
		kakao.activityInfo.packageName = "com.kakao.talk";
		kakao.activityInfo.name = "com.kakao.talk.LinkActivity";
		// The ResolveInfo is registered for this exact VIEW intent, so the query in
		// KakaoLink.isAvailableIntent finds a handler and share opens the link.
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("kakaolink://sendurl")), kakao);

		main.findViewById(R.id.share).performClick();
		Intent link = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		Uri uri = link.getData();
		assertEquals("kakaolink", uri.getScheme());
		// getQueryParameter decodes what URLEncoder encoded, so the plain strings can be compared
		// directly.
		assertEquals(main.getString(R.string.km), uri.getQueryParameter("msg"));
		assertEquals("http://www.naver.com", uri.getQueryParameter("url"));
		assertEquals(main.getPackageName(), uri.getQueryParameter("appid"));
		assertEquals("2.0", uri.getQueryParameter("appver"));
		// JSONArray.toString escapes each slash as a backslash and slash, which is why the
		// expected text is written in escaped form.
		assertTrue(uri.getQueryParameter("metainfo").contains("\"executeurl\":\"linkkakao:\\/\\/mainkakao\""));
	}

	@Test
	public void backAsksToExitAndYesFinishes() {
		MainActivity main = start();
		ShadowAlertDialog.reset();
		// The log is cleared so that entry 0 for MY_LOG is the first one logged after the back
		// press.
		ShadowLog.clear();
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog exit = latestDialog();
		assertEquals(main.getString(R.string.exit), message(exit));
		// The InterstitialAd stub posts its NO_FILL failure to the main looper, so the log line
		// exists only after this idle.
		ShadowLooper.idleMainLooper();
		assertEquals("failed to receive ad (NO_FILL)", ShadowLog.getLogsForTag("MY_LOG").get(0).msg);

		// No keeps the activity running. A second back press shows a new dialog, and its Yes
		// finishes the activity.
		click(exit, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}
}
