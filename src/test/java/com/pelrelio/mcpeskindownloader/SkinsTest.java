/*
 * Covers the skins screen, a ViewPager of six fragment pages. Each page is a list whose rows open
 * a preview dialog, and that dialog's positive button starts a skin screen. The file saved there
 * must equal the previewed drawable byte for byte. page() selects a tab and drains the looper so
 * the pager attaches the fragment. It then looks the fragment up by the tag FragmentPagerAdapter
 * gives it. Further tests recreate the activity, and call each list's Downjob to check the
 * DownloadManager requests it enqueues into MCPESKIN.
 */
package com.pelrelio.mcpeskindownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SkinsTest {

	private static skins startSkins() {
		return Robolectric.buildActivity(skins.class).setup().get();
	}

	private static Fragment page(skins screen, int position) {
		// Selecting the tab first matters: a page the pager has not attached has no fragment under
		// its tag, and the lookup returns null.
		ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
		pager.setCurrentItem(position);
		ShadowLooper.idleMainLooper();
		// For position 2 the tag is "android:switcher:" plus the pager id plus ":2".
		return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	@Test
	public void skinsScreenHasSixTitledPages() {
		skins screen = startSkins();
		ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
		String[] titles = { "BOY", "GIRL", "ANIMAL", "CHARACTER", "MOB", "OTHERS" };
		Class<?>[] lists = { boy.class, girl.class, animal.class, character.class, mob.class, others.class };
		assertEquals(titles.length, pager.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
			// getClass is compared exactly, so a subclass of the expected list would fail.
			assertEquals(lists[i], page(screen, i).getClass());
		}
	}

	@Test
	public void everyEntryOpensItsDialogAndSavesItsOwnSkin() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		skins screen = startSkins();
		Set<String> started = new HashSet<>();
		int entries = 0;
		for (int tab = 0; tab < 6; tab++) {
			ListView list = (ListView) page(screen, tab).getView().findViewById(R.id.list);
			ScreensTest.assertBannerLoaded((android.widget.RelativeLayout) page(screen, tab).getView().findViewById(R.id.adlayout));
			for (int row = 0; row < list.getAdapter().getCount(); row++) {
				String label = (String) list.getAdapter().getItem(row);
				// The count is taken before the click, so a row that opens no dialog, or two,
				// fails the check that follows.
				int shown = ShadowDialog.getShownDialogs().size();
				// The view is null and both the position and the id are the row index.
				list.performItemClick(null, row, row);
				assertEquals(label + " opened one dialog", shown + 1, ShadowDialog.getShownDialogs().size());
				AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
				// The message is the row label followed by " skin"; a row labelled X must show "X
				// skin".
				assertEquals(label + " skin", shadowOf(dialog).getMessage().toString());
				ImageView preview = (ImageView) shadowOf(dialog).getView();
				// The preview's resource id is kept so that the saved file can later be compared
				// with that resource's bytes.
				int image = shadowOf(preview.getDrawable()).getCreatedFromResId();

				dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
				ShadowLooper.idleMainLooper();
				Intent intent = shadowOf(screen).getNextStartedActivity();
				// A repeat means two rows start the same skin screen, which fails here.
				assertTrue(label + " started " + intent.getComponent(), started.add(intent.getComponent().getClassName()));
				// The screen is built with the started intent, so it receives the same extras the
				// list sent.
				Activity skin = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class), intent).setup().get();
				skin.findViewById(R.id.create).performClick();
				File folder = new File(Environment.getExternalStorageDirectory(), "MCPESKIN");
				// Taking entry 0 is safe only because the delete below empties the folder every
				// round.
				File saved = new File(folder, folder.list()[0]);
				try (InputStream in = screen.getResources().openRawResource(image)) {
					assertArrayEquals(label + " saved the previewed image", in.readAllBytes(), Files.readAllBytes(saved.toPath()));
				}
				skin.findViewById(R.id.delete).performClick();
				entries++;
			}
		}
		// All six lists together hold 105 rows, the same number as the skin screens counted in
		// SkinActivityTest.
		assertEquals(105, entries);
	}

	/** Rotation re-creates the screen and its pages from saved state; a page left unshown is destroyed with it. */
	@Test
	public void listsWorkAfterTheScreenIsRecreated() {
		ActivityController<skins> controller = Robolectric.buildActivity(skins.class).setup();
		// Visiting tab 5 and then returning to 0 leaves the far pages unattached before the
		// recreate.
		page(controller.get(), 5);
		page(controller.get(), 0);
		skins screen = controller.recreate().get();
		for (int tab = 0; tab < 6; tab++) {
			int shown = ShadowDialog.getShownDialogs().size();
			((ListView) page(screen, tab).getView().findViewById(R.id.list)).performItemClick(null, 0, 0);
			assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		}
		page(screen, 0);
		// A second recreate followed by the full teardown must not throw with the restored pages
		// attached.
		controller.recreate().pause().stop().destroy();
	}

	/**
	 * Downjob was written for devices before Android 10, whose DownloadManager takes any public
	 * folder; on SDK 35 the platform refuses one that is not standard, so this runs as such a device.
	 */
	@Test
	public void downjobEnqueuesADownloadIntoMcpeskin() throws Exception {
		// This writes the SDK_INT that the code under test reads, so version checks see 28.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
		Context context = RuntimeEnvironment.getApplication();
		String url = "https://skins.example/skin.png";
		// Each listener is an inner class, so it needs an outer page built on the context. Its
		// class name differs from page to page.
		new boy(context).new ItemClickListener().Downjob(url, "boy.png", "Boy");
		new girl(context).new ItemClickListener().Downjob(url, "girl.png", "Girl");
		new animal(context).new AnimalItemClickListener().Downjob(url, "animal.png", "Animal");
		new character(context).new CharacterItemClickListener().Downjob(url, "character.png", "Character");
		new mob(context).new SkinItemClickListener().Downjob(url, "mob.png", "Mob");
		new others(context).new ItemClickListener().Downjob(url, "others.png", "Others");

		// The shadow keeps requests in the order they were enqueued, so request i belongs to the
		// i-th Downjob call above.
		ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
		String[] files = { "boy.png", "girl.png", "animal.png", "character.png", "mob.png", "others.png" };
		String[] titles = { "Boy", "Girl", "Animal", "Character", "Mob", "Others" };
		assertEquals(files.length, downloads.getRequestCount());
		for (int i = 0; i < files.length; i++) {
			ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(i));
			assertEquals(Uri.parse(url), request.getUri());
			// Only the end of the path is checked, because the storage root depends on the
			// environment.
			assertTrue(request.getDestination().getPath().endsWith("/MCPESKIN/" + files[i]));
			assertEquals(titles[i], request.getTitle());
		}
		// The folder exists afterwards, so Downjob must create MCPESKIN.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "MCPESKIN").isDirectory());
	}
}
