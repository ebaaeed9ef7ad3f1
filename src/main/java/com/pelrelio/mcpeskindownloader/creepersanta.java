/*
 * Copies one PNG image bundled as a drawable resource into a MCPESKIN folder on external storage,
 * and lets the user delete that copy again. onCreate builds the screen, connects a Create and a
 * Delete button, then sets their enabled state. Each click does its file work and then calls
 * updateExternalStorageState again. That method enables the buttons from two facts: whether the
 * storage is writable and whether the file exists. After a successful write, the media scanner is
 * told about the new file, and its callback only logs the result.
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

public class creepersanta extends Activity { 
	
	Button mCreate;
	Button mDelete;
	ViewGroup mLayout;
	View mRoot;
	/**
	 * The folder shared by update, create and delete; it is assigned only in onCreate, so those
	 * methods rely on onCreate having run.
	 */
	File path;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	LogCatBroadcaster.start(this);
    	super.onCreate(savedInstanceState);          
		// Window features must be requested before setContentView, and Android throws if the order
		// is reversed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);
		mLayout = (ViewGroup) findViewById(R.id.layout);
		// Inflated with no parent; it shows on screen only once mLayout.addView attaches it below.
		mRoot = ((LayoutInflater)getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tntgriefera, null);
		String pat = Environment.getExternalStorageDirectory()+"/MCPESKIN";
		path = new File(pat);
		mCreate = (Button)mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new CreepersantaCreateClickListener());
		mDelete = (Button)mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new CreepersantaDeleteClickListener());
		mLayout.addView(mRoot);
		// Must run last, because it calls setEnabled on mCreate and mDelete, which stay null until
		// the lookups above.
		updateExternalStorageState();
    }
	
	/**
	 * The public method taking a View is the form Android requires for a handler named by
	 * android:onClick in layout XML.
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
	    	// While storage is mounted writable, exactly one button is enabled; otherwise
	    	// neither is.
	    	boolean exists = (new File(path, "creeper_santa.png")).exists();	    	 
	    	mCreate.setEnabled(mExternalStorageAvailable && !exists);
	    	mDelete.setEnabled(mExternalStorageAvailable && exists);
	}
	        
     class CreepersantaCreateClickListener implements Button.OnClickListener { 
    	 private final creepersanta activity = creepersanta.this;
    	 String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";	    				
    	 /**
    	  * Points at the same file as the activity's path plus the name, with the separator
    	  * written out; it is used only for the toast text.
    	  */
    	 String fileChk = path+"creeper_santa.png";    				
    	 File filec = new File(fileChk);
    	 
		public void onClick(View v){
			// The toast appears before the copy runs, and the refresh afterwards reads the real
			// disk state, so the buttons reflect success or failure.
			Toast.makeText(activity, activity.getString(R.string.patht)+fileChk, Toast.LENGTH_LONG).show();
	    		activity.createExternalStoragePublicPicture();
	    		activity.updateExternalStorageState();
		 }
 	}
     
     class CreepersantaDeleteClickListener implements Button.OnClickListener { 
    	 private final creepersanta activity = creepersanta.this;
    	public void onClick(View v){
    		Toast.makeText(activity, activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
    		activity.deleteExternalStoragePublicPicture();
    		activity.updateExternalStorageState();
    	}
     }
     
	
	void createExternalStoragePublicPicture() {
		File file = new File(path, "creeper_santa.png");
		try {
	        	// The result is ignored; if the folder cannot be made, the FileOutputStream below
	        	// throws FileNotFoundException, which the catch handles.
	        	path.mkdirs();
	        	try (InputStream is = getResources().openRawResource(R.drawable.creeper_santa);
	        			OutputStream os = new FileOutputStream(file)) {
	        		byte[] data = new byte[4096];
	        		int n;
	        		// Copies in chunks of up to 4096 bytes; a 10000-byte resource is read as 4096,
	        		// 4096 and 1808 bytes, then read returns -1 and the loop stops.
	        		while ((n = is.read(data)) != -1) {
	        			os.write(data, 0, n);
	        		}
	        	}
	        	// The streams are already closed by try-with-resources here, so the scanner sees
	        	// the complete file; null MIME types let it infer the type from the extension.
	        	MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null,
	        			new CreepersantaScanCompletedListener());
		} catch (IOException e) {
	        	Log.w("ExternalStorage", "Error writing " + file, e);
	        	// Removes any partial file so the next refresh sees no file and re-enables Create.
	        	file.delete();
		}
	}
    void deleteExternalStoragePublicPicture() {
        File file = new File(path, "creeper_santa.png");    
        // Returns false, which is ignored, when the file is missing; the caller's refresh shows
        // the true state.
        file.delete();
    }
    
     class CreepersantaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    	private final creepersanta activity = creepersanta.this;
    	public void onScanCompleted(String path, Uri uri) {	
    		// The platform passes a null uri when the scan failed, so this log is the only place a
    		// failed scan shows up.
    		Log.i("ExternalStorage", "Scanned " + path + ":");	
    		Log.i("ExternalStorage", "-> uri=" + uri);	
    	}	
     }

}
