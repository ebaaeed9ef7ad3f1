/*
 * Copies one bundled skin image, agent.png, from the app's drawable resources into a MCPESKIN
 * folder on external storage, and deletes it again, using two buttons on an inflated panel.
 * onCreate builds the UI, resolves the folder, wires the listeners and sets the first button
 * states. Each click listener runs the matching create or delete routine and then calls
 * updateExternalStorageState. That method rereads the mount state and checks whether the file
 * exists, so after each action the buttons match what is on disk. After a successful copy the
 * media scanner is asked to index the new file.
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

public class agent extends Activity {

	Button mCreate,mDelete;
	View mRoot;
	ViewGroup mLayout;
	/**
	 * The folder that all three file routines resolve agent.png against. It is set once in
	 * onCreate.
	 */
	File path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		// requestFeature has to be called before setContentView installs the window decor, because
		// the platform rejects it afterwards.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);
		mLayout = (ViewGroup) findViewById(R.id.layout);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, then attached to the container by addView below.
		mRoot = inflater.inflate(R.layout.tntgriefera, null);
		File storagePublicDirectory = Environment.getExternalStorageDirectory();
		String p = storagePublicDirectory + "/MCPESKIN";
		path = new File(p);
		mCreate = (Button) mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new CreateClickListener());
		mDelete = (Button) mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new DeleteClickListener());
		mLayout.addView(mRoot);
		// The first button states depend on whether an earlier visit already left the file on
		// disk.
		updateExternalStorageState();
	}
	public void close(View v){
		finish();
	}
	class CreateClickListener implements OnClickListener {
		private final agent activity = agent.this;
		/**
		 * Rebuilt here with a trailing slash only to form the path shown in the toast. The copy
		 * itself uses the activity's own path field.
		 */
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/MCPESKIN/";
		String fileChk = path + "agent.png";
		File filec = new File(fileChk);

		public void onClick(View v) {
			// The toast appears before the copy, whatever its outcome.
			Toast.makeText(activity,
					activity.getString(R.string.patht) + fileChk, Toast.LENGTH_LONG).show();
			// Runs on the UI thread. The refresh after it disables Create once the file exists, or
			// leaves Create enabled if the copy failed and the partial file was removed.
			createExternalStoragePublicPicture();
			updateExternalStorageState();
		}
	}

	class DeleteClickListener implements OnClickListener {
		private final agent activity = agent.this;

		public void onClick(View v) {
			Toast.makeText(activity, activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
			deleteExternalStoragePublicPicture();
			updateExternalStorageState();
		}
	}
	class ScanCompletedListener implements OnScanCompletedListener {

		private final agent activity = agent.this;

		@Override
		public void onScanCompleted(String path, Uri uri) {
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}

	}

	/**
	 * Create is enabled only when storage is mounted writable and the file is missing.
	 * Delete is enabled only when it is mounted and the file exists. Both are off when storage is
	 * unmounted.
	 */
	void updateExternalStorageState() {
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable = false;
		if(Environment.MEDIA_MOUNTED.equals(state)) {
			mExternalStorageAvailable = true;
		} else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			mExternalStorageAvailable = false;
		} else {
			mExternalStorageAvailable = false;
		}
		// The file name must match the one used by create and delete, or the buttons stop
		// reflecting the real file.
		boolean fileExists = (new File(this.path, "agent.png")).exists();
		mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
		mDelete.setEnabled((mExternalStorageAvailable && fileExists));
	}

	void createExternalStoragePublicPicture() {
		File file = new File(this.path, "agent.png");

		try {
			// The return value is ignored. If the folder cannot be made, opening the output stream
			// throws an IOException, which is handled below.
			this.path.mkdirs();
			try (InputStream is = getResources().openRawResource(R.drawable.agent);
					OutputStream os = new FileOutputStream(file)) {
				// Copies in 4096-byte chunks and writes only the n bytes read each time. A
				// 10000-byte image goes out as 4096, 4096 and 1808 bytes.
				byte[] data = new byte[4096];
				int n;
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}

			// Reached only after both streams have closed, so the scanner sees the complete file.
			MediaScannerConnection.scanFile(this, new String[] { file
					.toString() }, null, new ScanCompletedListener());

		} catch (IOException e) {
			Log.w("ExternalStorage", "Error writing " + file, e);
			// Removes a partly written file so that the next state check re-enables Create rather
			// than Delete.
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture() {
		File file = new File(path, "agent.png");
		// The result is ignored. The state refresh that follows shows whether the file is actually
		// gone.
		file.delete();
	}
}
