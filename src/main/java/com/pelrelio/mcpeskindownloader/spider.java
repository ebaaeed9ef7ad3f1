/*
 * Copies the bundled spiderman skin image to external storage under MCPESKIN and can delete it
 * afterwards. onCreate lays out the screen and attaches the Create and Delete listeners. Each
 * listener does its work and then calls updateExternalStorageState. Because that method looks at
 * the mount state and the file on disk every time, the buttons always reflect the real state.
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

public class spider extends Activity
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
        // Called ahead of setContentView, since Android rejects feature requests made after
        // content is added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sl);
        mLayout = ((ViewGroup)findViewById(R.id.layout));
        mRoot = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tntgriefera, null);
        path =  new File ( Environment.getExternalStorageDirectory()+"/MCPESKIN");
        // The buttons are looked up in mRoot, the inflated view, rather than through the
        // activity's own findViewById.
        mCreate = ((Button)mRoot.findViewById(R.id.create));
        mCreate.setOnClickListener(new CreateClickListener());
        mDelete = ((Button)mRoot.findViewById(R.id.delete));
        mDelete.setOnClickListener(new DeleteClickListener());
        mLayout.addView(mRoot);
        // Placed after both buttons are assigned, because it dereferences them. It fixes the
        // initial button states from the disk.
        updateExternalStorageState();
    }

    public void close(View v)
    {
        finish();
    }

    void createExternalStoragePublicPicture()
    {
        File file = new File(path, "spiderman.png");
        try
        {
            // The result is ignored. If the folder is still missing, opening the output stream
            // throws and the catch below logs it.
            path.mkdirs();
            try (InputStream is = getResources().openRawResource(R.drawable.spiderman);
                    OutputStream os = new FileOutputStream(file)) {
                // Copies in 4096-byte reads and writes only the n bytes each read returned. An
                // 8192-byte image takes exactly two full chunks.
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
            // Drops a partly written file, so the refresh finds nothing and re-enables Create.
            file.delete();
        }
    }

    void deleteExternalStoragePublicPicture()
    {
        new File(path, "spiderman.png").delete();
    }

    void updateExternalStorageState()
    {
        boolean mExternalStorageAvailable;
        String state = Environment.getExternalStorageState();
        // Only a writable mount sets the flag. A read-only state or an absent medium leaves both
        // buttons disabled.
        if (Environment.MEDIA_MOUNTED.equals(state))
            mExternalStorageAvailable=true;
        else
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
            mExternalStorageAvailable=false;
        else
            mExternalStorageAvailable=false;

        boolean fileExists = new File(path, "spiderman.png").exists();
        // While storage is mounted writable, exactly one button is enabled, decided by
        // whether the file exists.
        mCreate.setEnabled(mExternalStorageAvailable && (!fileExists));
        mDelete.setEnabled(mExternalStorageAvailable && fileExists);
    }

    class CreateClickListener
            implements View.OnClickListener
    {
        private final spider activity = spider.this;
        /**
         * Recomputes the MCPESKIN folder from the storage root string, with a trailing slash so
         * the file name can simply be appended.
         */
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";
        String fileChk=path+"spiderman.png";
        File filec= new File (fileChk);

        @Override
        public void onClick(View v)
        {
            // Shown before copying, so the path toast appears even if the write then fails.
            Toast.makeText(activity,activity.getString(R.string.patht)+fileChk, Toast.LENGTH_LONG).show();
            spider.this.createExternalStoragePublicPicture();
            spider.this.updateExternalStorageState();
        }
    }

    class DeleteClickListener
            implements View.OnClickListener
    {
        private final spider activity = spider.this;

        @Override
        public void onClick(View v)
        {
            Toast.makeText(activity,activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
            spider.this.deleteExternalStoragePublicPicture();
            // The refresh after deleting swaps the enabled button back to Create once the file is
            // gone.
            spider.this.updateExternalStorageState();
        }
    }

    class ScanCompletedListener
            implements MediaScannerConnection.OnScanCompletedListener
    {
        private final spider activity = spider.this;

        @Override
        public void onScanCompleted(String path, Uri uri)
        {
            Log.i("ExternalStorage", "Scanned " + path + ":");
            Log.i("ExternalStorage", "-> uri=" + uri);
        }
    }
}
