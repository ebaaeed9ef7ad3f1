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

public class noname1 extends Activity {
    View mRoot;
    ViewGroup mLayout;
    Button mCreate;
    Button mDelete;
    File path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);

		// Hide the title bar
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// The no-title request above must precede this call; window features cannot be requested
		// after content is set.
		setContentView(R.layout.sl);
		mLayout = (ViewGroup) findViewById(R.id.layout);
	     LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	     // Inflated without a parent, so its buttons are found through mRoot, not through the
	     // activity.
	     mRoot = inflater.inflate(R.layout.tntgriefera, null);
	     String path1=Environment.getExternalStorageDirectory()+"/MCPESKIN";
	     path=new File(path1);

	        mCreate = (Button) mRoot.findViewById(R.id.create);
	        mCreate.setOnClickListener(new Noname1CreateClickListener());

	        mDelete = (Button) mRoot.findViewById(R.id.delete);
	        mDelete.setOnClickListener(new Noname1DeleteClickListener());
	        mLayout.addView(mRoot);
	        // Runs only after both buttons are assigned, since it dereferences them.
	        updateExternalStorageState();

	}
	public void close(View v) {
		finish();
	}

	class Noname1CreateClickListener implements View.OnClickListener {
        private final noname1 activity = noname1.this;
        /**
         * For example, the external root plus "/MCPESKIN/no_have_name1.png"; this is used only for
         * the toast.
         */
        String path=Environment.getExternalStorageDirectory().getAbsolutePath()+"/MCPESKIN/";
        String fileChk =path+"no_have_name1.png";
		File filec=new File(fileChk);

        public void onClick(View v) {
            // Shown before the copy runs, even if writing then fails.
            Toast.makeText(activity, getString(R.string.patht)+fileChk, Toast.LENGTH_LONG).show();

            	activity.createExternalStoragePublicPicture();
            	activity.updateExternalStorageState();
        }
    }

    class Noname1DeleteClickListener implements View.OnClickListener {
        private final noname1 activity = noname1.this;

        public void onClick(View v) {
        		Toast.makeText(activity, getString(R.string.delete), Toast.LENGTH_SHORT).show();

                activity.deleteExternalStoragePublicPicture();
                activity.updateExternalStorageState();

        }
    }

    /**
     * With storage mounted, exactly one button is enabled: Create while the file is missing,
     * Delete once it exists. Otherwise both are disabled. The file name must match the one in
     * create and delete.
     */
    void updateExternalStorageState() {
        String state = Environment.getExternalStorageState();

        boolean mExternalStorageAvailable = false;

        // Read-only media counts as unavailable.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            mExternalStorageAvailable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            mExternalStorageAvailable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all
            // we need to know is we can neither read nor write
            mExternalStorageAvailable = false;
        }

        File file = new File(path, "no_have_name1.png");
        boolean exists = (file.exists());
        mCreate.setEnabled(mExternalStorageAvailable && !exists);
        mDelete.setEnabled(mExternalStorageAvailable && exists);
    }

    void createExternalStoragePublicPicture() {
        // Copy the skin resource into the MCPESKIN folder on external storage.

        File file = new File(path, "no_have_name1.png");
        // mkdirs returns false when the folder already exists; that result is ignored.
        try {
        	// Make sure the MCPESKIN directory exists.
        	path.mkdirs();
        	try (InputStream fis = getResources().openRawResource(R.drawable.no_have_name1);
        			OutputStream fos = new FileOutputStream(file)) {
        		// Copies the whole resource through one buffer, a piece at a time.
        		byte[] readData=new byte[4096];
        		int n;
        		while ((n = fis.read(readData)) != -1) {
        			fos.write(readData, 0, n);
        		}
        	}
        	// Streams close before the scan so the scanner sees the finished file.
        	// Tell the media scanner about the new file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile(this,
                    new String[] {
                    file.toString() }, null,
                    new Noname1ScanCompletedListener());
        } catch (IOException e) {
            // Unable to create file.
            Log.w("ExternalStorage", "Error writing " + file, e);
            file.delete();
        }
    }


    class Noname1ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

        public void onScanCompleted(String path, Uri uri) {
            Log.i("ExternalStorage", "Scanned " + path + ":");
            Log.i("ExternalStorage", "-> uri=" + uri);

        }
    }

    void deleteExternalStoragePublicPicture() {
        // Delete the skin file from the MCPESKIN directory.

        File file = new File(path, "no_have_name1.png");
        // The result is ignored; the caller refreshes the buttons afterwards.
        file.delete();
    }

}
