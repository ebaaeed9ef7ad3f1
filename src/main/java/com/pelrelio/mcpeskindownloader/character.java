/*
 * Shows a page with a list of seventeen names loaded from string resources, above an ad banner.
 * Tapping a name opens a dialog with that entry's own inflated layout. The positive button starts
 * the screen class for that entry, and the negative button only closes the dialog. onCreateView
 * fills data, and the click listener matches the tapped text against the same resources to pick
 * the dialog. The listener class also holds helpers that create a folder on external storage, show
 * a horizontal progress dialog and queue a download through the system DownloadManager. Downjob
 * relies on mContext, which the constructor or onCreateView sets.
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
 * The page is a support-library Fragment, so the system can re-create it through the no-argument
 * constructor; any state passed to the other constructor is then lost until onCreateView fills it
 * again.
 */
public class character extends Fragment {

    /**
     * Created in onCreateView and destroyed in onDestroyView, so it only exists while the page has
     * a view.
     */
    private AdView adView;
    /**
     * Passed unchanged to the AdView constructor as the ad unit that the banner requests ads for.
     */
    private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    /**
     * Holds the displayed texts in row order, so data.get(position) in the click listener yields
     * the text of the tapped row; it is rebuilt each time the view is created.
     */
    ArrayList<String> data;
    /**
     * Looked up in onCreateView once a context is known.
     */
    ConnectivityManager connMgr;
    /**
     * Set by the one-argument constructor, or from getActivity() in onCreateView when still null;
     * Downjob reads it to reach the download service.
     */
    private Context mContext;

    /**
     * Assigned and shown by onCreateDialog when it is asked for DIALOG_DOWNLOAD_PROGRESS; it stays
     * null until then.
     */
    public ProgressDialog mProgressDialog;
    /**
     * The id that onCreateDialog maps to the progress dialog; any other id yields null.
     */
    public final int DIALOG_DOWNLOAD_PROGRESS = 0;

    /**
     * Keeps the given context so system services can be reached before getActivity() is used; the
     * system does not call this one when it re-creates the page.
     */
    public character(Context context) {
        mContext = context;
    }

    /** The system re-creates the page through this one; onCreateView then uses the activity. */
    public character() {
    }

    /**
     * Builds the page in a fixed order: inflate the layout, settle the context, attach the banner,
     * then fill and wire the list; the list steps need rootView and getActivity(), so they cannot
     * move before the inflate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflating with a null parent means the XML root gets no layout params from container;
        // the fragment machinery attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.boy, null);
        // Covers the re-created case, where the no-argument constructor left mContext null, so
        // getSystemService below and Downjob later have a context.
        if (mContext == null) mContext = getActivity();
        connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        
		// The banner is built on the activity rather than mContext, and SMART_BANNER lets it size
		// its width to the screen.
		adView = new AdView(this.getActivity(), AdSize.SMART_BANNER, MY_AD_UNIT_ID);
		// R.layout.boy must hold a RelativeLayout with id adlayout; another view type there makes
		// this cast throw ClassCastException, and a missing id makes addView below fail on null.
		RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.adlayout); 
		layout.addView(adView);
		// Requests the first ad right away; a new AdRequest carries no targeting.
		adView.loadAd(new AdRequest());
		
        // ArrayList erstellen 
        data = new ArrayList<String>();
        
        // Elemente hinzufügen 
        data.add(getString(R.string.lforl));
        // Row order here fixes positions only; the click handler matches by text, so reordering
        // these lines moves rows without changing which dialog each row opens.
        data.add(getString(R.string.stampy));
        data.add(getString(R.string.masterchief));
        data.add(getString(R.string.thor));
        data.add(getString(R.string.hulk));
        data.add(getString(R.string.simpson));
        data.add(getString(R.string.iron));
        data.add(getString(R.string.naruto));
        data.add(getString(R.string.elsa));
        data.add(getString(R.string.anna));
        data.add(getString(R.string.assc));
        data.add(getString(R.string.red));
        data.add(getString(R.string.terminator));
        data.add(getString(R.string.captain));
        data.add(getString(R.string.miku));
        data.add(getString(R.string.spider));
        // Last row, at position 16 of 0–16.
        data.add(getString(R.string.empire));
        
        // ArrayAdapter erstellen 
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, data);
        
        // The list must have id list inside R.layout.boy; the adapter shows each string of data as
        // one row of the built-in simple_list_item_1 layout.
        ListView list = (ListView) rootView.findViewById(R.id.list);
        list.setAdapter(adapter);
 
        // The listener is an inner class, so its handlers can read data and call getActivity() and
        // getString() on this page.
        list.setOnItemClickListener(new CharacterItemClickListener());
        
        // The page returns its root view.
        return rootView;
    }

    /**
     * Destroying the banner here, before the base class tears the view down, stops it from
     * outliving the layout it was added to.
     */
    @Override
    public void onDestroyView() {
        // The banner belongs to this page's view, so it is released with it.
        adView.destroy();
        // The base call has to stay, since Fragment requires its super lifecycle methods to run.
        super.onDestroyView();
    }
    
    /**
     * Besides handling row taps, this class holds the dialog button listeners, the folder helper,
     * the progress dialog builder and Downjob, so all of them run against the enclosing page's
     * activity.
     */
    class CharacterItemClickListener implements AdapterView.OnItemClickListener { 
        /**
         * The blocks below are separate ifs, not else-ifs, and each compares the tapped text with
         * a resource. Tapping row 2 gives data.get(2) equal to the masterchief text, so only the
         * masterchief block builds a dialog. If two resources held the same text, each matching
         * block would run and several dialogs would open.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Each block follows the same steps: message from the entry's title resource, its own
            // layout as the dialog body, Close as the negative button and indown as the positive
            // one.
            if(data.get(position).equals(getString(R.string.lforl))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.lforltitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			// Inflating with a null parent is needed here because the dialog, not any view of
    			// the page, becomes the parent of this layout.
    			builder.setView(inflater.inflate(R.layout.lforls, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseLforlListener())
    			       .setPositiveButton(R.string.indown, new OpenLforlListener());

    			// show() creates and displays the dialog in one call; AlertDialog dismisses itself
    			// after either button runs its listener.
    			builder.show();

            }
            if(data.get(position).equals(getString(R.string.stampy))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.stampytitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			builder.setView(inflater.inflate(R.layout.stampys, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseStampyListener())
    			       .setPositiveButton(R.string.indown, new OpenStampyListener());

    			builder.show();

            }
            if(data.get(position).equals(getString(R.string.masterchief))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.masterchieftitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			builder.setView(inflater.inflate(R.layout.masterchiefs, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseMasterchiefListener())
    			       .setPositiveButton(R.string.indown, new OpenMasterchiefListener());

    			builder.show();

            }
            if(data.get(position).equals(getString(R.string.thor))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.thortitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			builder.setView(inflater.inflate(R.layout.thors, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseThorListener())
    			       .setPositiveButton(R.string.indown, new OpenThorListener());

    			builder.show();

            }
            if(data.get(position).equals(getString(R.string.hulk))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.hulktitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			builder.setView(inflater.inflate(R.layout.hulks, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseHulkListener())
    			       .setPositiveButton(R.string.indown, new OpenHulkListener());

    			builder.show();

            }
            if(data.get(position).equals(getString(R.string.simpson))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.simpsontitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			builder.setView(inflater.inflate(R.layout.simpsons, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseSimpsonListener())
    			       .setPositiveButton(R.string.indown, new OpenSimpsonListener());

    			builder.show();

            }
            if(data.get(position).equals(getString(R.string.iron))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.irontitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			// The button names differ here, Iron on Close and Ironman on Open, but they form
    			// the same pair as the other entries.
    			builder.setView(inflater.inflate(R.layout.irons, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseIronListener())
    			       .setPositiveButton(R.string.indown, new OpenIronmanListener());

    			builder.show();

            }
            if(data.get(position).equals(getString(R.string.naruto))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.narutotitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			builder.setView(inflater.inflate(R.layout.narutos, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseNarutoListener())
    			       .setPositiveButton(R.string.indown, new OpenNarutoListener());

    			builder.show();

            }
            if(data.get(position).equals(getString(R.string.elsa))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.elsatitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			builder.setView(inflater.inflate(R.layout.elsas, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseElsaListener())
    			       .setPositiveButton(R.string.indown, new OpenElsaListener());

    			builder.show();

            } 
            if(data.get(position).equals(getString(R.string.anna))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.annatitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			builder.setView(inflater.inflate(R.layout.annas, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseAnnaListener())
    			       .setPositiveButton(R.string.indown, new OpenAnnaListener());

    			builder.show();

            }
            if(data.get(position).equals(getString(R.string.assc))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.assctitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			builder.setView(inflater.inflate(R.layout.asscs, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseAsscListener())
    			       .setPositiveButton(R.string.indown, new OpenAsscListener());

    			builder.show();

            }
            if(data.get(position).equals(getString(R.string.red))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.redtitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			// Unlike most entries, this one uses the layout named red, with no trailing s.
    			builder.setView(inflater.inflate(R.layout.red, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseRedListener())
    			       .setPositiveButton(R.string.indown, new OpenRedListener());

    			builder.show();

            } 
            if(data.get(position).equals(getString(R.string.terminator))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			// The title resource for this entry is tertitle, not terminatortitle.
    			builder.setMessage(R.string.tertitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			builder.setView(inflater.inflate(R.layout.terminator, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseTerminatorListener())
    			       .setPositiveButton(R.string.indown, new OpenTerminatorListener());

    			builder.show();

            }
            if(data.get(position).equals(getString(R.string.captain))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.captaintitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			builder.setView(inflater.inflate(R.layout.captain, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseCaptainListener())
    			       .setPositiveButton(R.string.indown, new OpenCaptainListener());

    			builder.show();

            }
            if(data.get(position).equals(getString(R.string.empire))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.empiretitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			builder.setView(inflater.inflate(R.layout.empires, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseEmpireListener())
    			       .setPositiveButton(R.string.indown, new OpenEmpireListener());

    			builder.show();

            } 
            if(data.get(position).equals(getString(R.string.spider))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.spidertitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			builder.setView(inflater.inflate(R.layout.spiders, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseSpiderListener())
    			       .setPositiveButton(R.string.indown, new OpenSpiderListener());

    			builder.show();

            }   
            // The test for miku is the last in the chain even though miku sits at position 14,
            // which again shows that matching goes by text, not position.
            if(data.get(position).equals(getString(R.string.miku))) {
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setMessage(R.string.mikutitle);
    			LayoutInflater inflater = getActivity().getLayoutInflater();
    			builder.setView(inflater.inflate(R.layout.mikus, null))
    			// Add action buttons
    			       .setNegativeButton(R.string.close, new CloseMikuListener())
    			       .setPositiveButton(R.string.indown, new OpenMikuListener());

    			builder.show();

            }                                
     
        }
        /**
         * Each Open listener ignores the dialog and button arguments and starts one fixed screen
         * class through an explicit Intent built on the current activity.
         */
        class OpenLforlListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			// getActivity() must be non-null, meaning the page is still attached, when the
    			// button is pressed, or the Intent cannot be built.
    			Intent lforlintent = new Intent(getActivity(), lforl.class);
    			startActivity(lforlintent); 
    		}
    	}
        /**
         * Each Close listener has an empty body, because AlertDialog already dismisses itself when
         * a button is pressed, so nothing else has to happen.
         */
        class CloseLforlListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        
        class OpenStampyListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			Intent stampyintent = new Intent(getActivity(), stampy.class);
    			startActivity(stampyintent); 
    		}
    	}
        class CloseStampyListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        
        class OpenMasterchiefListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			Intent masterchiefintent = new Intent(getActivity(), masterchief.class);
    			startActivity(masterchiefintent); 
    		}
    	}
        class CloseMasterchiefListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        class OpenThorListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			Intent thorintent = new Intent(getActivity(), thor.class);
    			startActivity(thorintent); 
    		}
    	}
        class CloseThorListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        class OpenHulkListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			Intent hulkintent = new Intent(getActivity(), hulk.class);
    			startActivity(hulkintent); 
    		}
    	}
        class CloseHulkListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        
        class OpenSimpsonListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			Intent simpsonintent = new Intent(getActivity(), simpson.class);
    			startActivity(simpsonintent); 
    		}
    	}
        class CloseSimpsonListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        
        class OpenIronmanListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			// The Intent here targets ironman, while the row and dialog resources use the
    			// shorter name iron.
    			Intent ironmanintent = new Intent(getActivity(), ironman.class);
    			startActivity(ironmanintent); 
    		}
    	}
        class CloseIronListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        
        class OpenNarutoListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			Intent narutointent = new Intent(getActivity(), naruto.class);
    			startActivity(narutointent); 
    		}
    	}
        class CloseNarutoListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        
        class OpenElsaListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			Intent elsaintent = new Intent(getActivity(), elsa.class);
    			startActivity(elsaintent); 
    		}
    	}
        class CloseElsaListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        
        class OpenAnnaListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			Intent annaintent = new Intent(getActivity(), anna.class);
    			startActivity(annaintent); 
    		}
    	}
        class CloseAnnaListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        
        class OpenAsscListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			Intent asscintent = new Intent(getActivity(), assc.class);
    			startActivity(asscintent); 
    		}
    	}
        class CloseAsscListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        class OpenRedListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			Intent redintent = new Intent(getActivity(), red.class);
    			startActivity(redintent); 
    		}
    	}
        class CloseRedListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        
        class OpenTerminatorListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			Intent terminatorintent = new Intent(getActivity(), terminator.class);
    			startActivity(terminatorintent); 
    		}
    	}
        class CloseTerminatorListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        
        class OpenCaptainListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			Intent captainintent = new Intent(getActivity(), captain.class);
    			startActivity(captainintent); 
    		}
    	}
        class CloseCaptainListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        
        class OpenEmpireListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			Intent empireintent = new Intent(getActivity(), empire.class);
    			startActivity(empireintent); 
    		}
    	}
        class CloseEmpireListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        
        class OpenSpiderListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			Intent spiderintent = new Intent(getActivity(), spider.class);
    			startActivity(spiderintent); 
    		}
    	}
        class CloseSpiderListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}
        
        class OpenMikuListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {       
    			Intent mikuintent = new Intent(getActivity(), miku.class);
    			startActivity(mikuintent); 
    		}
    	}
        class CloseMikuListener implements android.content.DialogInterface.OnClickListener {

    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {

    		}
    	}

    	/**
    	 * Returns a File for dir_path, calling mkdirs first if nothing exists there; the result of
    	 * mkdirs is not checked, so the returned File may still name a missing folder.
    	 */
    	private File makeDirectory(String dir_path){
    		File dir = new File(dir_path);
    		if(!dir.exists())
    		{
    			// mkdirs also creates any missing parent folders.
    			dir.mkdirs();
    		}

    		return dir;
    	}

    	//Dialog zum Downloaden
    	@SuppressWarnings("deprecation")
    	protected Dialog onCreateDialog(int id) {
    		// Builds the dialog, shows it and returns it in one step; for
    		// DIALOG_DOWNLOAD_PROGRESS, which is 0, the result is also kept in mProgressDialog.
    		switch (id) {
    		case DIALOG_DOWNLOAD_PROGRESS: // we set this to 0
    			mProgressDialog = new ProgressDialog(getActivity());
    			mProgressDialog.setMessage(getString(R.string.dll));
    			// The horizontal style draws a progress bar that can show a value out of a
    			// maximum, instead of a spinner.
    			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    			// Not cancelable, so back presses and outside taps leave it open.
    			mProgressDialog.setCancelable(false);
    			mProgressDialog.show();
    			return mProgressDialog;
    		default:
    			// Any id other than DIALOG_DOWNLOAD_PROGRESS gives null, and nothing is shown.
    			return null;
    		}
    	}

         

        /* Skin über den DownloadManager nach /MCPESKIN herunterladen */
    	public void Downjob(String filename, String title, String description){
    		// Makes sure the MCPESKIN folder exists under the external storage root before the
    		// download is queued there.
    		File dir = makeDirectory(Environment.getExternalStorageDirectory() + "/MCPESKIN");
    		// filename is parsed as the URL to fetch, not as a local name; the saved file is named
    		// from title below.
    		Uri uri = Uri.parse(filename);


    		DownloadManager.Request request = new DownloadManager.Request(uri);
    		// The notification text is the fixed string set here, so the description parameter
    		// does not feed setDescription.
    		request.setDescription("MCPE Skin Downloader2");
    		request.setTitle(description);
    		// allowScanningByMediaScanner and setNotificationVisibility were added in API 11
    		// (Honeycomb), so older devices skip both and keep the default notification behaviour.
    		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
  		    {
  			request.allowScanningByMediaScanner();
  			// The notification stays visible while the download runs and after it completes.
  			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
  		    }
    		// The file is saved as title inside /MCPESKIN under the public external storage root,
    		// the same folder makeDirectory prepared; an existing file with that name may lead the
    		// system to store the download under a changed name.
    		request.setDestinationInExternalPublicDir("/MCPESKIN", title);

    		// Uses mContext rather than getActivity(), so this works once mContext has been set by
    		// the constructor or onCreateView.
    		DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    		// enqueue hands the download to the system service and returns at once; the returned
    		// id is not kept, so this code does not track progress or completion later.
    		manager.enqueue(request);
    		 
    	}

    }   
}
