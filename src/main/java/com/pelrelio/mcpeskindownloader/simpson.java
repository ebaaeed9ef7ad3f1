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
 * One screen for a single skin. It copies the bundled simpson drawable into MCPESKIN on external
 * storage, or deletes that copy.
 */
public class simpson extends Activity {
	
	
	ViewGroup mLayout;
	View mRoot;
	Button mCreate;
	Button mDelete;
	File path;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		
		super.onCreate(savedInstanceState);
		// This must come before setContentView, or Android throws when the window feature is
		// requested after content is added.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);
	        
		
		mLayout = (ViewGroup) findViewById(R.id.layout);
	    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With no parent, the root's XML layout parameters are ignored and addView below supplies
		// defaults.
		mRoot = inflater.inflate(R.layout.tntgriefera, null);
		path = new File(Environment.getExternalStorageDirectory() +"/MCPESKIN");
		
		
	    // The buttons are looked up in mRoot because it is not attached to the window until
	    // addView.
	    mCreate = (Button) mRoot.findViewById(R.id.create);
	    mCreate.setOnClickListener(new CreateClickListener());

	    mDelete = (Button) mRoot.findViewById(R.id.delete);
	    mDelete.setOnClickListener(new DeleteClickListener());

	    mLayout.addView(mRoot);
	    // This runs last because it dereferences mCreate and mDelete.
	    updateExternalStorageState();
	    
	}
	
	public void close(View v) {
	    	finish();
	    }
	
	/**
	 * At most one button is enabled: Create when media is mounted writable and the file
	 * is absent, Delete when present. Unmounted media disables both.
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
	        // Something else is wrong. It may be one of many other states, but all we need
	        //  to know is we can neither read nor write
	        mExternalStorageAvailable = false;
	    }

	    // This file name must match create, delete and CreateClickListener.
	    File file = new File(path, "simpson.png");
	    boolean fileExists = file.exists();
	    
	    mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
	    mDelete.setEnabled(mExternalStorageAvailable && fileExists);
	   
	}
	
	void createExternalStoragePublicPicture() {
	    // Copy the skin into the MCPESKIN folder on external storage.
	    
	    File file = new File(path, "simpson.png");
	    // An IOException is only logged, and the caller's refresh then leaves the buttons
	    // reflecting the real file.
	    try {
	    	path.mkdirs();
	        // Very simple code to copy a picture from the application's
	        // resource into the external file.  Note that this code does
	        // no error checking, and copies the picture in
	        // chunks.  Note that if external storage is
	        // not currently mounted this will silently fail.
	    	
	        try (InputStream is = getResources().openRawResource(R.drawable.simpson);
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
	                new ScanCompletedListener());
	    } catch (IOException e) {
	        // Unable to create file, likely because external storage is
	        // not currently mounted.
	        Log.w("ExternalStorage", "Error writing " + file, e);
	        file.delete();
	    }
	}
	
	class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
		@Override
		public void onScanCompleted(String path, Uri uri) {
		    // Here path is the scanned file, shadowing the field, and uri is null if the scan
		    // failed.
		    Log.i("ExternalStorage", "Scanned " + path + ":");
		    Log.i("ExternalStorage", "-> uri=" + uri);
		}
	}
	
	class CreateClickListener implements View.OnClickListener {
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";
		String fileChk =  path + "simpson.png";
		File filec = new File(fileChk);
		
				private final simpson activity = simpson.this;
		
	        @Override
	        public void onClick(View v) {
	        	  // The toast shows before the copy runs, whatever its outcome.
	        	  Toast.makeText(activity, activity.getString(R.string.patht) + fileChk , Toast.LENGTH_LONG).show();
	              activity.createExternalStoragePublicPicture();
	              activity.updateExternalStorageState();
	             
	        }
	}

	void deleteExternalStoragePublicPicture() {
	    // Delete the skin from the MCPESKIN folder.  If external
	    // storage is not currently mounted this will fail.
	    
	    File file = new File(path, "simpson.png");
	    // The boolean result is ignored, and the following refresh shows whether the file is gone.
	    file.delete();
	}
	
	class DeleteClickListener implements View.OnClickListener {
		private final simpson activity = simpson.this;
		
	        @Override
	        public void onClick(View v) {
	        	Toast.makeText(activity, activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
	        	activity.deleteExternalStoragePublicPicture();
	            activity.updateExternalStorageState();
	        }
	}
	
}
