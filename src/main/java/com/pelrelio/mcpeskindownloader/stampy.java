/*
 * Copies the bundled stampylongnose skin image into MCPESKIN on external storage, or deletes it,
 * from a two-button screen. onCreate builds the view and attaches the listeners. Each click
 * finishes its file work and then calls updateExternalStorageState. That method reads the mount
 * state and the file's existence from disk again to choose which button is enabled.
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

public class stampy extends Activity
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
        // Requested before setContentView on purpose, because Android refuses window features once
        // content exists.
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
        // Both button fields must already be set, since this dereferences them. It picks the
        // buttons from the current disk contents.
        updateExternalStorageState();
    }

    /**
     * Public, with one View parameter, which is the shape a layout onClick attribute needs. It
     * only ends the activity.
     */
    public void close(View v)
    {
        finish();
    }

    void createExternalStoragePublicPicture()
    {
        File file = new File(path, "stampylongnose.png");
        try
        {
            // The result is ignored. A folder that still does not exist makes the output stream
            // constructor throw into the catch.
            path.mkdirs();
            try (InputStream is = getResources().openRawResource(R.drawable.stampylongnose);
                    OutputStream os = new FileOutputStream(file)) {
                // Copies in 4096-byte chunks, writing n bytes per read. A 9000-byte image goes out
                // as 4096, 4096, then 808 bytes.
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
            // Removes a half-written file, so the refresh afterwards enables Create again.
            file.delete();
        }
    }

    void deleteExternalStoragePublicPicture()
    {
        new File(path, "stampylongnose.png").delete();
    }

    void updateExternalStorageState()
    {
        boolean mExternalStorageAvailable;
        String state = Environment.getExternalStorageState();
        // Only a writable mount counts. A read-only or missing medium turns both buttons off.
        if (Environment.MEDIA_MOUNTED.equals(state))
            mExternalStorageAvailable=true;
        else
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
            mExternalStorageAvailable=false;
        else
            mExternalStorageAvailable=false;

        boolean fileExists = new File(path, "stampylongnose.png").exists();
        // Create needs the file absent, Delete needs it present, both only while storage is
        // mounted writable.
        mCreate.setEnabled(mExternalStorageAvailable && (!fileExists));
        mDelete.setEnabled(mExternalStorageAvailable && fileExists);
    }

    class CreateClickListener
            implements View.OnClickListener
    {
        private final stampy activity = stampy.this;
        /**
         * Rebuilds the MCPESKIN folder from the storage root string, with a trailing slash for
         * appending the file name.
         */
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";
        String fileChk=path+"stampylongnose.png";
        File filec= new File (fileChk);

        @Override
        public void onClick(View v)
        {
            // Appears before the copy is attempted, so the path is shown even if writing fails.
            Toast.makeText(activity,activity.getString(R.string.patht)+fileChk, Toast.LENGTH_LONG).show();
            stampy.this.createExternalStoragePublicPicture();
            stampy.this.updateExternalStorageState();
        }
    }

    class DeleteClickListener
            implements View.OnClickListener
    {
        private final stampy activity = stampy.this;

        @Override
        public void onClick(View v)
        {
            Toast.makeText(activity,activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
            stampy.this.deleteExternalStoragePublicPicture();
            stampy.this.updateExternalStorageState();
        }
    }

    class ScanCompletedListener
            implements MediaScannerConnection.OnScanCompletedListener
    {
        private final stampy activity = stampy.this;

        @Override
        public void onScanCompleted(String path, Uri uri)
        {
            // The callback only logs. The uri may be null if the scanner did not add the file.
            Log.i("ExternalStorage", "Scanned " + path + ":");
            Log.i("ExternalStorage", "-> uri=" + uri);
        }
    }
}
