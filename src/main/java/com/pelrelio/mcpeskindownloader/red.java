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

/**
 * Offers one bundled skin for copying into the MCPESKIN folder, with Create and Delete kept in
 * step with whether that copy exists.
 */
public class red extends Activity {

	ViewGroup mLayout;
	View mRoot;
	Button mCreate;
	Button mDelete;

	File path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);

		super.onCreate(savedInstanceState);
		// Must come before setContentView below, because requesting a window feature after the
		// content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);

		mLayout = (ViewGroup) findViewById(R.id.layout);
		LayoutInflater lm = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mRoot = lm.inflate(R.layout.tntgriefera, null);

		// Skins are saved to the MCPESKIN folder on external storage

		path = new File(Environment.getExternalStorageDirectory() + "/MCPESKIN");

		mCreate = (Button) mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new CreatePictureListener());
		mDelete = (Button) mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new DeletePictureListener());

		mLayout.addView(mRoot);

		// Runs last because it reads path, mCreate and mDelete, which are only assigned above.
		updateExternalStorageState();
	}

	public void close(View v) {
		finish();
	}

	void updateExternalStorageState() {
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable = false;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			mExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			mExternalStorageAvailable = false;
		} else {
			// Something else is wrong. It may be one of many other states, but
			// all we need
			// to know is we can neither read nor write
			mExternalStorageAvailable = false;
		}

		// This file name must match the one in create, delete and the listener's fileChk, or the
		// buttons stop tracking the copied file.
		boolean exists = (new File(path, "red_tornado.png")).exists();

		// With storage available, exactly one button is enabled, chosen by whether the file
		// exists; otherwise both are disabled.
		mCreate.setEnabled(mExternalStorageAvailable && !exists);
		mDelete.setEnabled(mExternalStorageAvailable && exists);

	}

	void createExternalStoragePublicPicture() {
		// Copy the bundled skin into the skin folder.
		File file = new File(path, "red_tornado.png");
		// If the folder cannot be made, the FileOutputStream constructor throws and the catch
		// below only logs it.
		try {
			// Make sure the skin directory exists.
			path.mkdirs();

			try (InputStream is = getResources().openRawResource(
					R.drawable.red_tornado);
					OutputStream os = new FileOutputStream(file)) {
				byte[] data = new byte[4096];
				int n;
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}

			// Tell the media scanner about the new file so that it is
			// immediately available to the user.
			MediaScannerConnection.scanFile(this, new String[] { file
					.toString() }, null, new ScanCompletedListener());
		} catch (IOException e) {
			// Unable to create the file.
			Log.w("ExternalStorage", "Error writing " + file, e);
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture() {
		// Delete the skin file; this fails silently if external
		// storage is not currently mounted.
		File file = new File(path, "red_tornado.png");

		// The boolean result is ignored; the state refresh that follows rechecks exists(), so a
		// failed delete leaves Delete enabled.
		file.delete();
	}

	class CreatePictureListener implements View.OnClickListener {

		private final red activity = red.this;
		/**
		 * This String shadows the activity's File field named path; both name the MCPESKIN folder,
		 * fixed when the listener is built in onCreate.
		 */
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/MCPESKIN/";
		String fileChk = path + "red_tornado.png";

		File filec = new File(fileChk);

		@Override
		public void onClick(View v) {

			// The toast is shown before the copy runs, so it appears whatever the copy's outcome.
			Toast.makeText(
					activity,
					activity.getString(R.string.patht) + (this.fileChk),
					Toast.LENGTH_LONG).show();

			activity.createExternalStoragePublicPicture();
			// Refreshing after the copy disables Create and enables Delete once the file exists.
			activity.updateExternalStorageState();
		}

	}

	class DeletePictureListener implements View.OnClickListener {

		private final red activity = red.this;

		@Override
		public void onClick(View v) {

			Toast.makeText(activity, activity.getString(R.string.delete),
					Toast.LENGTH_SHORT).show();

			activity.deleteExternalStoragePublicPicture();
			activity.updateExternalStorageState();
		}

	}

	class ScanCompletedListener implements
			MediaScannerConnection.OnScanCompletedListener {

		private final red activity = red.this;

		@Override
		public void onScanCompleted(String path, Uri uri) {
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}

	}
}
