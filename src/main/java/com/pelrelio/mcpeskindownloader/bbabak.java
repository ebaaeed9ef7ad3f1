/*
 * Copies the image resource R.drawable.bbabak into an MCPESKIN folder on external storage as
 * bbabak.png, and removes it again, from a panel with Create and Delete buttons. onCreate builds
 * the screen, stores the folder in path, wires both listeners and sets the buttons through
 * updateExternalStorageState. Each click shows a toast and runs the matching create or delete
 * method. It then calls updateExternalStorageState again, so the buttons follow whether the file
 * now exists.
 */
package com.pelrelio.mcpeskindownloader;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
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

public class bbabak extends Activity {

    Button mCreate;
    Button mDelete;
    ViewGroup mLayout;
    View mRoot;
    File path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogCatBroadcaster.start(this);

        super.onCreate(savedInstanceState);

        // No Activity Title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Set Screen Layout
        setContentView(R.layout.sl);

        mLayout = (ViewGroup) findViewById(R.id.layout);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and attached to mLayout only at the end of onCreate, so the
        // button lookups below must go through mRoot rather than the activity's own findViewById.
        mRoot = inflater.inflate(R.layout.tntgriefera, null);

        // If the storage root were /sdcard, this gives /sdcard/MCPESKIN. The create, delete and
        // state methods all resolve bbabak.png against this folder, so path must be set before any
        // of them runs.
        final String FOLDERPATH = Environment.getExternalStorageDirectory() + "/MCPESKIN";
        path = new File(FOLDERPATH);

        mCreate = (Button) mRoot.findViewById(R.id.create);
        mCreate.setOnClickListener(new CreateClickListener());

        mDelete = (Button) mRoot.findViewById(R.id.delete);
        mDelete.setOnClickListener(new DeleteClickListener());

        mLayout.addView(mRoot);

        // Needs mCreate, mDelete and path, so it has to stay after all three are assigned.
        updateExternalStorageState();
    }

    public void close(View v) {
        finish();
    }

    /**
     * Only writable mounted storage counts as available. With storage available, exactly one
     * button is enabled: Create while bbabak.png is absent, Delete while it exists. Otherwise both
     * are disabled.
     */
    void updateExternalStorageState() {
        String state = Environment.getExternalStorageState();
        boolean mExternalStorageAvailable = false;

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(
                state)) {
            mExternalStorageAvailable = false;
        } else {
            mExternalStorageAvailable = false;
        }

        File filedata = new File(path,"bbabak.png");
        boolean isExists = filedata.exists();

        // Example: mounted storage and no file gives Create on and Delete off; after a successful
        // copy, the next call swaps them.
        mCreate.setEnabled(mExternalStorageAvailable && !isExists);

        mDelete.setEnabled(mExternalStorageAvailable && isExists);
    }

    void createExternalStoragePublicPicture() {

        final File file = new File(path,"bbabak.png");

        try {
            path.mkdirs();

            // try-with-resources closes both streams even when the copy throws; an existing
            // bbabak.png would be truncated and rewritten.
            try (InputStream is = this.getResources().openRawResource(R.drawable.bbabak);
                    OutputStream os = new FileOutputStream(file)) {
                // read reports how many bytes it filled, so only n bytes are written; a 10000-byte
                // image is copied as 4096, 4096 and 1808.
                byte[] data = new byte [4096];
                int n;
                while ((n = is.read(data)) != -1) {
                    os.write(data, 0, n);
                }
            }

            MediaScannerConnection.scanFile(this, new String[]{
                            file.toString()}, null,
                    new OnScanCompletedListener() {

                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path
                                    + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
        } catch (IOException e) {
            // Removes any partly written file, so the next state check does not count a broken
            // copy as present.
            Log.w("ExternalStorage", "Error writing " + file, e);
            file.delete();
        }
    }

     void deleteExternalStoragePublicPicture() {
        File file = new File(path, "bbabak.png");
        file.delete();
    }

    // Listener for the Create button.
    class CreateClickListener implements OnClickListener {
        private final bbabak activity = bbabak.this;

        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/MCPESKIN/";
        String fileChk = path + "bbabak.png";
        File filec = new File(fileChk);

        @Override
        public void onClick(View v) {
            Toast.makeText(activity, getString(R.string.patht) + fileChk, Toast.LENGTH_LONG). show();

            // Create runs before the state refresh so the refresh sees the new file.
            activity.createExternalStoragePublicPicture();
            activity.updateExternalStorageState();

        }

    }

    // Listener for the Delete button
    class DeleteClickListener implements OnClickListener {
        private final bbabak activity = bbabak.this;

        @Override
        public void onClick(View v) {
            Toast.makeText(activity, getString(R.string.delete), Toast.LENGTH_SHORT).show();

            activity.deleteExternalStoragePublicPicture();
            activity.updateExternalStorageState();
        }
    }

}
