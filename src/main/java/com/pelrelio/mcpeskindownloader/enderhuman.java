/*
 * Writes a PNG bundled as a drawable resource to an MCPESKIN folder on external storage as
 * enderhuman.png, and deletes it, from a screen with Create and Delete buttons. onCreate builds
 * the panel, sets the target folder, wires both listeners and refreshes the buttons once. Each
 * listener does its file step and then the same refresh. Create stays enabled only when storage is
 * mounted and the file is absent, and Delete only when it is present.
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

public class enderhuman extends Activity {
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
		// Inflated without a parent, so nothing shows until addView below attaches it to mLayout.
		mRoot = inflater.inflate(R.layout.tntgriefera, null);

		String path2 = Environment.getExternalStorageDirectory() + "/MCPESKIN";
		path = new File(path2);

		mCreate = (Button) mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new CreatePictureListener());

		mDelete = (Button) mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new DeletePictureListener());

		mLayout.addView(mRoot);

		// Sets the starting state of both buttons from whether enderhuman.png already exists.
		updateExternalStorageState();
	}

	public void close(@SuppressWarnings("unused") View view) {
		finish();
	}

	void updateExternalStorageState() {
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable;
		// Every state except MEDIA_MOUNTED, read-only included, disables both buttons. Example:
		// mounted with enderhuman.png present enables Delete only.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			mExternalStorageAvailable = false;
		} else {
			mExternalStorageAvailable = false;
		}
		File file = new File(path, "enderhuman.png");
		boolean fileExists = file.exists();
		mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
		mDelete.setEnabled(mExternalStorageAvailable && fileExists);
	}

	void createExternalStoragePublicPicture() {
		File file = new File(path, "enderhuman.png");
		try {
			path.mkdirs();
			try (InputStream is = getResources().openRawResource(R.drawable.enderhuman);
					OutputStream os = new FileOutputStream(file)) {
				byte[] data = new byte[4096];
				int n;
				// Copies in 4096-byte chunks and writes n bytes each time: a 12000-byte image read
				// in full chunks goes out as 4096, 4096 and 3808.
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}
			MediaScannerConnection.scanFile(this, new String[] { file
					.toString() }, null, new ScanCompletedLogger());
		} catch (IOException e) {
			Log.w("ExternalStorage", "Error writing " + file, e);
			// Removes partial output, since a file that exists counts as a finished copy in the
			// refresh.
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture() {
		File file = new File(path, "enderhuman.png");
		file.delete();
	}

	class CreatePictureListener implements View.OnClickListener {
		private final enderhuman activity = enderhuman.this;
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/MCPESKIN/";
		String fileChk = path + "enderhuman.png";
		File filec = new File(fileChk);

		@Override
		public void onClick(@SuppressWarnings("unused") View view) {
			Toast.makeText(activity, activity.getString(R.string.patht)+fileChk, Toast.LENGTH_LONG)
					.show();
			activity.createExternalStoragePublicPicture();
			// Re-checks the disk after copying, so a failed write leaves Create enabled.
			activity.updateExternalStorageState();
		}
	}

	class DeletePictureListener implements View.OnClickListener {
		private final enderhuman activity = enderhuman.this;

		@Override
		public void onClick(@SuppressWarnings("unused") View view) {
			Toast.makeText(activity, activity.getString(R.string.delete),
					Toast.LENGTH_SHORT).show();
			// The delete result is ignored; the refresh shows whether the file is really gone.
			activity.deleteExternalStoragePublicPicture();
			activity.updateExternalStorageState();
		}
	}

	class ScanCompletedLogger implements
			MediaScannerConnection.OnScanCompletedListener {
		private final enderhuman activity = enderhuman.this;

		@Override
		public void onScanCompleted(String path, Uri uri) {
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}
	}
}
