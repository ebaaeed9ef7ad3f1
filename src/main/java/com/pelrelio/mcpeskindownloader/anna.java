/*
 * Lets the user save the bundled drawable anna to an MCPESKIN folder on external storage, or
 * remove that copy. onCreate builds the screen and wires a Create and a Delete button. Each click
 * runs its file step and then calls updateExternalStorageState, which re-reads the mount state and
 * whether the file exists to decide which button is enabled. Each new copy is handed to the media
 * scanner, whose callback only logs.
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

public class anna extends Activity {

	Button mCreate;
	Button mDelete;
	ViewGroup mLayout;
	View mRoot;

	File path;

	protected void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView installs the content, so this
		// call has to stay above it.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);

		mLayout = (ViewGroup) findViewById(R.id.layout);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRoot = inflater.inflate(R.layout.tntgriefera, null);

		String folderPath = Environment.getExternalStorageDirectory() + "/MCPESKIN";
		path = new File(folderPath);

		// The buttons are inside the inflated view, which is not in the activity's hierarchy until
		// addView below, so they are looked up on mRoot.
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
		private final anna activity = anna.this;
		String path = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/MCPESKIN/";
		String fileChk = path + "anna.png";
		File filec = new File(fileChk);
		@Override
		public void onClick(View v) {
			Toast.makeText(activity, getString(R.string.patht)+fileChk,
					Toast.LENGTH_LONG).show();

			// The copy runs synchronously on this thread, so the refresh below already sees the
			// new file and disables Create.
			activity.createExternalStoragePublicPicture();

			activity.updateExternalStorageState();

		}
	}

	class DeleteSkinClickListener implements OnClickListener {
		private final anna activity = anna.this;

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
		private final anna activity = anna.this;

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
			mExternalStorageAvailable = false;
		} else {
			mExternalStorageAvailable = false;
		}

		File file = new File(path, "anna.png");
		boolean fileExists = file.exists();

		// Each button is enabled only when its action can change something. Mounted with no file
		// enables Create alone; mounted with the file enables Delete alone; any other state
		// disables both.
		mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
		mDelete.setEnabled(mExternalStorageAvailable && fileExists);
	}

	void createExternalStoragePublicPicture() {
		File file = new File(path, "anna.png");
		try {
			path.mkdirs();
			try (InputStream is = getResources().openRawResource(R.drawable.anna);
					OutputStream os = new FileOutputStream(file)) {
				byte[] data = new byte[4096];
				int n;
				// read returns -1 at end of stream. Only n bytes are written because the last
				// chunk is usually short: a 10000-byte resource arrives as 4096, 4096 and 1808.
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}

			MediaScannerConnection.scanFile(this,
					new String[] { file.toString() }, null,
					new ScanCompletedListener());
		} catch (IOException e) {
			Log.w("ExternalStorage", "Error writing " + file, e);
			// Removes a partial copy so the state check does not count a truncated file as saved
			// and leaves Create available.
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture() {
		File file = new File(path, "anna.png");
		file.delete();
	}

}
