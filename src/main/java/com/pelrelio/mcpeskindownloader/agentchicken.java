/*
 * Puts the bundled agent_chicken.png drawable into a MCPESKIN folder under external storage, or
 * removes it, through Create and Delete buttons. The buttons sit on a panel that is inflated and
 * added to the activity's layout. Both listeners follow their file operation with
 * updateExternalStorageState. That method gates the buttons on the mount state and on whether the
 * file exists, so the two buttons are never enabled together. A completed copy is handed to the
 * media scanner, whose callback only logs the result.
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

public class agentchicken extends Activity {

	Button mCreate,mDelete;
	View mRoot;
	ViewGroup mLayout;
	/**
	 * Shared target folder. It is assigned in onCreate before any listener or state check can run.
	 */
	File path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		// This call must come before setContentView, or the window rejects the feature request.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);
		mLayout = (ViewGroup) findViewById(R.id.layout);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and added to the container by hand below.
		mRoot = inflater.inflate(R.layout.tntgriefera, null);
		File storagePublicDirectory = Environment.getExternalStorageDirectory();
		String p = storagePublicDirectory + "/MCPESKIN";
		path = new File(p);
		mCreate = (Button) mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new CreateClickListener());
		mDelete = (Button) mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new DeleteClickListener());
		mLayout.addView(mRoot);
		// Sets the buttons from the current disk state, so Delete is already enabled if the file
		// survived an earlier session.
		updateExternalStorageState();
	}
	public void close(View v){
		// Ends this activity. The View argument is not used.
		finish();
	}
	class CreateClickListener implements OnClickListener {
		private final agentchicken activity = agentchicken.this;
		/**
		 * A separate string with a trailing slash that only feeds the toast text.
		 */
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/MCPESKIN/";
		String fileChk = path + "agent_chicken.png";
		File filec = new File(fileChk);

		public void onClick(View v) {
			// The message shows before the copy runs, regardless of result.
			Toast.makeText(activity,
					activity.getString(R.string.patht) + fileChk, Toast.LENGTH_LONG).show();
			createExternalStoragePublicPicture();
			updateExternalStorageState();
		}
	}

	class DeleteClickListener implements OnClickListener {
		private final agentchicken activity = agentchicken.this;

		public void onClick(View v) {
			Toast.makeText(activity, activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
			deleteExternalStoragePublicPicture();
			// Rereads the disk, so a failed delete leaves Delete enabled.
			updateExternalStorageState();
		}
	}
	class ScanCompletedListener implements OnScanCompletedListener {

		private final agentchicken activity = agentchicken.this;

		@Override
		public void onScanCompleted(String path, Uri uri) {
			// Callback for the scan requested after a copy. It logs the scanned path and the
			// returned uri.
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}

	}

	/**
	 * Create requires mounted storage (not read-only) and no file. Delete requires mounted
	 * storage and an existing file. Neither is enabled while unmounted.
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
		// This name must stay identical to the ones in the create and delete routines.
		boolean fileExists = (new File(this.path, "agent_chicken.png")).exists();
		mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
		mDelete.setEnabled((mExternalStorageAvailable && fileExists));
	}

	void createExternalStoragePublicPicture() {
		File file = new File(this.path, "agent_chicken.png");

		try {
			// A failure here is not checked. It surfaces as an IOException when the output stream
			// opens.
			this.path.mkdirs();
			try (InputStream is = getResources().openRawResource(R.drawable.agent_chicken);
					OutputStream os = new FileOutputStream(file)) {
				// A buffer of 4096 bytes. Each pass writes only the n bytes just read, so a
				// 5000-byte image is written as 4096 bytes and then 904 bytes.
				byte[] data = new byte[4096];
				int n;
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}

			// Skipped when any I/O step throws. Otherwise it runs after try-with-resources has
			// closed both streams.
			MediaScannerConnection.scanFile(this, new String[] { file
					.toString() }, null, new ScanCompletedListener());

		} catch (IOException e) {
			Log.w("ExternalStorage", "Error writing " + file, e);
			// Deletes whatever was partly written so that the next refresh treats the file as
			// missing.
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture() {
		File file = new File(path, "agent_chicken.png");
		file.delete();
	}
}
