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

/**
 * Offers one skin, dragon.png, as a file in the MCPESKIN folder on external storage, with one
 * button to write it there and one to remove it.
 */
public class dragon extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; requesting one afterwards
		// throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);

		mLayout = (ViewGroup) findViewById(R.id.layout);
		// Inflated without a parent, then attached to mLayout below once its buttons are wired.
		mRoot = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.tntgriefera, null);
		String backPath = Environment.getExternalStorageDirectory()+"/MCPESKIN";
		path = new File(backPath);

		mCreate = (Button) mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new DragonCreateListener());

		mDelete = (Button) mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new DragonDeleteListener());

		mLayout.addView(mRoot);

		// Runs last because it reads path, mCreate and mDelete, all assigned above.
		updateExternalStorageState();
	     
	}
	/**
	 * The public (View) signature is the form an android:onClick layout attribute needs.
	 */
	public void close(View v){ finish(); }
	/**
	 * Create is enabled only when storage is mounted read-write and the skin is
	 * absent. Delete is enabled only when storage is mounted and the skin is present. Unmounted
	 * storage disables both.
	 */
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
	        // Something else is wrong; the media can neither be read nor written
	        mExternalStorageAvailable = false;
	    }
	    boolean fileExists = (new File(path,"dragon.png")).exists();
	    mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
	    mDelete.setEnabled(mExternalStorageAvailable && fileExists);
	} 
	/**
	 * Failures are only logged; callers re-read the file state afterwards, so the buttons still
	 * match the disk.
	 */
	void createExternalStoragePublicPicture() {
	    // The skin is placed in the MCPESKIN folder on external storage.
	    File file = new File(path,"dragon.png");
	    try {
	        // Make sure the skin directory exists.
	    	path.mkdirs();
	        // Very simple code to copy a picture from the application's
	        // resource into the external file.  Note that this code does
	        // no error checking, and copies the picture in
	        // chunks.
	        try (InputStream is = getResources().openRawResource(R.drawable.dragon);
	        		OutputStream os = new FileOutputStream(file)) {
	        	byte[] data = new byte[4096];
	        	int n;
	        	while ((n = is.read(data)) != -1) {
	        		os.write(data, 0, n);
	        	}
	        }
	        // Tell the media scanner about the new file so that it is
	        // immediately available to the user.
	        MediaScannerConnection.scanFile(this,
	                new String[] { file.toString() }, null,
	                new DragonScanListener());
	    } catch (IOException e) {
	        // Unable to create file, likely because external storage is
	        // not currently mounted.
	        Log.w("ExternalStorage", "Error writing " + file, e);
	        file.delete();
	    }
	}
	/**
	 * The result of delete() is ignored; the listener refreshes the buttons from the file's actual
	 * presence.
	 */
	void deleteExternalStoragePublicPicture() {
		// Delete the skin from the MCPESKIN folder.  If external
		// storage is not currently mounted this will fail.
		File file = new File(path,"dragon.png");
		file.delete();
	}
	class DragonCreateListener implements View.OnClickListener {
		private final dragon activity;
		String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/MCPESKIN/";
		/**
		 * This is the file the activity writes. With a storage root of /storage/emulated/0 it is
		 * /storage/emulated/0/MCPESKIN/dragon.png.
		 */
		String fileChk = path+"dragon.png";
		File filec = new File (fileChk);
		public DragonCreateListener() {
			activity = dragon.this;
		}
		@Override
		public void onClick(View v) {
			// The path toast is shown before the copy runs, so it appears even when the write
			// fails.
			Toast.makeText(activity, activity.getString(R.string.patht)+fileChk, Toast.LENGTH_LONG).show();
			activity.createExternalStoragePublicPicture();
			// Refreshing after the copy turns Create off and Delete on once the file exists.
			activity.updateExternalStorageState();
		}
	}
	class DragonDeleteListener implements View.OnClickListener {
		private final dragon activity;
		public DragonDeleteListener() {
			activity = dragon.this;
		}
		@Override
		public void onClick(View v) {
			Toast.makeText(activity, activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
			activity.deleteExternalStoragePublicPicture();
			activity.updateExternalStorageState();
		}
	}
	/**
	 * Only logs the scanned path and the content URI the scanner reports.
	 */
	class DragonScanListener implements MediaScannerConnection.OnScanCompletedListener {
		private final dragon activity;
		public DragonScanListener() {
			activity = dragon.this;
		}
		@Override
		public void onScanCompleted(String path, Uri uri) {
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}
	}
	Button mCreate, mDelete;
	ViewGroup mLayout;
	View mRoot;
	File path;
}
