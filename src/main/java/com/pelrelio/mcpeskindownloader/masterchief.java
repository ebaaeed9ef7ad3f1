/*
 * Lets the user place the bundled master_chief drawable as master_chief.png in an MCPESKIN folder
 * on external storage, or delete that file. onCreate lays out the screen and attaches listeners to
 * a create button and a delete button. Each listener performs its file action and then calls
 * updateExternalStorageState, so the buttons always follow what is on disk. The File held in path
 * is the single folder reference that the create, delete and state methods share; onCreate sets
 * it.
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

public class masterchief extends Activity
{
    Button mCreate;
    Button mDelete;

    ViewGroup mLayout;
    View mRoot;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        LogCatBroadcaster.start (this);

        super.onCreate (savedInstanceState);

        // This has to precede setContentView, or Android rejects the feature request.
        getWindow().requestFeature (Window.FEATURE_NO_TITLE);
        setContentView (R.layout.sl);

        mLayout = (ViewGroup)findViewById (R.id.layout);

        LayoutInflater inflater = (LayoutInflater)getSystemService (LAYOUT_INFLATER_SERVICE);
        // No parent is given, so the root's layout attributes take effect only once
        // mLayout.addView attaches it.
        mRoot = inflater.inflate (R.layout.tntgriefera, null);

        String path = Environment.getExternalStorageDirectory () + "/MCPESKIN";
        // Assigned before the initial state refresh, which builds its File from this field.
        this.path = new File(path);

        mCreate = (Button)mRoot.findViewById (R.id.create);
        mCreate.setOnClickListener (new CreateClickListener ());
        mDelete = (Button)mRoot.findViewById (R.id.delete);
        mDelete.setOnClickListener (new DeleteClickListener ());

        mLayout.addView (mRoot);

        // Called only after both buttons are found, since it enables and disables them.
        updateExternalStorageState ();
    }

    public void close (View v)
    {
        finish();
    }

    class CreateClickListener implements View.OnClickListener
    {
        private final masterchief activity = masterchief.this;

        /**
         * A separate string path with a trailing slash, giving, for example,
         * "<storage>/MCPESKIN/master_chief.png". It feeds only the toast.
         */
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";
        String fileChk = path + "master_chief.png";
        File filec = new File(fileChk);


        @Override
        public void onClick (View v)
        {
            // Shown before copying, so the message appears whether or not the write succeeds.
            Toast.makeText (activity, getString(R.string.patht) + fileChk, Toast.LENGTH_LONG).show();

                activity.createExternalStoragePublicPicture ();
                // Re-checks the file afterwards: on success Create turns off, and on failure the
                // partial file is gone, so Create stays on.
                activity.updateExternalStorageState ();

        }

    }

    class DeleteClickListener implements View.OnClickListener
    {
        private final masterchief activity = masterchief.this;

        @Override
        public void onClick (View v)
        {
            Toast.makeText (activity, getString (R.string.delete), Toast.LENGTH_SHORT).show ();
            // A missing file makes delete return false, which is ignored; the following refresh
            // shows the real result.
            activity.deleteExternalStoragePublicPicture ();
            activity.updateExternalStorageState ();
        }
    }

    class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
    {
      private final masterchief activity = masterchief.this;

      @Override
      public void	onScanCompleted (String path, Uri uri)
      {
        Log.i ("ExternalStorage", "Scanned " + path + ":");
        Log.i ("ExternalStorage", "-> uri=" + uri);
      }
    }

    File path;

    /**
     * Create is enabled only when storage is mounted (not read-only) and the file is absent.
     * Delete is enabled only when the file is present.
     */
    void updateExternalStorageState ()
    {
        String state = Environment.getExternalStorageState ();

        boolean mounted =
        Environment.MEDIA_MOUNTED.equals (state);

        File file = new File (path, "master_chief.png");
        boolean existsFile = file.exists ();

        mCreate.setEnabled (mounted && !existsFile);
        mDelete.setEnabled (mounted && existsFile);
    }

    void createExternalStoragePublicPicture ()
    {
        File file = new File (path, "master_chief.png");

        try
        {
            // Returns false when the folder already exists, and that is ignored. A folder that
            // cannot be created surfaces as FileNotFoundException from the output stream and lands
            // in the catch.
            path.mkdirs ();
            // Both streams are closed automatically, output before input, on success or on
            // exception.
            try (InputStream Input = getResources ().openRawResource (R.drawable.master_chief);
                    OutputStream Output = new FileOutputStream(file)) {
                byte [] Buffer = new byte [4096];
                int n;
                // Each pass copies up to 4096 bytes and writes exactly the n read; -1 ends the
                // loop. For example, 5000 bytes read in full chunks go 4096, then 904.
                while ((n = Input.read(Buffer)) != -1) {
                    Output.write(Buffer, 0, n);
                }
            }

            // Runs only after the streams close, so the scanner sees the finished file; a null
            // MIME type means the type is inferred from the extension.
            MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null, new ScanCompletedListener());
        }
        catch (IOException e)
        {
          Log.w ("ExternalStorage", "Error writing " + file, e);
          // Drops the half-written file so that the state check treats it as absent.
          file.delete();
        }
    }

    void deleteExternalStoragePublicPicture ()
    {
        File file = new File(this.path, "master_chief.png");
        // Mount state is not checked here; the return value is ignored.
        file.delete();
    }
}
