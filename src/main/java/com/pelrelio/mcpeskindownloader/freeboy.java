/*
 * Shows the sl layout with the inflated tntgriefera panel and keeps one bundled image in step with
 * a file in the MCPESKIN folder. onCreate resolves the folder into path, wires both listeners and
 * calls updateExternalStorageState once. Each click does its file work and then calls that method
 * again, so the button states follow the disk after every action. Create, delete and the existence
 * check share path, while the create listener keeps its own string only for the toast.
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

/**
 * Copies the bundled freeboy skin image to MCPESKIN/free_boy.png on external storage. Create and Delete
 * are enabled according to the mount state and the file's presence.
 */
public class freeboy extends Activity {

	Button mCreate,mDelete;
	View mRoot;
	ViewGroup mLayout;
	/**
	 * The MCPESKIN folder, set once in onCreate. Create, delete and the existence check each
	 * append the same file name to it, so changing it moves all three together.
	 */
	File path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		// Has to precede setContentView, which locks window features.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);
		mLayout = (ViewGroup) findViewById(R.id.layout);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, then added to mLayout below.
		mRoot = inflater.inflate(R.layout.tntgriefera, null);
		File storagePublicDirectory = Environment.getExternalStorageDirectory();
		String p = storagePublicDirectory + "/MCPESKIN";
		path = new File(p);
		// The buttons live in the inflated panel, so they are looked up in mRoot rather than in
		// the activity's content view.
		mCreate = (Button) mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new CreateClickListener());
		mDelete = (Button) mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new DeleteClickListener());
		mLayout.addView(mRoot);
		// Buttons start from actual disk state, because the file may already exist.
		updateExternalStorageState();
	}
	public void close(View v){
		finish();
	}
	class CreateClickListener implements OnClickListener {
		private final freeboy activity = freeboy.this;
		/**
		 * With storage root /sdcard, fileChk is /sdcard/MCPESKIN/free_boy.png. It is only shown in the
		 * toast.
		 */
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/MCPESKIN/";
		/**
		 * Inside this listener, path means this String field, which hides the activity's File
		 * path. The trailing slash lets the name be appended directly.
		 */
		String fileChk = path + "free_boy.png";
		File filec = new File(fileChk);

		public void onClick(View v) {
			// The message is shown before the copy, whether or not it succeeds.
			Toast.makeText(activity,
					activity.getString(R.string.patht) + fileChk, Toast.LENGTH_LONG).show();
			createExternalStoragePublicPicture();
			// Refreshing afterwards disables Create once the file is present.
			updateExternalStorageState();
		}
	}

	class DeleteClickListener implements OnClickListener {
		private final freeboy activity = freeboy.this;

		public void onClick(View v) {
			Toast.makeText(activity, activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
			deleteExternalStoragePublicPicture();
			updateExternalStorageState();
		}
	}
	class ScanCompletedListener implements OnScanCompletedListener {

		private final freeboy activity = freeboy.this;

		@Override
		public void onScanCompleted(String path, Uri uri) {
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}

	}

	/**
	 * Create needs mounted storage (not read-only) and a missing file. Delete needs mounted
	 * storage and an existing file. Both are off otherwise.
	 */
	void updateExternalStorageState() {
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable = false;
		// Only a fully mounted volume counts. Read-only and every other state, such as removed or
		// unmounted, leave the flag false.
		if(Environment.MEDIA_MOUNTED.equals(state)) {
			mExternalStorageAvailable = true;
		} else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			mExternalStorageAvailable = false;
		} else {
			mExternalStorageAvailable = false;
		}
		// Must match the file name used in create and delete.
		boolean fileExists = (new File(this.path, "free_boy.png")).exists();
		// Example: mounted with no file gives Create on and Delete off, and mounted with the file
		// gives the reverse. Any other state turns both off.
		mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
		mDelete.setEnabled((mExternalStorageAvailable && fileExists));
	}

	void createExternalStoragePublicPicture() {
		File file = new File(this.path, "free_boy.png");

		try {
			// Ensures the folder exists so the stream can open. A failure surfaces only as a
			// logged IOException.
			this.path.mkdirs();
			// Both streams close when the block ends, even after an exception, and before the scan
			// is requested. An existing file at this path would be truncated and overwritten.
			try (InputStream is = getResources().openRawResource(R.drawable.free_boy);
					OutputStream os = new FileOutputStream(file)) {
				// read fills at most 4096 bytes and returns the count, or -1 at the end. Writing
				// only n bytes keeps the last short chunk exact, so a 10000-byte image goes out as
				// 4096, 4096 and 1808.
				byte[] data = new byte[4096];
				int n;
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}

			// Triggers media indexing of the file. The listener only logs.
			MediaScannerConnection.scanFile(this, new String[] { file
					.toString() }, null, new ScanCompletedListener());

		} catch (IOException e) {
			Log.w("ExternalStorage", "Error writing " + file, e);
			// Removes any partial file, so the following refresh sees no file and leaves Create
			// enabled for a retry.
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture() {
		File file = new File(path, "free_boy.png");
		// The delete result is ignored. The following refresh keeps Delete enabled if the file
		// remains.
		file.delete();
	}
}
