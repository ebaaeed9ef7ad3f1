/*
 * Installs the bundled cute_boy drawable as a PNG file under MCPESKIN on external storage, or
 * removes it. onCreate inflates the shared button layout into the screen, attaches click listeners
 * and sets the initial button state. A Create click copies the resource byte for byte and then
 * asks the media scanner to index the file. A Delete click removes it. Both listeners finish by
 * calling updateExternalStorageState, which enables Create only while the file is absent and
 * Delete only while it is present, and neither unless storage is mounted writable.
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

public class cuteboy extends Activity { 
	
	Button mCreate;
	Button mDelete;
	ViewGroup mLayout;
	View mRoot;
	/**
	 * The target folder, built once in onCreate and read by every file operation and state check
	 * in the activity.
	 */
	File path;

	
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	LogCatBroadcaster.start(this);
    	super.onCreate(savedInstanceState);          
		// This call has to come before setContentView, because the platform rejects feature
		// requests once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);
		mLayout = (ViewGroup) findViewById(R.id.layout);
		// No parent is passed, so this view is detached until the addView call further down puts
		// it inside mLayout.
		mRoot = ((LayoutInflater)getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tntgriefera, null);
		String pat = Environment.getExternalStorageDirectory()+"/MCPESKIN";
		path = new File(pat);
		// The buttons are looked up inside mRoot because they belong to the inflated layout, not
		// to the sl content view.
		mCreate = (Button)mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new CuteboyCreateClickListener());
		mDelete = (Button)mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new CuteboyDeleteClickListener());
		mLayout.addView(mRoot);
	        
		// This is the first call that touches the buttons, so it has to stay after both
		// assignments above.
		updateExternalStorageState();
    }
	    
	/**
	 * Matches the public void method(View) shape that android:onClick handlers in layout XML must
	 * have.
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
	    	boolean exists = (new File(path, "cute_boy.png")).exists();	    	 
	    	// Create stays enabled only while the file is missing, so a second copy cannot be
	    	// started over an existing file through the UI.
	    	mCreate.setEnabled(mExternalStorageAvailable && !exists);
	    	mDelete.setEnabled(mExternalStorageAvailable && exists);
	}
	        
     class CuteboyCreateClickListener implements Button.OnClickListener { 
    	 private final cuteboy activity = cuteboy.this;
    	 String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";	    				
    	 String fileChk = path+"cute_boy.png";    				
    	 File filec = new File(fileChk);
    	 
		public void onClick(View v){
			// The toast shows the patht string followed by the full target path before any write
			// happens.
			Toast.makeText(activity, activity.getString(R.string.patht)+fileChk, Toast.LENGTH_LONG).show();
	    		activity.createExternalStoragePublicPicture();
	    		activity.updateExternalStorageState();
		 }
 	}
     
     class CuteboyDeleteClickListener implements Button.OnClickListener { 
    	 private final cuteboy activity = cuteboy.this;
    	public void onClick(View v){
    		Toast.makeText(activity, activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
    		activity.deleteExternalStoragePublicPicture();
    		activity.updateExternalStorageState();
    	}
     }
     
	
	void createExternalStoragePublicPicture() {
		File file = new File(path, "cute_boy.png");
		try {
	        	// If this fails, no exception is raised here; the stream constructor below throws
	        	// instead, so the failure ends in the catch block.
	        	path.mkdirs();
	        	try (InputStream is = getResources().openRawResource(R.drawable.cute_boy);
	        			OutputStream os = new FileOutputStream(file)) {
	        		byte[] data = new byte[4096];
	        		int n;
	        		// Reads return up to 4096 bytes; only the first n are written, so a short last
	        		// read such as 300 bytes writes exactly 300.
	        		while ((n = is.read(data)) != -1) {
	        			os.write(data, 0, n);
	        		}
	        	}
	        	// The scan is requested only after both streams have been closed, so the media
	        	// store indexes the full file.
	        	MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null,
	        			new CuteboyScanCompletedListener());
		} catch (IOException e) {
	        	Log.w("ExternalStorage", "Error writing " + file, e);
	        	// Deletes the incomplete output, so the state check afterwards treats the copy as
	        	// never made.
	        	file.delete();
		}
	}
    void deleteExternalStoragePublicPicture() {
        // Deleting a file that does not exist just returns false, which is ignored here.
        File file = new File(path, "cute_boy.png");    
        file.delete();
    }
    
     class CuteboyScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    	private final cuteboy activity = cuteboy.this;
    	public void onScanCompleted(String path, Uri uri) {	
    		// The path and uri come from the scanner; a null uri means the file could not be
    		// scanned.
    		Log.i("ExternalStorage", "Scanned " + path + ":");	
    		Log.i("ExternalStorage", "-> uri=" + uri);	
    	}	
     }

}
