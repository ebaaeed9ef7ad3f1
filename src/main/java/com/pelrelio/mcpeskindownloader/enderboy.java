/*
 * Copies a PNG bundled as a drawable resource into an MCPESKIN folder on external storage as
 * ender_boy.png, and removes it, from a screen with Create and Delete buttons. onCreate builds the
 * button panel, sets the target folder, attaches both listeners and calls
 * updateExternalStorageState once. Every click performs its file step and then the same refresh.
 * Create stays enabled only while storage is mounted and the file is missing, and Delete only
 * while it exists.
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

public class enderboy extends Activity {
	ViewGroup mLayout;
	View mRoot;
	Button mCreate, mDelete;
	File path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		// Has to run before setContentView; a window feature requested after content is set
		// throws.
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

		// Runs once at startup so the buttons already reflect whether ender_boy.png is on disk.
		updateExternalStorageState();
	}

	public void close(@SuppressWarnings("unused") View view) {
		finish();
	}

	void updateExternalStorageState() {
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable;
		// Only a fully mounted state enables anything; read-only and all other states disable both
		// buttons. Example: mounted with ender_boy.png present enables Delete and disables Create.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			mExternalStorageAvailable = false;
		} else {
			mExternalStorageAvailable = false;
		}
		File file = new File(path, "ender_boy.png");
		boolean fileExists = file.exists();
		mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
		mDelete.setEnabled(mExternalStorageAvailable && fileExists);
	}

	void createExternalStoragePublicPicture() {
		File file = new File(path, "ender_boy.png");
		try {
			path.mkdirs();
			// try-with-resources closes both streams even when a read or write throws, before the
			// catch below runs.
			try (InputStream is = getResources().openRawResource(R.drawable.ender_boy);
					OutputStream os = new FileOutputStream(file)) {
				byte[] data = new byte[4096];
				int n;
				// Copies in 4096-byte chunks and writes just n bytes each time: a 5000-byte image
				// read in full chunks goes out as 4096 then 904.
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}
			MediaScannerConnection.scanFile(this, new String[] { file
					.toString() }, null, new ScanCompletedLogger());
		} catch (IOException e) {
			Log.w("ExternalStorage", "Error writing " + file, e);
			// Deletes any partial output, because the buttons judge success only by the file
			// existing.
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture() {
		File file = new File(path, "ender_boy.png");
		file.delete();
	}

	class CreatePictureListener implements View.OnClickListener {
		private final enderboy activity = enderboy.this;
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/MCPESKIN/";
		String fileChk = path + "ender_boy.png";
		File filec = new File(fileChk);

		@Override
		public void onClick(@SuppressWarnings("unused") View view) {
			// The toast appears before the copy, so it shows even if writing fails.
			Toast.makeText(activity, activity.getString(R.string.patht)+fileChk, Toast.LENGTH_LONG)
					.show();
			activity.createExternalStoragePublicPicture();
			activity.updateExternalStorageState();
		}
	}

	class DeletePictureListener implements View.OnClickListener {
		private final enderboy activity = enderboy.this;

		@Override
		public void onClick(@SuppressWarnings("unused") View view) {
			Toast.makeText(activity, activity.getString(R.string.delete),
					Toast.LENGTH_SHORT).show();
			activity.deleteExternalStoragePublicPicture();
			activity.updateExternalStorageState();
		}
	}

	class ScanCompletedLogger implements
			MediaScannerConnection.OnScanCompletedListener {
		private final enderboy activity = enderboy.this;

		@Override
		public void onScanCompleted(String path, Uri uri) {
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}
	}
}
