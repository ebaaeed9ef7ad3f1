/*
 * Shows a fixed list of skin names in a fragment page with a banner ad above it, and opens a
 * preview dialog when a row is tapped. The item click listener maps the tapped text back to a skin
 * by comparing it with the same string resources the list was built from. It then shows a dialog
 * whose positive button starts that skin's own activity and whose negative button only closes it.
 * The shared list field and the context field are filled in onCreateView and read later by the
 * listeners and by the download helper, so those callers depend on the view having been created
 * first. A separate helper queues a file download through the system DownloadManager into a
 * MCPESKIN folder on external storage.
 */
package com.pelrelio.mcpeskindownloader;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.util.ArrayList;

/**
 * Fragment page whose listener classes are inner, non-static classes, so they reach getActivity(),
 * getString() and the data list through the enclosing fragment instance.
 */
public class girl extends Fragment {
/**
 * Set by the one-argument constructor, or filled from the hosting activity in onCreateView when
 * the no-argument constructor was used; Downjob reads it to reach the download service, so it must
 * be non-null before Downjob is called.
 */
private Context mContext;
  /**
   * Looked up again from mContext every time the view is created.
   */
  ConnectivityManager connMgr;
  // Your ad unit id. Replace with your actual ad unit id.
  private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

  // The adView to display.
  private AdView adView;

  /**
   * Display texts of the list rows, in row order; rebuilt on each onCreateView, so it is null
   * until the first view exists.
   */
  ArrayList<String> data;

  /**
   * Dialog id understood by onCreateDialog; any other id makes that method return null.
   */
  public final int DIALOG_DOWNLOAD_PROGRESS = 0;
  /**
   * Assigned only inside onCreateDialog, so it stays null until that method has run with
   * DIALOG_DOWNLOAD_PROGRESS.
   */
  public ProgressDialog mProgressDialog;

  /**
   * Keeps the given context so that later calls can use it without waiting for the fragment to be
   * attached.
   */
  public girl(Context inContext){
	  mContext = inContext;
  }

  /** The system re-creates the page through this one; onCreateView then uses the activity. */
  public girl(){
  }

  /**
   * Inflates the page, attaches a smart-banner ad and requests one ad, then fills the list with 17
   * skin names and wires the tap handler; the returned view is attached by the fragment manager,
   * which is why inflation passes no parent.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.girl, null);

    // The no-argument constructor leaves mContext null, so the hosting activity is used instead;
    // this must happen before the service lookup on the next line.
    if (mContext == null) mContext = getActivity();
    connMgr = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

    // Create the adView
    adView = new AdView(getActivity(), AdSize.SMART_BANNER, MY_AD_UNIT_ID);

    // Add the adView to it
    RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.adlayout);
    // The banner goes into the adlayout container of the inflated view, so that layout must
    // contain a RelativeLayout with that id or the cast fails.
    layout.addView(adView);
    // Initiate a generic request to load it with an ad
    adView.loadAd(new AdRequest());

    // The order of these add calls is the row order on screen; the click handler does not depend
    // on position because it compares texts, so entries can be reordered without touching it.
    this.data = new ArrayList<String>();
    data.add(getString(R.string.bcg));
    data.add(getString(R.string.summernight));
    data.add(getString(R.string.panda));
    data.add(getString(R.string.withergirl));
    data.add(getString(R.string.galaxygirl));
    data.add(getString(R.string.blondegirl));
    data.add(getString(R.string.cdg));
    data.add(getString(R.string.candy));
    data.add(getString(R.string.junglegirl));
    data.add(getString(R.string.catgirl));
    data.add(getString(R.string.countrygirl));
    data.add(getString(R.string.cutegirl));
    data.add(getString(R.string.diamondgirl));
    data.add(getString(R.string.endergirl));
    data.add(getString(R.string.rbg));
    data.add(getString(R.string.fg));
    data.add(getString(R.string.assg));

    // simple list adapter over the skin names
    ArrayAdapter<String> adapter =
        new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, data);
    // The layout must contain a ListView with the list id; the adapter reads the data list
    // directly.
    ListView listView = (ListView) v.findViewById(R.id.list);
    listView.setAdapter(adapter);
    
    // One listener instance serves every row; it decides which skin was tapped from the row text,
    // not from the position number.
    listView.setOnItemClickListener(new ItemClickListener());
    return v;
  }

  /**
   * Releases the banner created in onCreateView before the base class tears the view down; adView
   * is only assigned in onCreateView, so this relies on that method having run.
   */
  @Override
  public void onDestroyView() {
    // The banner belongs to this page's view, so it is released with it.
    adView.destroy();
    super.onDestroyView();
  }
  /**
   * Turns a row tap into a preview dialog; it is an inner class, so it reads the data list and
   * strings of the fragment it was created in.
   */
  class ItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Reads the tapped row's text and checks it against each skin string in turn; the checks are
     * separate if statements, not else-if, so every block whose string matches runs. For example,
     * a tap on position 2 gives the panda text, only the third block matches, and a dialog with
     * the pandas layout and OpenPandaListener is shown.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position,
        long id) {
      
      // getString is called again for each comparison, so the text is read from the same resource
      // and locale that filled the list, and the two always agree.
      if ( data.get(position).equals(getString(R.string.bcg)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.bcgtitle);
    	  // A new preview view is inflated for each tap, because a view can belong to only one
    	  // dialog.
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.bcgs, null));
    	  // Negative button: its listener body is empty and the dialog closes itself after a
    	  // button click, so this button only dismisses.
    	  builder.setNegativeButton(R.string.close, 
		      new DismissBcgListener());
		      // Add the button
		      builder.setPositiveButton(R.string.indown, 
		      new OpenBcgListener());
		  // show() builds and displays the dialog in one call; nothing keeps a reference to it
		  // afterwards.
		  builder.show();
      }
      // Same pattern as above for the summer night skin; each block differs only in the message
      // string, the preview layout and the listener pair.
      if ( data.get(position).equals(getString(R.string.summernight)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.summernighttitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.summernights, null));
    	  builder.setNegativeButton(R.string.close, 
		      new DismissSummerNightListener());
		      // Add the button
		      builder.setPositiveButton(R.string.indown, 
		      new OpenSummerNightListener());
		  builder.show();
      }
      if ( data.get(position).equals(getString(R.string.panda)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.pandatitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.pandas, null));
    	  builder.setNegativeButton(R.string.close,
		      new DismissPandaListener());
		      builder.setPositiveButton(R.string.indown, 
		      new OpenPandaListener());
		  builder.show();
      }
      if ( data.get(position).equals(getString(R.string.withergirl)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.withergirltitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.withergirls, null));
    	  builder.setNegativeButton(R.string.close,
		      new DismissWitherGirlListener());
		      builder.setPositiveButton(R.string.indown, 
		      new OpenWitherGirlListener());
		  builder.show();
      }
      if ( data.get(position).equals(getString(R.string.galaxygirl)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.galaxygirltitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.galaxygirls, null));
    	  builder.setNegativeButton(R.string.close,
		      new DismissGalaxyGirlListener());
		      builder.setPositiveButton(R.string.indown, 
		      new OpenGalaxyGirlListener());
		  builder.show();
      }
      if ( data.get(position).equals(getString(R.string.blondegirl)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.blondegirltitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.blondegirls, null));
    	  builder.setNegativeButton(R.string.close,
		      new DismissBlondeGirlListener());
		      builder.setPositiveButton(R.string.indown, 
		      new OpenBlondeGirlListener());
		  builder.show();
      }
      // Matches the cdg entry; its title, layout and listeners all use the same short name.
      if ( data.get(position).equals(getString(R.string.cdg)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.cdgtitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.cdgs, null));
    	  builder.setNegativeButton(R.string.close, 
		      new DismissCdgListener());
		      // Add the button
		      builder.setPositiveButton(R.string.indown, 
		      new OpenCdgListener());
		  builder.show();
      }
      // The candy entry opens the candypop activity through OpenCandyListener, so this skin's
      // activity name does not follow its string name.
      if ( data.get(position).equals(getString(R.string.candy)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.candytitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.candys, null));
    	  builder.setNegativeButton(R.string.close, 
		      new DismissCandyListener());
		      // Add the button
		      builder.setPositiveButton(R.string.indown, 
		      new OpenCandyListener());
		  builder.show();
      }
      if ( data.get(position).equals(getString(R.string.junglegirl)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.junglegirltitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.junglegirls, null));
    	  builder.setNegativeButton(R.string.close, 
		      new DismissJungleGirlListener());
		      // Add the button
		      builder.setPositiveButton(R.string.indown, 
		      new OpenJungleGirlListener());
		  builder.show();
      }
      if ( data.get(position).equals(getString(R.string.catgirl)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.catgirltitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.catgirls, null));
    	  builder.setNegativeButton(R.string.close,
		      new DismissCatGirlListener());
		      builder.setPositiveButton(R.string.indown, 
		      new OpenCatGirlListener());
		  builder.show();
      }
      if ( data.get(position).equals(getString(R.string.countrygirl)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.countrygirltitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.countrygirls, null));
    	  builder.setNegativeButton(R.string.close,
		      new DismissCountryGirlListener());
		      builder.setPositiveButton(R.string.indown, 
		      new OpenCountryGirlListener());
		  builder.show();
      }
      if ( data.get(position).equals(getString(R.string.cutegirl)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.cutegirltitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.cutegirls, null));
    	  builder.setNegativeButton(R.string.close,
		      new DismissCuteGirlListener());
		      builder.setPositiveButton(R.string.indown, 
		      new OpenCuteGirlListener());
		  builder.show();
      }
      // The diamond girl entry uses the dgtitle message and the dgs layout rather than resources
      // named after diamondgirl.
      if ( data.get(position).equals(getString(R.string.diamondgirl)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.dgtitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.dgs, null));
    	  builder.setNegativeButton(R.string.close, 
		      new DismissDiamondGirlListener());
		      // Add the button
		      builder.setPositiveButton(R.string.indown, 
		      new OpenDiamondGirlListener());
		  builder.show();
      }
      if ( data.get(position).equals(getString(R.string.endergirl)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.endergirltitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.endergirls, null));
    	  builder.setNegativeButton(R.string.close,
		      new DismissEnderGirlListener());
		      builder.setPositiveButton(R.string.indown, 
		      new OpenEnderGirlListener());
		  builder.show();
      }
      if ( data.get(position).equals(getString(R.string.rbg)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.rbgtitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.rbgs, null));
    	  builder.setNegativeButton(R.string.close, 
		      new DismissRbgListener());
		      // Add the button
		      builder.setPositiveButton(R.string.indown, 
		      new OpenRbgListener());
		  builder.show();
      }
      if ( data.get(position).equals(getString(R.string.fg)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.fgtitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.fgs, null));
    	  builder.setNegativeButton(R.string.close,
		      new DismissFgListener());
		      builder.setPositiveButton(R.string.indown, 
		      new OpenFgListener());
		  builder.show();
      }
      // Last of the 17 checks; a row whose text matches none of them shows no dialog at all.
      if ( data.get(position).equals(getString(R.string.assg)) ){
    	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	  builder.setMessage(R.string.assgtitle);
    	  builder.setView(getActivity().getLayoutInflater().inflate(R.layout.assgs, null));
    	  builder.setNegativeButton(R.string.close,
		      new DismissAssgListener());
		      builder.setPositiveButton(R.string.indown, 
		      new OpenAssgListener());
		  builder.show();
      }
    }
     /**
      * Empty on purpose: clicking a dialog button already dismisses an AlertDialog, so this
      * listener only has to exist.
      */
     class DismissBcgListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     /**
      * Starts the bcg activity with an explicit intent that names its class; the dialog closes on
      * its own after the click.
      */
     class OpenBcgListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
               Intent newActivity = new Intent(getActivity(), bcg.class);
               startActivity(newActivity);
        }
     }
     class DismissSummerNightListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     /**
      * Each Open listener follows this pattern and differs only in the activity class it names.
      */
     class OpenSummerNightListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
                Intent newActivity = new Intent(getActivity(), summernight.class);
                startActivity(newActivity);
         }
      }
     class DismissPandaListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     class OpenPandaListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
                Intent newActivity = new Intent(getActivity(), panda.class);
                startActivity(newActivity);
         }
      }
     class DismissWitherGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     class OpenWitherGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
                Intent newActivity = new Intent(getActivity(), withergirl.class);
                startActivity(newActivity);
         }
      }
     class DismissGalaxyGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     class OpenGalaxyGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
                Intent newActivity = new Intent(getActivity(), galaxygirl.class);
                startActivity(newActivity);
         }
      }
     class DismissBlondeGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     class OpenBlondeGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
                Intent newActivity = new Intent(getActivity(), blondegirl.class);
                startActivity(newActivity);
         }
      }
     class DismissCdgListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     class OpenCdgListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
               Intent newActivity = new Intent(getActivity(), cdg.class);
               startActivity(newActivity);
        }
     }
     class DismissCandyListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     class OpenCandyListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
               // Note the class name candypop, which differs from the candy string and layout
               // names.
               Intent newActivity = new Intent(getActivity(), candypop.class);
               startActivity(newActivity);
        }
     }
     class DismissJungleGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     class OpenJungleGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
                Intent newActivity = new Intent(getActivity(), junglegirl.class);
                startActivity(newActivity);
         }
      }
     class DismissCatGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     class OpenCatGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
                Intent newActivity = new Intent(getActivity(), catgirl.class);
                startActivity(newActivity);
         }
      }
     class DismissCountryGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     class OpenCountryGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
                Intent newActivity = new Intent(getActivity(), countrygirl.class);
                startActivity(newActivity);
         }
      }
     class DismissCuteGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     class OpenCuteGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
                Intent newActivity = new Intent(getActivity(), cutegirl.class);
                startActivity(newActivity);
         }
      }
     class DismissDiamondGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     /**
      * Starts the diamondgirl activity even though the dialog that owns this button used the
      * dg-named resources.
      */
     class OpenDiamondGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
               Intent newActivity = new Intent(getActivity(), diamondgirl.class);
               startActivity(newActivity);
        }
     }
     class DismissEnderGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     class OpenEnderGirlListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
                Intent newActivity = new Intent(getActivity(), endergirl.class);
                startActivity(newActivity);
         }
      }
     class DismissRbgListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     class OpenRbgListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
               Intent newActivity = new Intent(getActivity(), rbg.class);
               startActivity(newActivity);
        }
     }
     class DismissFgListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     class OpenFgListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
               Intent newActivity = new Intent(getActivity(), fg.class);
               startActivity(newActivity);
        }
     }
     class DismissAssgListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
        }
     }
     class OpenAssgListener implements DialogInterface.OnClickListener {
         public void onClick(DialogInterface dialog, int id) {
               // getActivity() must be non-null here, so the fragment has to be attached when the
               // button is clicked.
               Intent newActivity = new Intent(getActivity(), assg.class);
               startActivity(newActivity);
        }
     }
    // File storage folder
    private File makeDirectory(String dir_path){
    	// Creates the folder together with any missing parent folders; the result of mkdirs is
    	// ignored, so the returned File is the same whether the folder was created, already
    	// existed or could not be made.
    	File dir = new File(dir_path);
    	if(!dir.exists())
    	{
    		dir.mkdirs();
    	}
    	return dir;
    }

    /**
     * Builds a horizontal progress dialog with the download message, shows it at once and returns
     * it; it is created anew on each call with DIALOG_DOWNLOAD_PROGRESS and replaces the one held
     * in mProgressDialog.
     */
    @SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id) {
	    switch (id) {
	    case DIALOG_DOWNLOAD_PROGRESS: // we set this to 0
	        mProgressDialog = new ProgressDialog(getActivity());
	        mProgressDialog.setMessage(getString(R.string.dll));
	        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	        // Not cancelable, so the back key does not close it and only code can dismiss it.
	        mProgressDialog.setCancelable(false);
	        mProgressDialog.show();
	        return mProgressDialog;
	    // Any id other than 0 gives no dialog.
	    default:
	        return null;
	    }
	}
    
    //Download by Download Manager
    public void Downjob(String link, String filename, String title){
    // Queues one download of link into the MCPESKIN folder on external storage under filename,
    // with title shown in the system notification; for example, Downjob(link, "a.png", "A") gives
    // the file MCPESKIN/a.png at the storage root. String concatenation on the File calls its
    // toString, so the path reads like "<storage root>/MCPESKIN".
    String dir_path = Environment.getExternalStorageDirectory()+"/MCPESKIN";
    // Creates the target folder before the request is built, so the folder the download manager
    // writes into is already present.
    makeDirectory(dir_path);
    // The link is parsed without checking; a malformed or non-http(s) link is reported by the
    // Request constructor, not here.
    Uri x = Uri.parse(link);
    DownloadManager.Request request = new DownloadManager.Request(x);
    // Description shown under the title in the download notification.
    request.setDescription("MCPE Skin Downloader2");
    request.setTitle(title);
    // allowScanningByMediaScanner and setNotificationVisibility exist only from Honeycomb (API 11)
    // on, so older devices skip both calls and keep the default notification.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      request.allowScanningByMediaScanner();
      // Keeps the notification visible while downloading and after the download completes.
      request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    }
    // The public-directory destination is resolved against the external storage root, so
    // "/MCPESKIN" points to the same folder that makeDirectory prepared above; a file with the
    // same name is not overwritten by this code itself.
    request.setDestinationInExternalPublicDir("/MCPESKIN", filename);

    // get download service and enqueue file
    DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    // enqueue hands the request to the system download service and returns an id that is not kept,
    // so the download goes on outside this fragment and cannot be tracked or cancelled from here.
    manager.enqueue(request);
	}

}

}
