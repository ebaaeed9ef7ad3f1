/*
 * Copies a PNG bundled as a drawable resource into an MCPESKIN folder on external storage as
 * ender_green.png, and removes it, from a screen with Create and Delete buttons. onCreate inflates
 * the panel, sets the folder, attaches both listeners and calls updateExternalStorageState. Each
 * click performs its file step and then that same refresh. Create is usable only while storage is
 * mounted and the file is missing, and Delete only while the file exists.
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

public class endergreen extends Activity {
	ViewGroup mLayout;
	View mRoot;
	Button mCreate, mDelete;
	File path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		// Must precede setContentView; requesting a window feature once content is set throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);

		mLayout = (ViewGroup) findViewById(R.id.layout);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// Only MEDIA_MOUNTED enables the buttons; read-only and every other state disable both.
		// Example: mounted with no ender_green.png enables Create only.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			mExternalStorageAvailable = false;
		} else {
			mExternalStorageAvailable = false;
		}
		File file = new File(path, "ender_green.png");
		boolean fileExists = file.exists();
		mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
		mDelete.setEnabled(mExternalStorageAvailable && fileExists);
	}

	void createExternalStoragePublicPicture() {
		File file = new File(path, "ender_green.png");
		try {
			path.mkdirs();
			// try-with-resources closes the resource stream and the file stream even on a failed
			// read or write.
			try (InputStream is = getResources().openRawResource(R.drawable.ender_green);
					OutputStream os = new FileOutputStream(file)) {
				byte[] data = new byte[4096];
				int n;
				// Writes exactly n bytes per pass, since a read can fill less than the 4096-byte
				// buffer: 6000 bytes read in full chunks copy as 4096 then 1904.
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}
			MediaScannerConnection.scanFile(this, new String[] { file
					.toString() }, null, new ScanCompletedLogger());
		} catch (IOException e) {
			Log.w("ExternalStorage", "Error writing " + file, e);
			// Drops the partial file, because the buttons check only that the file exists.
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture() {
		File file = new File(path, "ender_green.png");
		file.delete();
	}

	class CreatePictureListener implements View.OnClickListener {
		private final endergreen activity = endergreen.this;
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/MCPESKIN/";
		String fileChk = path + "ender_green.png";
		File filec = new File(fileChk);

		@Override
		public void onClick(@SuppressWarnings("unused") View view) {
			// Shown before copying, so it appears even when the write then fails.
			Toast.makeText(activity, activity.getString(R.string.patht)+fileChk, Toast.LENGTH_LONG)
					.show();
			activity.createExternalStoragePublicPicture();
			activity.updateExternalStorageState();
		}
	}

	class DeletePictureListener implements View.OnClickListener {
		private final endergreen activity = endergreen.this;

		@Override
		public void onClick(@SuppressWarnings("unused") View view) {
			Toast.makeText(activity, activity.getString(R.string.delete),
					Toast.LENGTH_SHORT).show();
			// The delete result is ignored; the refresh checks the disk again, so the buttons show
			// the real outcome.
			activity.deleteExternalStoragePublicPicture();
			activity.updateExternalStorageState();
		}
	}

	class ScanCompletedLogger implements
			MediaScannerConnection.OnScanCompletedListener {
		private final endergreen activity = endergreen.this;

		@Override
		public void onScanCompleted(String path, Uri uri) {
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}
	}
}
