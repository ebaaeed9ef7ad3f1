/*
 * Saves the bundled astronaut drawable as a PNG in an MCPESKIN folder on external storage, and can
 * delete it again. onCreate assembles the screen and attaches click listeners to a Create and a
 * Delete button. Every click does its file work first and then calls updateExternalStorageState,
 * which enables the buttons from the mount state and the file's presence. A written copy is
 * submitted to the media scanner, whose callback logs the result.
 */
package com.pelrelio.mcpeskindownloader;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public class astronaut extends Activity {

	Button mCreate;
	Button mDelete;
	ViewGroup mLayout;
	View mRoot;

	File path;

	protected void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features can only be requested before
		// the content is installed.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);

		mLayout = (ViewGroup) findViewById(R.id.layout);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRoot = inflater.inflate(R.layout.tntgriefera, null);

		String folderPath = Environment.getExternalStorageDirectory() + "/MCPESKIN";
		path = new File(folderPath);

		// Looked up on mRoot because the inflated view is not attached to the activity yet, so the
		// activity's own lookup would not reach it.
		mCreate = (Button) mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new CreateSkinClickListener());

		mDelete = (Button) mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new DeleteSkinClickListener());

		mLayout.addView(mRoot);

		updateExternalStorageState();
	}

	public void close(View view) {
		this.finish();

	}

	class CreateSkinClickListener implements OnClickListener {
		private final astronaut activity = astronaut.this;
		/**
		 * Built separately from the activity's path field. With the trailing slash, fileChk names
		 * the same file the activity writes, and the toast shows it.
		 */
		String path = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/MCPESKIN/";
		String fileChk = path + "astronaut.png";
		File filec = new File(fileChk);
		@Override
		public void onClick(View v) {
			Toast.makeText(activity, getString(R.string.patht)+fileChk,
					Toast.LENGTH_LONG).show();

			activity.createExternalStoragePublicPicture();

			activity.updateExternalStorageState();

		}
	}

	class DeleteSkinClickListener implements OnClickListener {
		private final astronaut activity = astronaut.this;

		@Override
		public void onClick(View v) {
			Toast.makeText(activity, getString(R.string.delete),
					Toast.LENGTH_SHORT)
					.show();

			// Deletion is synchronous, so the following refresh sees the file gone, re-enabling
			// Create and disabling Delete.
			activity.deleteExternalStoragePublicPicture();

			activity.updateExternalStorageState();
		}
	}

	class ScanCompletedListener implements OnScanCompletedListener {
		private final astronaut activity = astronaut.this;

		@Override
		public void onScanCompleted(String path, Uri uri) {
			Log.i("ExternalStorage", "Scanned " + path + ":");

			Log.i("ExternalStorage", "-> uri=" + uri);
		}
	}

	void updateExternalStorageState() {
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable = false;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			mExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// Read-only media cannot take a copy, so it counts as unavailable, like every
			// unmounted state.
			mExternalStorageAvailable = false;
		} else {
			mExternalStorageAvailable = false;
		}

		File file = new File(path, "astronaut.png");
		boolean fileExists = file.exists();

		mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
		mDelete.setEnabled(mExternalStorageAvailable && fileExists);
	}

	void createExternalStoragePublicPicture() {
		File file = new File(path, "astronaut.png");
		try {
			path.mkdirs();
			try (InputStream is = getResources().openRawResource(R.drawable.astronaut);
					OutputStream os = new FileOutputStream(file)) {
				byte[] data = new byte[4096];
				int n;
				// Copies in 4096-byte chunks until read returns -1. Writing exactly n bytes keeps
				// the short final chunk correct, e.g. 5000 bytes go out as 4096 then 904.
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}

			MediaScannerConnection.scanFile(this,
					new String[] { file.toString() }, null,
					new ScanCompletedListener());
		} catch (IOException e) {
			Log.w("ExternalStorage", "Error writing " + file, e);
			// Drops any partly written file so the state check does not treat it as saved.
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture() {
		File file = new File(path, "astronaut.png");
		file.delete();
	}

}
