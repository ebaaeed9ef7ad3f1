/*
 * Writes a PNG bundled as a drawable resource to an MCPESKIN folder on external storage as
 * endergirl.png, and deletes it, from a screen with Create and Delete buttons. onCreate inflates
 * the panel into the base layout, sets the folder, wires the two listeners and refreshes the
 * buttons. Each listener runs its file step and then the same refresh. Create is enabled only when
 * storage is mounted and the file is absent, and Delete only when it is present.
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

public class endergirl extends Activity {
	ViewGroup mLayout;
	View mRoot;
	Button mCreate, mDelete;
	File path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);

		mLayout = (ViewGroup) findViewById(R.id.layout);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// No parent is given, so the panel is shown only once addView below attaches it to
		// mLayout.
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
		// Anything but MEDIA_MOUNTED, including a read-only mount, leaves both buttons disabled.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			mExternalStorageAvailable = false;
		} else {
			mExternalStorageAvailable = false;
		}
		File file = new File(path, "endergirl.png");
		boolean fileExists = file.exists();
		mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
		mDelete.setEnabled(mExternalStorageAvailable && fileExists);
	}

	void createExternalStoragePublicPicture() {
		File file = new File(path, "endergirl.png");
		try {
			// Its result is not checked; if the folder cannot be made, opening the output stream
			// fails and the catch handles it.
			path.mkdirs();
			try (InputStream is = getResources().openRawResource(R.drawable.endergirl);
					OutputStream os = new FileOutputStream(file)) {
				byte[] data = new byte[4096];
				int n;
				// Writes only the n bytes each read returned: a 9000-byte image read in full
				// chunks copies as 4096, 4096 and 808.
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}
			// Reached only when the whole copy succeeded; the scanner indexes the new file, and
			// its reply is only logged.
			MediaScannerConnection.scanFile(this, new String[] { file
					.toString() }, null, new ScanCompletedLogger());
		} catch (IOException e) {
			Log.w("ExternalStorage", "Error writing " + file, e);
			// Cleans up partial output, since the refresh treats any existing file as a finished
			// copy.
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture() {
		File file = new File(path, "endergirl.png");
		file.delete();
	}

	class CreatePictureListener implements View.OnClickListener {
		private final endergirl activity = endergirl.this;
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/MCPESKIN/";
		String fileChk = path + "endergirl.png";
		File filec = new File(fileChk);

		@Override
		public void onClick(@SuppressWarnings("unused") View view) {
			Toast.makeText(activity, activity.getString(R.string.patht)+fileChk, Toast.LENGTH_LONG)
					.show();
			activity.createExternalStoragePublicPicture();
			// Re-reads the disk after the copy, so a failed write leaves Create enabled.
			activity.updateExternalStorageState();
		}
	}

	class DeletePictureListener implements View.OnClickListener {
		private final endergirl activity = endergirl.this;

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
		private final endergirl activity = endergirl.this;

		@Override
		public void onScanCompleted(String path, Uri uri) {
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}
	}
}
