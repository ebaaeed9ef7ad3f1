/*
 * Copies one skin image bundled with the app into an MCPESKIN folder on external storage, or
 * deletes that copy, from a screen with create and delete buttons. onCreate inflates the button
 * layout into the container, sets the shared folder path and wires a listener to each button. Each
 * listener does its file work and then calls updateExternalStorageState, which re-reads the
 * storage state and checks whether coon.png exists, so at most one button is enabled. After a full
 * copy, the new file is handed to the media scanner, whose callback only logs.
 */
package com.pelrelio.mcpeskindownloader;

import android.app.Activity;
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

public class coon extends Activity {

    ViewGroup mLayout;

    Button mCreate;
    Button mDelete;

    /**
     * Folder under the external storage root; set once in onCreate and read by the state check,
     * the copy and the delete.
     */
    File path;

    View mRoot;

    @Override
    protected void onCreate(Bundle icicle) {
        LogCatBroadcaster.start(this);
        super.onCreate(icicle);
        // Window features must be requested before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sl);

        mLayout = (ViewGroup) findViewById(R.id.layout);
        // Inflated with no parent, so it stays detached until the addView call below.
        mRoot = ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tntgriefera, null);

        String pathS = Environment.getExternalStorageDirectory()+"/MCPESKIN";
        path = new File(pathS);

        // The buttons are looked up in mRoot rather than the activity because mRoot is not yet in
        // the activity's view tree.
        mCreate = (Button) mRoot.findViewById(R.id.create);
        mCreate.setOnClickListener(new CoonCreateClickListener());
        mDelete = (Button) mRoot.findViewById(R.id.delete);
        mDelete.setOnClickListener(new CoonDeleteClickListener());

        mLayout.addView(mRoot);

        updateExternalStorageState();
    }

    public void close(View v)
    {
        finish();
    }

    /**
     * Writable media without the file enables only create. Writable media with the file enables
     * only delete. Any other state disables both.
     */
    void updateExternalStorageState() {
        final String state = Environment.getExternalStorageState();
        final boolean mExternalStorageAvailable;
        // Read-only media counts as unavailable here.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            mExternalStorageAvailable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            mExternalStorageAvailable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need
            //  to know is we cant read nor write it
            mExternalStorageAvailable = false;
        }

        final boolean exists = new File(path, "coon.png").exists();

        mCreate.setEnabled(mExternalStorageAvailable && !exists);
        mDelete.setEnabled(mExternalStorageAvailable && exists);
    }

    void createExternalStoragePublicPicture() {
        // Copy the bundled skin into the MCPESKIN folder and let the media scanner index it.
        final File file = new File(path, "coon.png");
        try {
            // The mkdirs result is not checked. If the folder cannot be made, opening the output
            // stream throws IOException, which the catch below handles.
            path.mkdirs();
            try (final InputStream in = getResources().openRawResource(R.drawable.coon);
                    final OutputStream out = new FileOutputStream(file)) {
                final byte[] data = new byte[4096];
                int n;
                // Writes only the n bytes just read, so a 9,192-byte image goes out in chunks of
                // 4096, 4096 and 1000.
                while ((n = in.read(data)) != -1) {
                    out.write(data, 0, n);
                }
            }
            // Reached only after a full copy. The scan runs asynchronously, and its listener just
            // logs.
            MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null,
                    new CoonScanCompletedListener());
        } catch (IOException e) {
            // Unable to create file, likely because external storage is
            // not currently mounted.
            Log.w("ExternalStorage", "Error writing " + file, e);
            // Removes any partial file so the existence check does not count a broken copy as
            // present.
            file.delete();
        }
    }

    void deleteExternalStoragePublicPicture() {
        final File file = new File(path,"coon.png");
        // The delete result is ignored; the caller's state refresh shows whether the file is gone.
        file.delete();
    }

    class CoonScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String path, Uri uri) {
            Log.i("ExternalStorage", "Scanned "+path+":");
            Log.i("ExternalStorage", "-> uri="+uri);
        }
    }

    class CoonCreateClickListener implements View.OnClickListener {

        private final coon activity = coon.this;


        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/MCPESKIN/";
        /**
         * Built again from the storage root and used only in the toast text.
         */
        String fileChk = path+"coon.png";
        File filec   = new File(fileChk);

        @Override
        public void onClick(View v) {
            Toast.makeText(activity, this.activity.getString(R.string.patht) + fileChk, Toast.LENGTH_LONG).show();
            activity.createExternalStoragePublicPicture();
            // The refresh makes the buttons match whether the file now exists.
            activity.updateExternalStorageState();
        }
    }

    class CoonDeleteClickListener implements View.OnClickListener {

        private final coon activity = coon.this;

        @Override
        public void onClick(View v) {
            Toast.makeText(activity, this.activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();


            // Followed by a refresh so the buttons swap back once the file is gone.
            activity.deleteExternalStoragePublicPicture();
            activity.updateExternalStorageState();
        }
    }
}
