/*
 * Copies the bundled soldier skin image to the MCPESKIN folder on external storage and lets the
 * user delete it again. onCreate builds the screen and wires the Create and Delete buttons. Each
 * click does its file work and then calls updateExternalStorageState. That method reads the mount
 * state and the file's presence from disk again, so the buttons follow what is actually stored.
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

public class soldier extends Activity
{
    Button mCreate;
    Button mDelete;
    ViewGroup mLayout;
    View mRoot;
    File path;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        LogCatBroadcaster.start(this);
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView on the next line, because
        // Android refuses feature requests once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sl);
        mLayout = ((ViewGroup)findViewById(R.id.layout));
        mRoot = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tntgriefera, null);
         path =  new File ( Environment.getExternalStorageDirectory()+"/MCPESKIN");
        mCreate = ((Button)mRoot.findViewById(R.id.create));
        mCreate.setOnClickListener(new CreateClickListener());
        mDelete = ((Button)mRoot.findViewById(R.id.delete));
        mDelete.setOnClickListener(new DeleteClickListener());
        mLayout.addView(mRoot);
        // This runs last because it uses mCreate and mDelete, which must already be assigned. It
        // sets the starting buttons from whatever is on disk.
        updateExternalStorageState();
    }

    public void close(View v)
    {
        finish();
    }

    void createExternalStoragePublicPicture()
    {
        File file = new File(path, "soldier.png");
        try
        {
            // The boolean result is ignored. If the folder still does not exist, the
            // FileOutputStream constructor throws, and the catch below handles it.
            path.mkdirs();
            try (InputStream is = getResources().openRawResource(R.drawable.soldier);
                    OutputStream os = new FileOutputStream(file)) {
                // Copies in 4096-byte chunks and writes only the n bytes each read returned. A
                // 10000-byte image goes out as 4096, 4096, then 1808 bytes.
                byte[] data = new byte[4096];
                int n;
                while ((n = is.read(data)) != -1) {
                    os.write(data, 0, n);
                }
            }
            MediaScannerConnection.scanFile(this, new String[] {
                    file.toString()
            }, null, new ScanCompletedListener());
        }
        catch (IOException e)
        {
            Log.w("ExternalStorage", "Error writing " + file, e);
            // Removes any partial copy, so the refresh that follows finds no file and enables
            // Create again.
            file.delete();
        }
    }

    void deleteExternalStoragePublicPicture()
    {
        new File(path, "soldier.png").delete();
    }

    void updateExternalStorageState()
    {
        boolean mExternalStorageAvailable;
        String state = Environment.getExternalStorageState();
        // Only a fully writable mount counts. MEDIA_MOUNTED_READ_ONLY and every other state
        // disable both buttons, whether or not the file exists.
        if (Environment.MEDIA_MOUNTED.equals(state))
           mExternalStorageAvailable=true;
        else
            if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
                mExternalStorageAvailable=false;
            else
                mExternalStorageAvailable=false;

        boolean fileExists = new File(path, "soldier.png").exists();
        // With storage mounted writable, exactly one button is enabled, chosen by
        // whether the file exists.
        mCreate.setEnabled(mExternalStorageAvailable && !fileExists);
        mDelete.setEnabled(mExternalStorageAvailable && fileExists);
    }

    class CreateClickListener
            implements View.OnClickListener
    {
        private final soldier activity = soldier.this;
        /**
         * Rebuilds the same folder as the outer path field from the storage root string. The
         * trailing slash lets the file name be appended directly.
         */
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";
        String fileChk=path+"soldier.png";
        File filec= new File (fileChk);

        @Override
        public void onClick(View v)
        {
            // The toast shows the target path before the copy is tried, so it appears even when
            // writing fails.
            Toast.makeText(activity,activity.getString(R.string.patht)+fileChk, Toast.LENGTH_LONG).show();
            soldier.this.createExternalStoragePublicPicture();
            soldier.this.updateExternalStorageState();
        }
    }

    class DeleteClickListener
            implements View.OnClickListener
    {
        private final soldier activity = soldier.this;

        @Override
        public void onClick(View v)
        {
            Toast.makeText(activity,activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
            soldier.this.deleteExternalStoragePublicPicture();
            soldier.this.updateExternalStorageState();
        }
    }

    class ScanCompletedListener
            implements MediaScannerConnection.OnScanCompletedListener
    {
        private final soldier activity = soldier.this;

        @Override
        public void onScanCompleted(String path, Uri uri)
        {
            // The callback only logs. The uri can be null when the scanner did not add the file.
            Log.i("ExternalStorage", "Scanned " + path + ":");
            Log.i("ExternalStorage", "-> uri=" + uri);
        }
    }
}
