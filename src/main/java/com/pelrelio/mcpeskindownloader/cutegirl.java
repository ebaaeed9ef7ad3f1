/*
 * Provides the cute_girl image as a PNG file in a MCPESKIN folder on external storage, with
 * buttons to create and delete it. onCreate sets up a title-less window, inflates the shared
 * button layout into it, and wires both buttons before the first state refresh. Creating streams
 * the raw drawable bytes into the file and then notifies the media scanner. Deleting removes the
 * file. After either action, updateExternalStorageState re-reads the mount state and whether the
 * file exists, and enables the buttons to match.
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

public class cutegirl extends Activity { 
	
	Button mCreate;
	Button mDelete;
	ViewGroup mLayout;
	View mRoot;
	/**
	 * Shared by updateExternalStorageState and the create and delete methods; it is null until
	 * onCreate sets it.
	 */
	File path;


    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	LogCatBroadcaster.start(this);
    	super.onCreate(savedInstanceState);          
		// Feature requests are refused once content has been set, so this must stay above
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);
		mLayout = (ViewGroup) findViewById(R.id.layout);
		// Inflated without a parent and added to mLayout later; until then it is not part of the
		// window.
		mRoot = ((LayoutInflater)getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tntgriefera, null);
		String pat = Environment.getExternalStorageDirectory()+"/MCPESKIN";
		path = new File(pat);
		mCreate = (Button)mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new CutegirlCreateClickListener());
		mDelete = (Button)mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new CutegirlDeleteClickListener());
		mLayout.addView(mRoot);
	        
		// Needs mCreate and mDelete to be set already, or setEnabled would fail with a
		// NullPointerException.
		updateExternalStorageState();
    }
  
	/**
	 * Has the public single-View signature that Android needs for a method referenced by
	 * android:onClick in layout XML.
	 */
	public void close(View v){
		finish();
	}
		   
	void updateExternalStorageState() {
	    String state = Environment.getExternalStorageState();
	    boolean mExternalStorageAvailable = false;
	    // A read-only mount counts as unavailable here.
	    if (Environment.MEDIA_MOUNTED.equals(state)) {
	    	mExternalStorageAvailable = true;
	    } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	    	mExternalStorageAvailable = false;
	    } else {
	    	mExternalStorageAvailable = false;
	    }
	    	// Checked every time, so a file added or removed outside the app is picked up at the
	    	// next refresh.
	    	boolean exists = (new File(path, "cute_girl.png")).exists();	    	 
	    	mCreate.setEnabled(mExternalStorageAvailable && !exists);
	    	mDelete.setEnabled(mExternalStorageAvailable && exists);
	}
	        
     class CutegirlCreateClickListener implements Button.OnClickListener { 
    	 private final cutegirl activity = cutegirl.this;
    	 String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";	    				
    	 /**
    	  * Spells out the same location as the activity's path with the file name, for the toast
    	  * message only.
    	  */
    	 String fileChk = path+"cute_girl.png";    				
    	 File filec = new File(fileChk);
    	 
		public void onClick(View v){
			// The refresh after the copy, not the toast, tells whether the file was really
			// written.
			Toast.makeText(activity, activity.getString(R.string.patht)+fileChk, Toast.LENGTH_LONG).show();
	    		activity.createExternalStoragePublicPicture();
	    		activity.updateExternalStorageState();
		 }
 	}
     
     class CutegirlDeleteClickListener implements Button.OnClickListener { 
    	 private final cutegirl activity = cutegirl.this;
	 public void onClick(View v){
		Toast.makeText(activity, activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
		activity.deleteExternalStoragePublicPicture();
		activity.updateExternalStorageState();
	    }
     }
     
	
	void createExternalStoragePublicPicture() {
		File file = new File(path, "cute_girl.png");
		try {
	        	// Its boolean result is not checked; a missing folder surfaces as a
	        	// FileNotFoundException from FileOutputStream and goes to the catch.
	        	path.mkdirs();
	        	try (InputStream is = getResources().openRawResource(R.drawable.cute_girl);
	        			OutputStream os = new FileOutputStream(file)) {
	        		byte[] data = new byte[4096];
	        		int n;
	        		// Writes only the n bytes each read delivered; for a 5000-byte resource that
	        		// is 4096 and then 904, before read returns -1.
	        		while ((n = is.read(data)) != -1) {
	        			os.write(data, 0, n);
	        		}
	        	}
	        	// By this point try-with-resources has closed and flushed the output, so the
	        	// scanner reads the finished PNG.
	        	MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null,
	        			new CutegirlScanCompletedListener());
		} catch (IOException e) {
	        	Log.w("ExternalStorage", "Error writing " + file, e);
	        	// Clears a half-written file so Create is offered again instead of Delete.
	        	file.delete();
		}
	}
    void deleteExternalStoragePublicPicture() {
        File file = new File(path, "cute_girl.png");    
        // The delete result is ignored; updateExternalStorageState, called right after by the
        // listener, shows whether the file is gone.
        file.delete();
    }
    
     class CutegirlScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {	
    	 private final cutegirl activity = cutegirl.this;
        public void onScanCompleted(String path, Uri uri) {	
            // Logging only; the scanner delivers a null uri when the scan did not succeed.
            Log.i("ExternalStorage", "Scanned " + path + ":");	
            Log.i("ExternalStorage", "-> uri=" + uri);	
        }	
     }

}
