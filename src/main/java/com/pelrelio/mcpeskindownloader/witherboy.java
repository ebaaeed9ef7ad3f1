/*
 * Copies a skin image bundled as a raw resource to MCPESKIN/wither_boy.png on external storage,
 * and can delete it again. onCreate sets up the screen and path, then calls
 * updateExternalStorageState, which enables Create or Delete from the mount state and whether the
 * file exists. Each click handler changes the file first and then refreshes the buttons, so the
 * buttons follow only the file on disk.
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

public class witherboy extends Activity
{
	
	Button mCreate;
	Button mDelete;
	ViewGroup mLayout;
	View mRoot;
	File path;

	protected void onCreate(Bundle savedInstanceState)
	{
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);

        // hide the title bar
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// requestFeature must run before any content is set, which is why the title bar is hidden
		// before setContentView; in the reverse order the window throws.
		setContentView(R.layout.sl);
		mLayout = (ViewGroup) findViewById(R.id.layout);

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		mRoot = inflater.inflate(R.layout.tntgriefera, null);
		path = new File(Environment.getExternalStorageDirectory() + "/MCPESKIN");
		mCreate = (Button) mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new WitherboyCreateClickListener());
		mDelete = (Button) mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new WitherboyDeleteClickListener());
		mLayout.addView(mRoot);
		// Runs last because it reads path, mCreate and mDelete, all assigned just above; called
		// earlier, it would hit null fields.
		updateExternalStorageState();
	}

	public void close(View v)
	{
		finish();
	}

	/**
	 * Read-only mounts count as unavailable. With storage available, exactly one of Create and
	 * Delete is enabled; otherwise both are off.
	 */
	void updateExternalStorageState()
	{
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable;
		if (Environment.MEDIA_MOUNTED.equals(state))
			mExternalStorageAvailable = true;
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
			mExternalStorageAvailable = false;
		else
			mExternalStorageAvailable = false;
		// The file check runs whatever the mount state; for example, a read-only mount with the
		// file present still gives false for both buttons.
		File outFile = new File(path, "wither_boy.png");
		boolean fileExist = outFile.exists();
		mCreate.setEnabled((mExternalStorageAvailable) && !fileExist);
		mDelete.setEnabled((mExternalStorageAvailable) && fileExist);
	}

	void createExternalStoragePublicPicture()
	{
		File file = new File(path, "wither_boy.png");
		try
		{
			path.mkdirs();
			try (InputStream is = getResources().openRawResource(R.drawable.wither_boy);
					OutputStream os = new FileOutputStream(file)) {
				byte[] data = new byte[4096];
				int n;
				// Only the n bytes just read are written, since the last chunk is usually short: a
				// 10,000-byte resource arrives as 4096, 4096 and 1808.
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}
			MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null,	new WitherboyScanCompletedListener());
		} catch (IOException e)
		{
			Log.w("ExternalStorage", "Error writing " + file, e);
			// Removing a partial file keeps updateExternalStorageState from treating a failed copy
			// as present, so Create stays enabled for a retry.
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture()
	{
		File file = new File(path, "wither_boy.png");
		// The boolean from delete is ignored; the caller's refresh rereads the disk, so a failed
		// delete just leaves Delete enabled.
		file.delete();
	}

	class WitherboyCreateClickListener implements View.OnClickListener
	{
		private final witherboy activity = witherboy.this;
		String path = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/MCPESKIN/";
		String fileChk = path + "wither_boy.png";
		File filec = new File(fileChk);

		public void onClick(View v)
		{
			// Shown before writing, so it appears even when the write fails.
			Toast.makeText(activity, activity.getString(R.string.patht)
					+ fileChk, Toast.LENGTH_LONG).show();
			activity.createExternalStoragePublicPicture();
			activity.updateExternalStorageState();
		}
	}

	class WitherboyDeleteClickListener implements View.OnClickListener
	{
		private final witherboy activity = witherboy.this;

		public void onClick(View v)
		{
			Toast.makeText(activity,
					activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
			activity.deleteExternalStoragePublicPicture();
			activity.updateExternalStorageState();
		}
	}

	class WitherboyScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
	{
		private final witherboy activity = witherboy.this;

		public void onScanCompleted(String path, Uri uri)
		{
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}
	}
}
