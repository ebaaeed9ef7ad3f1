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
 * Activity with two buttons that copies one bundled drawable to MCPESKIN/tnt_griefer.png on
 * external storage and deletes it.
 */
public class tntgriefer extends Activity {
	ViewGroup mLayout;
	View mRoot;
	Button mCreate, mDelete;
    File path;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        LogCatBroadcaster.start(this);

		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);
		mLayout = (ViewGroup) findViewById(R.id.layout);

        /* Find a reference to the inflater service so that you can take a
         * layout and create real views out of it.
         */
		LayoutInflater vi =
			(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
        /* Read the root layout to be added to the existing layout in the
         * activity.
         */
		mRoot = vi.inflate(R.layout.tntgriefera, null);
		
		// Folder shared by create, delete and the state check; the name "tnt_griefer.png" must
		// match in all of them.
		path = new File(Environment.getExternalStorageDirectory()+"/MCPESKIN");
	    
		// Capture our button from layout
		mCreate = (Button)mRoot.findViewById(R.id.create);
		// Register the onClick listener
		mCreate.setOnClickListener(new CreateClickListener());
		// The buttons are looked up in mRoot because it is not yet attached to the activity's view
		// tree.
		mDelete = (Button)mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new DeleteClickListener());

        // Add the inflated layout
		mLayout.addView(mRoot);

		// Enable the buttons according to storage state and file presence
		updateExternalStorageState();		
	}
	
	public void close(View v)  {
		finish();
	}
	
	/**
	 * Create is enabled only when storage is usable and the file is missing, and Delete only when
	 * it is usable and the file exists, so at most one is ever enabled. Unmounted storage disables
	 * both.
	 */
	void updateExternalStorageState() {
		  String state = Environment.getExternalStorageState();
		  boolean writeSupported = false;
		  if (Environment.MEDIA_MOUNTED.equals(state)) {
		    // We can read and write the media
		    writeSupported = true;
		  } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
		    // We can only read the media
			writeSupported = false;
		  } else {
		    // Something else is wrong. It may be one of many other states, but all we need
		    //  to know is we can neither read nor write
		    writeSupported = false;
		  }
		  File file = new File(path, "tnt_griefer.png");
		  boolean exists = file.exists();
		  mCreate.setEnabled(writeSupported && !exists);
		  mDelete.setEnabled(writeSupported && exists);
		}
		 
		// Create a file for texture on external storage
		void createExternalStoragePublicPicture() {
		  // The texture is placed in the MCPESKIN folder on external storage,
		  // where it is indexed and visible to the user and other applications.
		  File file = new File(path, "tnt_griefer.png");
		  try {
		    // Make sure the MCPESKIN directory exists.
			    path.mkdirs();
		    // Very simple code to copy a picture from the application's
		    // resource into the external file.  Note that this code does
		    // no error checking, and copies the picture in
		    // chunks.
		    // FileOutputStream truncates an existing file, so a repeated create replaces it.
		    try (InputStream is = getResources().openRawResource(R.drawable.tnt_griefer);
		    		OutputStream os = new FileOutputStream(file)) {
		    	byte[] data = new byte[4096];
		    	int n;
		    	while ((n = is.read(data)) != -1) {
		    		os.write(data, 0, n);
		    	}
		    }
		    // Both streams are closed before the scan is requested, so the scanner sees the
		    // finished file.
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
		 
		void deleteExternalStoragePublicPicture() {
		  // Delete the texture file.  If external storage is not
		  // currently mounted this will fail.
		  File file = new File(path, "tnt_griefer.png");
		  file.delete();
		}

		 
		// Handle our create button click
		class CreateClickListener implements OnClickListener {

			/**
			 * Inside this listener, path is this string and hides the activity's File field.
			 */
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";
			String fileChk = path+"tnt_griefer.png";
			File filec = new File(fileChk);



		  @Override
		  public void onClick(View v) {


			  Toast.makeText(tntgriefer.this,	getString(R.string.patht)+fileChk, Toast.LENGTH_LONG).show();

				  createExternalStoragePublicPicture();
				// Refresh after creating so the buttons follow whether the file now exists, even
				// after a logged write failure.
				updateExternalStorageState();
		  }
		}

		 
		// Handle our delete button click
		class DeleteClickListener implements OnClickListener {

			@Override
			public void onClick(View v) {
				
				 Toast.makeText(tntgriefer.this,	getString(R.string.delete), Toast.LENGTH_SHORT).show();
		    deleteExternalStoragePublicPicture();
		    updateExternalStorageState();
		  }
		}
		 
		/**
		 * Only logs; uri is null when a scan fails.
		 */
		class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
		  @Override
		  public void onScanCompleted(String path, Uri uri) {
		    Log.i("ExternalStorage", "Scanned " + path + ":");
		    Log.i("ExternalStorage", "-> uri=" + uri);
		  }
		}
}
