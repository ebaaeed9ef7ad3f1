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
 * Screen for one skin: it copies the bundled ghost drawable to ghost.png under MCPESKIN on
 * external storage, and lets the user delete it again.
 */
public class ghost extends Activity {
    // The main view of the activity: we'll create our own layout with two
    // buttons
    ViewGroup mLayout;

    // The view inflated from our layout
    View mRoot;

    Button mCreate;

    Button mDelete;

    /**
     * Folder for the skin, set in onCreate before anything reads it. Each method joins it with the
     * same file name, so all three names must match.
     */
    File path;

    /* Listens to the "Create" button. Writes the file */
    class CreateClickListener implements View.OnClickListener {
        private final ghost activity;
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/MCPESKIN/";
        /**
         * Built separately from the path field and used only for the toast, so it must name the
         * same folder and file or the message shows a different path from the one written.
         */
        String fileChk = path + "ghost.png";
        File filec = new File(fileChk);

        public void onClick(View v) {
            Toast.makeText(activity,
                    activity.getString(R.string.patht) + fileChk,
                    Toast.LENGTH_LONG).show();
            // The refresh comes after the write so the buttons show whether the file now exists,
            // even when writing failed.
            activity.createExternalStoragePublicPicture();
            activity.updateExternalStorageState();
        }

        CreateClickListener() {
            this.activity = ghost.this;
        }
    }

    /* Listens to the "Delete" button. Removes the file */
    class DeleteClickListener implements View.OnClickListener {
        private final ghost activity;

        public void onClick(View v) {
            Toast.makeText(activity, activity.getString(R.string.delete),
                    Toast.LENGTH_SHORT).show();
            activity.deleteExternalStoragePublicPicture();
            activity.updateExternalStorageState();
        }

        DeleteClickListener() {
            this.activity = ghost.this;
        }
    }

    /* Called after our scan of the media completes */
    class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
        private final ghost activity;

        /**
         * The uri is null when the scanner could not add the file; this only logs it.
         */
        public void onScanCompleted(String path, Uri uri) {
            Log.i("ExternalStorage", "Scanned " + path + ":");
            Log.i("ExternalStorage", "-> uri=" + uri);
        }

        ScanCompletedListener() {
            this.activity = ghost.this;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogCatBroadcaster.start(this);
        super.onCreate(savedInstanceState);
        // This must be called before adding content to the Activity
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Set up the user interface.
        setContentView(R.layout.sl);
        mLayout = (ViewGroup) findViewById(R.id.layout);
        // Inflate our UI from its XML layout description.
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // This layout must contain buttons with ids create and delete, or the lookups below return
        // null and setting the listeners throws.
        mRoot = inflater.inflate(R.layout.tntgriefera, null);
        String myDir = Environment.getExternalStorageDirectory() + "/MCPESKIN";
        path = new File(myDir);
        // Hook up button presses to the appropriate event handler.
        mCreate = (Button) mRoot.findViewById(R.id.create);
        mCreate.setOnClickListener(new CreateClickListener());
        mDelete = (Button) mRoot.findViewById(R.id.delete);
        mDelete.setOnClickListener(new DeleteClickListener());
        mLayout.addView(mRoot);
        // Needs path, mCreate and mDelete to be set already, so it stays last.
        updateExternalStorageState();
    }

    public void close(View view) {
        finish();
    }

    /* Determines if the external storage is ready. */
    void updateExternalStorageState() {
        String state = Environment.getExternalStorageState();
        boolean isReady = false;
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            isReady = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // A read-only mount does not count as ready, since the write would fail.
            isReady = false;
        }
        boolean exists = new File(path, "ghost.png").exists();
        // When storage is ready, exactly one button is enabled; when it is not, both are off.
        mCreate.setEnabled(isReady && !exists);
        mDelete.setEnabled(isReady && exists);
    }

    /* Creates a file and tells the media scanner to rescan external storage. */
    void createExternalStoragePublicPicture() {
        File file = new File(path, "ghost.png");
        try {

            // The result is ignored. It is false when the folder already exists, and a real
            // failure shows up as an IOException from the stream below.
            path.mkdirs();
            try (InputStream is = getResources().openRawResource(R.drawable.ghost);
                    OutputStream os = new FileOutputStream(file)) {
                byte[] data = new byte[4096];
                int n;
                while ((n = is.read(data)) != -1) {
                    os.write(data, 0, n);
                }
            }
            // Both streams are closed before the scan so the scanner sees the finished file.
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile(this, new String[] {
                            file.toString()}, null,
                    new ScanCompletedListener());

        } catch (IOException e) {
            // Unable to create file.
            Log.w("ExternalStorage", "Error writing " + file, e);
            file.delete();
        }
    }

    /* Deletes the file. */
    void deleteExternalStoragePublicPicture() {
        File file = new File(path, "ghost.png");
        // The result is ignored; the caller rechecks existence, so a failed delete just leaves
        // Delete enabled.
        file.delete();
    }
}
