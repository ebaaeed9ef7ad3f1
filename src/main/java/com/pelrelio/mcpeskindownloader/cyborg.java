/*
 * Saves the bundled cyborg drawable as cyborg.png inside a MCPESKIN folder on external storage,
 * and can remove it again. onCreate puts the inflated button layout into the screen, assigns the
 * click listeners and sets the first button state. The Create listener copies the resource and
 * refreshes, and the Delete listener removes the file and refreshes. updateExternalStorageState is
 * therefore the single place that decides which button is usable. A successful write is followed
 * by a media scan, and the scan callback only writes to the log.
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

public class cyborg extends Activity { 
	
	Button mCreate;
	Button mDelete;
	ViewGroup mLayout;
	View mRoot;
	/**
	 * Holds the folder for the image; assigned only in onCreate and then used by update, create
	 * and delete.
	 */
	File path;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	LogCatBroadcaster.start(this);
    	super.onCreate(savedInstanceState);          
		// Must come before setContentView, since Android throws when a window feature is requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);
		mLayout = (ViewGroup) findViewById(R.id.layout);
		// The null parent leaves this view detached until mLayout.addView attaches it a few lines
		// later.
		mRoot = ((LayoutInflater)getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tntgriefera, null);
		String pat = Environment.getExternalStorageDirectory()+"/MCPESKIN";
		path = new File(pat);
		mCreate = (Button)mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new CyborgCreateClickListener());
		mDelete = (Button)mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new CyborgDeleteClickListener());
		mLayout.addView(mRoot);
		// Placed after both button lookups, because it enables and disables those buttons.
		updateExternalStorageState();
    }
	
	/**
	 * Its public (View) signature is what an android:onClick attribute in layout XML requires.
	 */
	public void close(View v){
		finish();
	}
		   
	void updateExternalStorageState() {
	    String state = Environment.getExternalStorageState();
	    boolean mExternalStorageAvailable = false;
	    if (Environment.MEDIA_MOUNTED.equals(state)) {
	    	mExternalStorageAvailable = true;
	    } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	    	mExternalStorageAvailable = false;
	    } else {
	    	mExternalStorageAvailable = false;
	    }
	    	// When mounted writable, Create is enabled if the file is absent and
	    	// Delete if it is present; neither is enabled if storage is unmounted.
	    	boolean exists = (new File(path, "cyborg.png")).exists();	    	 
	    	mCreate.setEnabled(mExternalStorageAvailable && !exists);
	    	mDelete.setEnabled(mExternalStorageAvailable && exists);
	}
	        
     class CyborgCreateClickListener implements Button.OnClickListener { 
    	 private final cyborg activity = cyborg.this;
    	 String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";	    				
    	 /**
    	  * Names the same file the activity's path and name refer to; it feeds only the toast
    	  * text.
    	  */
    	 String fileChk = path+"cyborg.png";    				
    	 File filec = new File(fileChk);
    	 
		public void onClick(View v){
			// The message is shown before the copy runs; the refresh that follows reflects what
			// actually happened on disk.
			Toast.makeText(activity, activity.getString(R.string.patht)+fileChk, Toast.LENGTH_LONG).show();
	    		activity.createExternalStoragePublicPicture();
	    		activity.updateExternalStorageState();
		 }
 	}
     
     class CyborgDeleteClickListener implements Button.OnClickListener { 
    	 private final cyborg activity = cyborg.this;
    	public void onClick(View v){
    		Toast.makeText(activity, activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
    		activity.deleteExternalStoragePublicPicture();
    		activity.updateExternalStorageState();
    	}
     }
     
	
	void createExternalStoragePublicPicture() {
		File file = new File(path, "cyborg.png");
		try {
	        	// The result is not checked; if the folder is missing afterwards, opening the
	        	// output stream throws and the catch handles it.
	        	path.mkdirs();
	        	try (InputStream is = getResources().openRawResource(R.drawable.cyborg);
	        			OutputStream os = new FileOutputStream(file)) {
	        		byte[] data = new byte[4096];
	        		int n;
	        		// Loops until read returns -1; a 9000-byte resource arrives as 4096, 4096 and
	        		// 808 bytes, and each write uses exactly n bytes.
	        		while ((n = is.read(data)) != -1) {
	        			os.write(data, 0, n);
	        		}
	        	}
	        	// The resources are closed by now, so the file is complete when the scanner reads
	        	// it; null MIME types let the scanner infer the type from the extension.
	        	MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null,
	        			new CyborgScanCompletedListener());
		} catch (IOException e) {
	        	Log.w("ExternalStorage", "Error writing " + file, e);
	        	// Drops the partial file so the following refresh treats the image as absent.
	        	file.delete();
		}
	}
    void deleteExternalStoragePublicPicture() {
        File file = new File(path, "cyborg.png");    
        // The return value is ignored; a missing file just yields false.
        file.delete();
    }
    
     class CyborgScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    	private final cyborg activity = cyborg.this;
    	public void onScanCompleted(String path, Uri uri) {	
    		// A null uri here means the scanner could not process the file.
    		Log.i("ExternalStorage", "Scanned " + path + ":");	
    		Log.i("ExternalStorage", "-> uri=" + uri);	
    	}	
     }

}
