/*
 * Starts every activity in the manifest except six screens named by simple name, and treats each
 * one as a skin screen. Create must write one file into MCPESKIN on external storage, and delete
 * must remove it. The two buttons trade their enabled state at each step. The app's drawables are
 * keyed by their raw bytes, so each saved file is traced back to the image it holds. The whole
 * pass demands a distinct file name and a distinct image for every skin. The other tests cover the
 * buttons on removed and read-only storage and the close button.
 */
package com.pelrelio.mcpeskindownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SkinActivityTest {
	/**
	 * Any manifest activity whose simple name is not in this list is started as a skin screen, so
	 * a new non-skin screen must be added here.
	 */
	private static final List<String> NOT_SKINS = Arrays.asList("SplashActivity", "MainActivity", "skins",
			"blocksave", "site", "email");

	private static File folder() {
		return new File(Environment.getExternalStorageDirectory(), "MCPESKIN");
	}

	private static Activity start(Class<? extends Activity> skin) {
		return Robolectric.buildActivity(skin).setup().get();
	}

	private static boolean enabled(Activity activity, int id) {
		return activity.findViewById(id).isEnabled();
	}

	/** The app's drawables by their bytes, so a saved file tells which image it holds. */
	private static Map<String, String> drawablesByBytes() throws Exception {
		// Two drawables with identical bytes share one key, and the later field replaces the
		// earlier. A file that matches no drawable looks up null.
		Map<String, String> drawables = new HashMap<>();
		for (Field field : R.drawable.class.getFields()) {
			// field.getInt(null) reads the static resource id from R.drawable.
			try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(field.getInt(null))) {
				drawables.put(Arrays.toString(in.readAllBytes()), field.getName());
			}
		}
		return drawables;
	}

	@Test
	public void everySkinActivitySavesAndDeletesItsOwnFile() throws Exception {
		// Storage must be mounted and writable, or create starts disabled, as the next test shows.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
				RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
		Map<String, String> drawables = drawablesByBytes();
		Set<String> files = new HashSet<>();
		Set<String> images = new HashSet<>();
		int skins = 0;
		for (ActivityInfo info : activities) {
			// A manifest name such as com.pelrelio.mcpeskindownloader.alex becomes "alex".
			String simpleName = info.name.substring(info.name.lastIndexOf('.') + 1);
			if (NOT_SKINS.contains(simpleName)) {
				continue;
			}
			skins++;
			Activity skin = start(Class.forName(info.name).asSubclass(Activity.class));
			assertTrue(simpleName, enabled(skin, R.id.create));
			assertFalse(simpleName, enabled(skin, R.id.delete));

			skin.findViewById(R.id.create).performClick();
			// Exactly one entry holds only because the previous pass deleted its file; a leftover
			// file makes the length 2.
			String[] saved = folder().list();
			assertEquals(simpleName, 1, saved.length);
			File file = new File(folder(), saved[0]);
			// Set.add returns false on a repeat, so two skins that write the same file name fail
			// here.
			assertTrue(simpleName + " saved " + saved[0], files.add(saved[0]));
			String image = drawables.get(Arrays.toString(Files.readAllBytes(file.toPath())));
			assertTrue(simpleName + " saved image " + image, image != null && images.add(image));
			// The toast is the patht string followed directly by the file's absolute path.
			assertEquals(skin.getString(R.string.patht) + file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
			assertFalse(simpleName, enabled(skin, R.id.create));
			assertTrue(simpleName, enabled(skin, R.id.delete));

			skin.findViewById(R.id.delete).performClick();
			assertFalse(simpleName, file.exists());
			assertTrue(simpleName, enabled(skin, R.id.create));
			assertFalse(simpleName, enabled(skin, R.id.delete));
		}
		// There must be 105 skin screens. This matches the 105 list rows counted in SkinsTest, so
		// adding a skin changes both numbers.
		assertEquals(105, skins);
		// The saved path is handed to the media scanner; only alex.png is checked by name.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(folder(), "alex.png").getAbsolutePath()));
	}

	@Test
	public void buttonsFollowTheStorageStateAndTheFile() throws IOException {
		// When the storage is removed, both buttons stay disabled.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Activity removed = start(alex.class);
		assertFalse(enabled(removed, R.id.create));
		assertFalse(enabled(removed, R.id.delete));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		// A file already exists, yet read-only storage still leaves both buttons disabled, so the
		// storage state decides before the file does.
		folder().mkdirs();
		new FileOutputStream(new File(folder(), "alex.png")).close();
		Activity readOnly = start(alex.class);
		assertFalse(enabled(readOnly, R.id.create));
		assertFalse(enabled(readOnly, R.id.delete));
	}

	@Test
	public void closeFinishes() {
		Activity skin = start(alex.class);
		ViewGroup panel = (ViewGroup) skin.findViewById(R.id.create).getParent();
		// The close button is found as child 2 of the panel that holds create, so reordering that
		// panel breaks this test.
		panel.getChildAt(2).performClick();
		assertTrue(skin.isFinishing());
	}
}
