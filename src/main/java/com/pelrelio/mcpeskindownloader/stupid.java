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
 * Copies the bundled skin stupid.png into the MCPESKIN folder on external storage and deletes it
 * again; the two buttons mirror whether that file exists.
 */
public class stupid extends Activity {

    /**
     * Set in onCreate; the update, create and delete methods all look for the same file name
     * inside this folder.
     */
    File path; // store reference file
    
    ViewGroup mLayout; // parent view
    Button mCreate;
    Button mDelete;
    View mRoot;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	LogCatBroadcaster.start(this);
        super.onCreate(savedInstanceState);
       
        // Must come before setContentView, or Android throws because content was already added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sl);

        mLayout = (ViewGroup) findViewById(R.id.layout);
        LayoutInflater layoutInflater = (LayoutInflater) 
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no parent given, the layout_ attributes on this layout's root are ignored; addView
        // below gives it default layout parameters.
        mRoot = layoutInflater.inflate(R.layout.tntgriefera, null);

        // Path for store
        path = new File(Environment.getExternalStorageDirectory() + "/MCPESKIN");

        // Initial create and delete Button and assign onClick event
        mCreate = (Button) mRoot.findViewById(R.id.create);
        mCreate.setOnClickListener(new CreateClickListener());

        mDelete = (Button) mRoot.findViewById(R.id.delete);
        mDelete.setOnClickListener(new DeleteClickListener());

        mLayout.addView(mRoot);

        // Check external storage state and set Button state.
        updateExternalStorageState();
    }
    public void close (View view){
	finish();	
    }
    // Target click create Button
    class CreateClickListener implements View.OnClickListener {
    	/**
    	 * In this class the String field path hides the activity's File path. For a storage root
    	 * of /storage/emulated/0, fileChk is /storage/emulated/0/MCPESKIN/stupid.png.
    	 */
    	private final stupid activity = stupid.this; 
    	
    /*////////////////////////////////
    * //////////////////////////
    * Location and name of skin
    * //////////////////////////
    * ////////////////////////////////
    * 
    * path : Path to save skins
    * fileChk : File name
    * /////////////////////////////////
    * 
    */
   		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";
   		
    
    // change Path and file name
		String fileChk = path + "stupid.png";
		
		
		File filec = new File(fileChk);
    	public CreateClickListener(){
    		
    	}
		
		@Override
		public void onClick(View v) {
			// Shown before the copy, whether or not the copy succeeds.
			Toast.makeText(activity, activity.getString(R.string.patht) + fileChk , Toast.LENGTH_LONG).show();
	        createExternalStoragePublicPicture();
	        // Must follow the copy so the buttons reflect the file now on disk.
	        updateExternalStorageState();
			
		}
        
    }
    // Target click delete Button
    class DeleteClickListener implements View.OnClickListener {
    	private final stupid activity = stupid.this;
        @Override
        public void onClick(View v) {
        	// The delete result is not checked; the refresh below reads the disk again instead.
        	Toast.makeText(activity, activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
            deleteExternalStoragePublicPicture();
            updateExternalStorageState();
        }
    }

    // Update state of Button, available to use or not.
    void updateExternalStorageState() {
        // Use getExternalStorageState from Environment class
        // to check status external storage.
        String state = Environment.getExternalStorageState();
        // Read-only media counts as unavailable, unlike writable media.
        boolean mExternalStorageAvailable = false;
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            mExternalStorageAvailable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            mExternalStorageAvailable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need
            // to know is we can neither read nor write
            mExternalStorageAvailable = false;
        }
        
        // Use state to check then set status of button.
        File file = new File(path, "stupid.png");
        // With storage available, exactly one button is enabled: Create when the file is missing,
        // Delete when it exists. Otherwise neither is enabled.
        boolean exists = (file.exists());

        mCreate.setEnabled(mExternalStorageAvailable && !exists);
        mDelete.setEnabled(mExternalStorageAvailable && exists);
     
    }

    /* Copies the skin from the resources to the external storage. */
    void createExternalStoragePublicPicture() {
        File file = new File(path, "stupid.png");
        // An IOException is only logged; the caller's refresh then shows whether a file was left.
        try {
            // Make sure the skin directory exists.
            path.mkdirs();
            
            // Open the skin from the resources.
            // Very simple code to copy a picture (bitmap) from
            // the application's resource to the external storage.
            try (InputStream ins = getResources().openRawResource(R.drawable.stupid);
                    OutputStream os = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = ins.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            }
            // Both streams close before the scan is requested, so the scanner sees the finished
            // file.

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

    /* Delete file in external storage */
    void deleteExternalStoragePublicPicture() {
        // Create path for file.
        File file = new File(path, "stupid.png");

        // Delete file.
        file.delete();
    }
    
    /* Listener implement OnScanCompletedListener for MediaScannerConnection */
    // 1.To support MediaScannerConnection use this class as listener.
    class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    	private final stupid activity = stupid.this;
        public ScanCompletedListener(){
        	
        }
    	@Override
    	public void onScanCompleted(String path, Uri uri) {
            Log.i("ExternalStorage", "Scanned " + path+":");
            Log.i("ExternalStorage", "-> uri=" + uri);
        }
    	
    }
}
