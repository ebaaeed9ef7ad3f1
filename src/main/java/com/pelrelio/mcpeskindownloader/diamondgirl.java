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
 * Copies the bundled diamond_girl.png into MCPESKIN on external storage or deletes it; the buttons
 * follow whether that file exists.
 */
public class diamondgirl extends Activity {
	ViewGroup mLayout;
	View mRoot;

	File path;

	Button mCreate;
	Button mDelete;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);
		mLayout = (ViewGroup) findViewById(R.id.layout);

		LayoutInflater inflater = (LayoutInflater) 
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);            
		// Inflated without a parent and attached by addView below.
		mRoot= inflater.inflate(R.layout.tntgriefera, null);

		String folderPath = Environment.getExternalStorageDirectory() + "/MCPESKIN";
		path = new File(folderPath);

		mCreate = (Button) mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new CreateClickListener());
		mDelete = (Button) mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new DeleteClickListener());
		mLayout.addView(mRoot);
		// Needs both buttons already looked up, since it enables and disables them.
		updateExternalStorageState();
	}

	public void close(View v){
		    finish();
			    }

	/**
	 * Create is enabled only when storage is mounted writable, and diamond_girl.png is
	 * absent; Delete only when mounted and the file exists.
	 */
	void updateExternalStorageState() {
    	
    	//Reads Extenal Storage State.
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable;
		
		//If external storage is mounted, and not read only.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			mExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			mExternalStorageAvailable = false;
		} else {
			// We can neither read nor write
			mExternalStorageAvailable = false;
		}
		
		//If the file exists.
		boolean fileExists = new File(path, "diamond_girl.png").exists();
		
		//Enable or disable the buttons based on whether external storage is available and the file exists.
		mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
		mDelete.setEnabled(mExternalStorageAvailable && fileExists);
	}
	
	//Listener for the create button.
	class CreateClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
						// Here path means the string field below, not the activity's File. The
						// toast shows before the copy runs, whatever its outcome.
						Toast toast = Toast.makeText(diamondgirl.this, getString(R.string.patht)+fileChk, Toast.LENGTH_LONG);
						toast.show();
			createExternalStoragePublicPicture();
			updateExternalStorageState();
		}
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";
		String fileChk = path + "diamond_girl.png";
		File filec = new File(fileChk);
	}

	/**
	 * Overwrites any existing diamond_girl.png; an IOException is only logged, and the caller's
	 * button refresh shows the result.
	 */
	void createExternalStoragePublicPicture() {
       //Creates a path for a picture.
		File file = new File(path, "diamond_girl.png");

        // If mkdirs fails, opening the output stream throws and the catch logs it.
        try {
            // Make sure the directory exists.
            path.mkdirs();

            // Opens the image resource.
            try (InputStream is = getResources().openRawResource(R.drawable.diamond_girl);
                    OutputStream os = new FileOutputStream(file)) {
                byte[] data = new byte[4096];
                int n;
                // Read data.
                while ((n = is.read(data)) != -1) {
                    // Write data.
                    os.write(data, 0, n);
                }
            }

            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile(this,
                    new String[] { file.toString() }, null,
                    new ScanCompletedListener());

        } catch (IOException e) {
            // Unable to write the file.
            Log.w("ExternalStorage", "Error writing " + file, e);
            file.delete();
        }
	}

    /**
     * A missing file is a no-op; the result is ignored and the caller refreshes the buttons.
     */
    void deleteExternalStoragePublicPicture() {
       //Creates a path for a picture.
		File file = new File(path, "diamond_girl.png");
		               
		//Deletes the file in path 
		file.delete();
    }

  //class Delete, responsible for delete image action
  	class DeleteClickListener implements View.OnClickListener {
  		@Override
  		public void onClick(View v) {
  			Toast toast = Toast.makeText(diamondgirl.this, getString(R.string.delete), Toast.LENGTH_SHORT);
  			toast.show();
  			deleteExternalStoragePublicPicture();
  			updateExternalStorageState();
  		}
  	}
  	/**
  	 * Only logs; the buttons do not depend on the scan.
  	 */
  	class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String path, Uri uri) {
                Log.i("ExternalStorage", "Scanned " + path + ":");
                Log.i("ExternalStorage", "-> uri=" + uri);
        		}
  		}

}
