/*
 * Copies a PNG bundled as a drawable resource into an MCPESKIN folder on external storage as
 * empire.png, and deletes it again, from a screen with Create and Delete buttons. onCreate
 * inflates the button panel into the base layout, sets the target folder, wires both listeners and
 * then refreshes the buttons. Each click runs its file step first and the same refresh after it.
 * Create is enabled only while storage is mounted and the file is absent, and Delete only while it
 * is present.
 */
package com.pelrelio.mcpeskindownloader;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.LogCatBroadcaster;

public class empire extends Activity {
	ViewGroup mLayout;
	View mRoot;
	Button mCreate, mDelete;
	File path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		// Must come before setContentView on the next line; requesting a window feature after
		// content is set throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);

		mLayout = (ViewGroup) findViewById(R.id.layout);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so it is not shown until addView below attaches it to mLayout.
		mRoot = inflater.inflate(R.layout.tntgriefera, null);

		String path2 = Environment.getExternalStorageDirectory() + "/MCPESKIN";
		path = new File(path2);

		mCreate = (Button) mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new CreatePictureListener());

		mDelete = (Button) mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new DeletePictureListener());

		mLayout.addView(mRoot);

		updateExternalStorageState();
	}

	public void close(@SuppressWarnings("unused") View view) {
		finish();
	}

	void updateExternalStorageState() {
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable;
		// Only MEDIA_MOUNTED counts as usable; a read-only mount and every other state disable
		// both buttons. Example: mounted with no empire.png enables Create and disables Delete.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			mExternalStorageAvailable = false;
		} else {
			mExternalStorageAvailable = false;
		}
		File file = new File(path, "empire.png");
		boolean fileExists = file.exists();
		mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
		mDelete.setEnabled(mExternalStorageAvailable && fileExists);
	}

	void createExternalStoragePublicPicture() {
		File file = new File(path, "empire.png");
		try {
			path.mkdirs();
			try (InputStream is = getResources().openRawResource(R.drawable.empire);
					OutputStream os = new FileOutputStream(file)) {
				// Writes only the n bytes each read returned, as a read can fill less than the
				// buffer: a 10000-byte image read in full chunks copies as 4096, 4096 and 1808.
				byte[] data = new byte[4096];
				int n;
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}
			MediaScannerConnection.scanFile(this, new String[] { file
					.toString() }, null, new ScanCompletedLogger());
		} catch (IOException e) {
			Log.w("ExternalStorage", "Error writing " + file, e);
			// Removes a partly written file, since the button state checks only that the file
			// exists.
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture() {
		File file = new File(path, "empire.png");
		file.delete();
	}

	class CreatePictureListener implements View.OnClickListener {
		private final empire activity = empire.this;
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/MCPESKIN/";
		String fileChk = path + "empire.png";
		File filec = new File(fileChk);

		@Override
		public void onClick(@SuppressWarnings("unused") View view) {
			// Shown before the copy, so the path appears even when writing then fails.
			Toast.makeText(activity, activity.getString(R.string.patht)+fileChk, Toast.LENGTH_LONG)
					.show();
			activity.createExternalStoragePublicPicture();
			activity.updateExternalStorageState();
		}
	}

	class DeletePictureListener implements View.OnClickListener {
		private final empire activity = empire.this;

		@Override
		public void onClick(@SuppressWarnings("unused") View view) {
			Toast.makeText(activity, activity.getString(R.string.delete),
					Toast.LENGTH_SHORT).show();
			// The delete result is ignored; the refresh reads the disk again, so the buttons show
			// what actually happened.
			activity.deleteExternalStoragePublicPicture();
			activity.updateExternalStorageState();
		}
	}

	class ScanCompletedLogger implements
			MediaScannerConnection.OnScanCompletedListener {
		private final empire activity = empire.this;

		@Override
		public void onScanCompleted(String path, Uri uri) {
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}
	}
}
