/*
 * Places the bundled squid skin image on external storage in the MCPESKIN folder and lets the user
 * remove it. onCreate sets up the layout and binds both buttons. After each click's file action,
 * updateExternalStorageState runs again and rereads the mount state and the file's existence. The
 * enabled button therefore tracks the disk, not a stored flag.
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

public class squid extends Activity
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
        // The feature request has to precede setContentView. Android throws if it comes after
        // content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sl);
        mLayout = ((ViewGroup)findViewById(R.id.layout));
        // This view has no parent while inflated. It carries both buttons and becomes visible only
        // after addView below.
        mRoot = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tntgriefera, null);
        path =  new File ( Environment.getExternalStorageDirectory()+"/MCPESKIN");
        mCreate = ((Button)mRoot.findViewById(R.id.create));
        mCreate.setOnClickListener(new CreateClickListener());
        mDelete = ((Button)mRoot.findViewById(R.id.delete));
        mDelete.setOnClickListener(new DeleteClickListener());
        mLayout.addView(mRoot);
        // Kept last because it uses mCreate and mDelete. It chooses the starting buttons from what
        // is already on disk.
        updateExternalStorageState();
    }

    public void close(View v)
    {
        finish();
    }

    void createExternalStoragePublicPicture()
    {
        File file = new File(path, "squid.png");
        try
        {
            // The boolean result is unused. If the directory still cannot be created, the
            // FileOutputStream constructor throws into the catch.
            path.mkdirs();
            try (InputStream is = getResources().openRawResource(R.drawable.squid);
                    OutputStream os = new FileOutputStream(file)) {
                // Writes only the n bytes each read returned. A 4100-byte image is written as 4096
                // bytes, then 4 bytes.
                byte[] data = new byte[4096];
                int n;
                while ((n = is.read(data)) != -1) {
                    os.write(data, 0, n);
                }
            }
            // Reached only after a complete copy. The scan is asynchronous and finishes in the
            // listener, not here.
            MediaScannerConnection.scanFile(this, new String[] {
                    file.toString()
            }, null, new ScanCompletedListener());
        }
        catch (IOException e)
        {
            Log.w("ExternalStorage", "Error writing " + file, e);
            // Clears any partial copy, so the later state check re-enables Create.
            file.delete();
        }
    }

    void deleteExternalStoragePublicPicture()
    {
        new File(path, "squid.png").delete();
    }

    void updateExternalStorageState()
    {
        boolean mExternalStorageAvailable;
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED makes storage available. Read-only and all other states disable both
        // buttons.
        if (Environment.MEDIA_MOUNTED.equals(state))
            mExternalStorageAvailable=true;
        else
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
            mExternalStorageAvailable=false;
        else
            mExternalStorageAvailable=false;

        boolean fileExists = new File(path, "squid.png").exists();
        // With storage mounted writable, only one button is enabled, picked by whether
        // the file exists.
        mCreate.setEnabled(mExternalStorageAvailable && (!fileExists));
        mDelete.setEnabled(mExternalStorageAvailable && fileExists);
    }

    class CreateClickListener
            implements View.OnClickListener
    {
        private final squid activity = squid.this;
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";
        String fileChk=path+"squid.png";
        File filec= new File (fileChk);

        @Override
        public void onClick(View v)
        {
            // The toast lists the destination before the copy runs, so it shows even when the copy
            // fails.
            Toast.makeText(activity,activity.getString(R.string.patht)+fileChk, Toast.LENGTH_LONG).show();
            squid.this.createExternalStoragePublicPicture();
            // The refresh after the copy lets the buttons show whether the file now exists.
            squid.this.updateExternalStorageState();
        }
    }

    class DeleteClickListener
            implements View.OnClickListener
    {
        private final squid activity = squid.this;

        @Override
        public void onClick(View v)
        {
            Toast.makeText(activity,activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
            squid.this.deleteExternalStoragePublicPicture();
            squid.this.updateExternalStorageState();
        }
    }

    class ScanCompletedListener
            implements MediaScannerConnection.OnScanCompletedListener
    {
        private final squid activity = squid.this;

        @Override
        public void onScanCompleted(String path, Uri uri)
        {
            Log.i("ExternalStorage", "Scanned " + path + ":");
            Log.i("ExternalStorage", "-> uri=" + uri);
        }
    }
}
