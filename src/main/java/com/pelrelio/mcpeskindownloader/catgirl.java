/*
 * Copies the bundled cat_girl drawable into a MCPESKIN folder on external storage and lets the
 * user delete it again. onCreate places the tntgriefera layout inside sl, wires the Create and
 * Delete buttons, then sets their enabled state. Each click runs its file action and then calls
 * updateExternalStorageState, so the buttons follow the file's presence and whether storage is
 * writable. The path field set in onCreate is shared by the create, delete and state-check
 * methods, so it must be assigned before any of them run.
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

public class catgirl extends Activity {
	ViewGroup mLayout;
	View mRoot;
	Button mCreate;
	Button mDelete;
	File path;

    public void close(View v) {
		finish();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);

		// Needs to come before setContentView, or requesting the feature throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);

		mLayout = (ViewGroup) findViewById(R.id.layout);
			
			LayoutInflater layoutInflater = (LayoutInflater)
			getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated parentless and attached later by addView, so its buttons are searched in
			// mRoot.
			mRoot = layoutInflater.inflate(R.layout.tntgriefera, null);


		String extStore = Environment.getExternalStorageDirectory() + "/MCPESKIN";
		path = new File(extStore);

			mCreate = (Button) mRoot.findViewById(R.id.create);
			mCreate.setOnClickListener(new CreateClickListener());

			mDelete = (Button) mRoot.findViewById(R.id.delete);
			mDelete.setOnClickListener(new DeleteClickListener());

			mLayout.addView(mRoot);

			// Last step because it depends on path, mCreate and mDelete being set.
			updateExternalStorageState();
	}

	class CreateClickListener implements View.OnClickListener {

		private final catgirl activity = catgirl.this;
		/**
		 * Within this listener this string hides the File field path; its trailing slash makes
		 * fileChk a simple concatenation.
		 */
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";
		String fileChk = path + "cat_girl.png";
		File filec = new File(fileChk);

		@Override
		public void onClick(View v) {
			// Shown before the copy and whatever its outcome, since write errors are only logged.
			Toast.makeText(activity, activity.getString(R.string.patht) + fileChk, Toast.LENGTH_LONG).show();
			activity.createExternalStoragePublicPicture();
			activity.updateExternalStorageState();
		}
	}

	class DeleteClickListener implements View.OnClickListener {

		private final catgirl activity = catgirl.this;

		@Override
		public void onClick(View v) {
			Toast.makeText(activity, activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
			activity.deleteExternalStoragePublicPicture();
			activity.updateExternalStorageState();
		}
	}

	class ScanCompletedListener implements
		MediaScannerConnection.OnScanCompletedListener {

			@Override
			public void onScanCompleted(String path, Uri uri) {
				Log.i("ExternalStorage", "Scanned " + path + ":");
				Log.i("ExternalStorage", "-> uri=" + uri);
			}
	}

	/**
	 * When media is mounted writable, Create is enabled only while cat_girl.png is
	 * absent and Delete only while it exists. Otherwise both are disabled.
	 */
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
			// all we need to know is we can neither read nor write
			mExternalStorageAvailable = false;
		}
		File file = new File(path, "cat_girl.png");
		boolean fileExists = file.exists();
		mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
		mDelete.setEnabled(mExternalStorageAvailable && fileExists);
	}

	void createExternalStoragePublicPicture() {

		File file = new File(path, "cat_girl.png");

		try {
			path.mkdirs();
			try (InputStream is = getResources()
					.openRawResource(R.drawable.cat_girl);
					OutputStream os = new FileOutputStream(file)) {
				byte[] data = new byte[4096];
				int n;
				// read gives -1 at end; writing only n bytes keeps a short last chunk exact, e.g.
				// 6000 bytes as 4096 then 1904.
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}
	
			// A null MIME array lets the scanner infer the type from the .png extension.
			MediaScannerConnection.scanFile(this,
											new String[] { file.toString() }, null,
											new ScanCompletedListener());
		} catch (IOException e) {
			Log.w("ExternalStorage", "Error writing " + file, e);
			// Removes a partial file so the state check won't see it as existing.
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture() {
		File file = new File(path, "cat_girl.png");
		file.delete();
	}

}
