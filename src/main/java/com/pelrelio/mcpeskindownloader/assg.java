/*
 * Copies the bundled assasin_girl drawable into an MCPESKIN folder on external storage and lets
 * the user delete that copy again. Two buttons from an inflated layout drive it: each click
 * performs its file step and then calls updateExternalStorageState. That method enables whichever
 * action still applies to the current mount state and file. Saved files are passed to the media
 * scanner, and the scan callback only writes log lines.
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

public class assg extends Activity {

	Button mCreate;
	Button mDelete;
	ViewGroup mLayout;
	View mRoot;

	/**
	 * Folder set in onCreate. The create, delete and state methods all resolve assasin_girl.png
	 * against it, so none of them may run before onCreate.
	 */
	File path;

	protected void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);

		mLayout = (ViewGroup) findViewById(R.id.layout);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; it joins the screen only when added to mLayout further down.
		mRoot = inflater.inflate(R.layout.tntgriefera, null);

		String folderPath = Environment.getExternalStorageDirectory() + "/MCPESKIN";
		path = new File(folderPath);

		mCreate = (Button) mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new CreateSkinClickListener());

		mDelete = (Button) mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new DeleteSkinClickListener());

		mLayout.addView(mRoot);

		// Sets the starting button states, e.g. Create enabled and Delete disabled when storage is
		// mounted and no copy exists yet.
		updateExternalStorageState();
	}

	public void close(View view) {
		this.finish();

	}

	class CreateSkinClickListener implements OnClickListener {
		private final assg activity = assg.this;
		String path = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/MCPESKIN/";
		String fileChk = path + "assasin_girl.png";
		File filec = new File(fileChk);
		@Override
		public void onClick(View v) {
			// The toast appears before the copy runs, so it is shown whether or not the write
			// succeeds.
			Toast.makeText(activity, getString(R.string.patht)+fileChk,
					Toast.LENGTH_LONG).show();

			activity.createExternalStoragePublicPicture();

			activity.updateExternalStorageState();

		}
	}

	class DeleteSkinClickListener implements OnClickListener {
		private final assg activity = assg.this;

		@Override
		public void onClick(View v) {
			Toast.makeText(activity, getString(R.string.delete),
					Toast.LENGTH_SHORT)
					.show();

			activity.deleteExternalStoragePublicPicture();

			activity.updateExternalStorageState();
		}
	}

	class ScanCompletedListener implements OnScanCompletedListener {
		private final assg activity = assg.this;

		@Override
		public void onScanCompleted(String path, Uri uri) {
			// Called once the scanner has processed the file; the outcome is only logged.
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
			mExternalStorageAvailable = false;
		} else {
			mExternalStorageAvailable = false;
		}

		File file = new File(path, "assasin_girl.png");
		boolean fileExists = file.exists();

		// Read-only storage counts as unavailable here. The enabled states come from the file's
		// existence alone.
		mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
		mDelete.setEnabled(mExternalStorageAvailable && fileExists);
	}

	void createExternalStoragePublicPicture() {
		File file = new File(path, "assasin_girl.png");
		try {
			// The result is ignored. If the folder cannot be made, opening the output stream
			// throws and the catch below handles it.
			path.mkdirs();
			try (InputStream is = getResources().openRawResource(R.drawable.assasin_girl);
					OutputStream os = new FileOutputStream(file)) {
				byte[] data = new byte[4096];
				int n;
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}

			// Reached only after try-with-resources has closed both streams, so the scanner sees
			// the complete file.
			MediaScannerConnection.scanFile(this,
					new String[] { file.toString() }, null,
					new ScanCompletedListener());
		} catch (IOException e) {
			Log.w("ExternalStorage", "Error writing " + file, e);
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture() {
		File file = new File(path, "assasin_girl.png");
		// The boolean result is ignored, so a missing file is not an error; the caller's refresh
		// then reflects what is actually on disk.
		file.delete();
	}

}
