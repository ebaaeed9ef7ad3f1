/*
 * Lets the user copy one bundled image, jungle_girl.png, into a MCPESKIN folder on external
 * storage and remove it again. onCreate builds the screen from two layouts, wires the create and
 * delete buttons, and fixes the shared directory in path. Each click listener calls the matching
 * activity method and then updateExternalStorageState, which re-reads the storage state and
 * whether the file exists so the buttons match what is on disk. After a successful copy the file
 * goes to the media scanner, whose callback only logs the result.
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

public class junglegirl extends Activity {
    View mRoot;
    ViewGroup mLayout;
    Button mCreate;
    Button mDelete;
    /**
     * Directory used by the update, create and delete methods; it is set in onCreate, so none of
     * them may run before that.
     */
    File path;


protected void onCreate(Bundle bundle){
		LogCatBroadcaster.start(this);
		super.onCreate(bundle);
        // The no-title feature must be requested before setContentView, or the window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl);
		mLayout = (ViewGroup)findViewById(R.id.layout);
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The buttons live in this separately inflated tree, not in the content view, so they are
        // looked up on mRoot before the tree is added to mLayout.
        mRoot = inflater.inflate(R.layout.tntgriefera, null);
        String skin = "/MCPESKIN";
        path = new File(Environment.getExternalStorageDirectory() + skin);
		mCreate = (Button)mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new CreateClickListener());
		
		mDelete = (Button)mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new DeleteClickListener());
		
		 mLayout.addView(mRoot);
		 // Runs last because it sets mCreate and mDelete, which must already be assigned.
		 updateExternalStorageState();
}
public void close(View view){
		finish();
	}







	class CreateClickListener implements View.OnClickListener{
		private final junglegirl activity;
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";
		/**
		 * Only used for the toast text; the copy builds its own target from the activity's path
		 * field.
		 */
		String fileChk = path + "jungle_girl.png";
		File filec = new File(fileChk);

		CreateClickListener() {
			activity = junglegirl.this;
		}

		public void onClick(View view){
					Toast.makeText(activity, activity.getString(R.string.patht) + fileChk, Toast.LENGTH_LONG).show();
					activity.createExternalStoragePublicPicture();
					// After a good copy this disables create and enables delete.
					activity.updateExternalStorageState();
		}
	}


/**
 * Create is enabled only while the file is absent, delete only while present; both are off unless
 * storage is mounted writable.
 */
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

    // With storage mounted and the file present, this gives create off and delete on.
    File file = new File(path, "jungle_girl.png");
    boolean fileExists = file.exists();


    mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
    mDelete.setEnabled(mExternalStorageAvailable && fileExists);

}




void createExternalStoragePublicPicture() {
        File file = new File(path, "jungle_girl.png");
        try {
            path.mkdirs();
            // Both streams close when this block ends, so the file is complete before the scanner
            // sees it.
            try (InputStream is = getResources().openRawResource(R.drawable.jungle_girl);
                    OutputStream os = new FileOutputStream(file)) {
                byte[] data = new byte[4096];
                int n;
                // read returns at most 4096 bytes and -1 at the end, and only the n bytes read are
                // written; a 10000-byte image goes out as 4096, 4096 and 1808.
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
            Log.w("ExternalStorage", "Error writing " + file, e);
            // Removes a partly written file so the refresh sees it absent and create stays
            // enabled.
            file.delete();
        }
    }

	void deleteExternalStoragePublicPicture() {
        File file = new File(path, "jungle_girl.png");
		// The result is not used; the caller refreshes the buttons from the real file state
		// afterwards.
		file.delete();
	}
class DeleteClickListener implements View.OnClickListener {
    private final junglegirl activity;

    DeleteClickListener() { activity = junglegirl.this; }

    public void onClick(View v) {
            Toast.makeText(activity, activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
            activity.deleteExternalStoragePublicPicture();
            activity.updateExternalStorageState();
    }
}


    class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
        private final junglegirl activity;

        ScanCompletedListener() { activity = junglegirl.this; }

        public void onScanCompleted(String path, Uri uri) {
            Log.i("ExternalStorage", "Scanned " + path + ":");
            Log.i("ExternalStorage", "-> uri=" + uri);
        }
    }

}
