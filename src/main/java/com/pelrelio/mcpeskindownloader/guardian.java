/*
 * Lets the user install or remove one bundled skin image, guardian.png, in a MCPESKIN folder on
 * external storage. onCreate builds the screen, resolves the folder and sets the initial button
 * state. Each click runs the file action and then updateExternalStorageState, so the buttons
 * follow the result. Creating copies the raw resource to the file and hands its path to the media
 * scanner, whose callback only logs.
 */
package com.pelrelio.mcpeskindownloader;

import android.app.Activity;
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

public class guardian extends Activity {

	ViewGroup mLayout;
	View mRoot;

	Button mCreate;
	Button mDelete;

	/**
	 * Folder shared by the state check, create and delete; it is set in onCreate, so none of them
	 * can run earlier.
	 */
	File path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);


		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);

		mLayout = (ViewGroup)findViewById(R.id.layout);
		// Inflated with no parent, then attached to the container by addView below; the buttons
		// are found inside this view.
		mRoot = ((LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE))
		.inflate(R.layout.tntgriefera, null);

		String ROOT_PATH = Environment.getExternalStorageDirectory() + "/MCPESKIN";
		path = new File(ROOT_PATH);

		mCreate = (Button)mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new GuardianCreateClickListener());

		mDelete = (Button)mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new GuardianDeleteClickListener());

		mLayout.addView(mRoot);

		updateExternalStorageState();
	}

	public void close(View v)
	{
		finish();
	}

	void updateExternalStorageState() {
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			mExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			mExternalStorageAvailable = false;
		} else {
			// Something else is wrong. It may be one of many other states, but all we need
			// to know is we can neither read nor write
			mExternalStorageAvailable = false;
		}

		File file = new File(path, "guardian.png");
		boolean mExternalStorageFileExists = file.exists();
		// Mounted with no file enables create only, mounted with the file enables delete only, and
		// read-only or unmounted storage disables both.
		mCreate.setEnabled(mExternalStorageAvailable && !mExternalStorageFileExists);
		mDelete.setEnabled(mExternalStorageAvailable && mExternalStorageFileExists);

	}

	class GuardianCreateClickListener implements View.OnClickListener {

		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/MCPESKIN/";
		String fileChk = path + "guardian.png";
		File filec = new File(fileChk);
		@Override
		public void onClick(View arg0) {
			// Shown before the copy runs, whatever its outcome.
			Toast.makeText(guardian.this, getString(R.string.patht) + fileChk,
					Toast.LENGTH_LONG).show();
			createExternalStoragePublicPicture();
			updateExternalStorageState();
		}

	};

	class GuardianDeleteClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			Toast.makeText(guardian.this, getString(R.string.delete), Toast.LENGTH_SHORT).show();
			deleteExternalStoragePublicPicture();
			updateExternalStorageState();
		}

	};

	void createExternalStoragePublicPicture() {
		// Copy the bundled skin into the MCPESKIN folder on external storage.
		File file = new File(path, "guardian.png");

		try {
			// Its result is ignored because it is also false when the folder already exists; a
			// folder that cannot be made makes the output stream fail into the catch.
			path.mkdirs();
			try (InputStream is = getResources().openRawResource(R.drawable.guardian);
					OutputStream os = new FileOutputStream(file)) {
				byte[] data = new byte[4096];
				int n;
				// Only n bytes are written because the last chunk is usually short: if each read
				// fills the buffer, 10000 bytes copy as 4096, 4096 and 1808.
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}

			// Tell the media scanner about the new file so that it is
			// immediately available to the user.
			MediaScannerConnection.scanFile(this,
					new String[] { file.toString() }, null,
					new GuardianScanCompletedListener());
		} catch (IOException e) {
			// Unable to create file.
			Log.w("ExternalStorage", "Error writing " + file, e);
			// Removes a partial file so the state check does not count a failed copy as installed.
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture() {
		// Delete the skin from the MCPESKIN folder.
		File file = new File(path, "guardian.png");
		file.delete();
	}

	class GuardianScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
		public void onScanCompleted(String path, Uri uri) {
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}
	};

}
