/*
 * Shows a page listing eleven animal skin names under a banner ad. A tap on a row opens a preview
 * dialog for that skin: its confirm button starts a separate activity for the skin, and its close
 * button only dismisses the dialog. onCreateView fills the shared data list, which the click
 * listener later reads by position, and it also creates the banner that onDestroyView releases, so
 * it must run before either. The click listener also carries helpers that build a non-cancelable
 * progress dialog and queue a file download through the system DownloadManager into the public
 * MCPESKIN folder.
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

public class animal extends Fragment {
  /**
   * Passed to the AdView in onCreateView as the ad unit the banner requests are made for.
   */
  private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";	
  /**
   * Skin names in row order, filled in onCreateView and read by AnimalItemClickListener using the
   * tapped position, so it must hold the same entries the adapter shows.
   */
  ArrayList<String> data;
  private AdView adView;
  /**
   * Set on each call to onCreateDialog with DIALOG_DOWNLOAD_PROGRESS; a second call replaces the
   * reference to the earlier dialog.
   */
  public ProgressDialog mProgressDialog;
  private Context mContext;
  /**
   * Final and set to a constant, so Java treats it as a constant expression and allows it as a
   * case label in onCreateDialog even though it is not static.
   */
  public final int DIALOG_DOWNLOAD_PROGRESS = 0;
  ConnectivityManager connMgr;
  
  
  /**
   * Stores the Context that system services are fetched from. A page made through the no-argument
   * constructor leaves it null until onCreateView falls back to the activity.
   */
  public animal(Context context){
  	mContext = context;
  }

  /** The system re-creates the page through this one; onCreateView then uses the activity. */
  public animal(){
  }
  
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
	    // Inflated with a null parent, so layout_ attributes on the XML root are not turned into
	    // layout parameters here.
	    View v = inflater.inflate(R.layout.animal, null);
	 	
    	// getActivity() is non-null at this point because onCreateView only runs while the
    	// fragment is attached.
    	if (mContext == null) mContext = getActivity();
    	// This is fetched through the Context given to the constructor, not through the hosting
    	// activity, unless the page was re-created.
    	connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    	
    	// The banner is built from the hosting activity rather than mContext. SMART_BANNER sizes
    	// it to the screen width, and it is placed in the adlayout container before loadAd sends
    	// the request.
    	adView = new AdView(this.getActivity(), AdSize.SMART_BANNER, MY_AD_UNIT_ID);
    	RelativeLayout layout = (RelativeLayout)v.findViewById(R.id.adlayout);
    	layout.addView(adView);
    	adView.loadAd(new AdRequest());
    	
	    // The order of the adds sets the row order: for example, position 3 is the coolcow entry.
	    // The texts come from string resources, so they follow the device language.
	    data = new ArrayList<String>();  
	    	data.add(getString(R.string.deadpig));
	        data.add(getString(R.string.sheep));
	        data.add(getString(R.string.supersheep));
	        data.add(getString(R.string.coolcow));
	        data.add(getString(R.string.agentchicken));
	        data.add(getString(R.string.mushroom));
	        data.add(getString(R.string.beagle));
	        data.add(getString(R.string.squid));
	        data.add(getString(R.string.dragon));
	        data.add(getString(R.string.doge));
	        data.add(getString(R.string.dp));
	         
		    // simple_list_item_1 shows each String as one text row. The adapter reads data
		    // directly, so later changes to data would need notifyDataSetChanged to appear.
		    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				    android.R.layout.simple_list_item_1, data);  
		         
		    ListView listView = (ListView) v.findViewById(R.id.list);  
		    listView.setAdapter(adapter);  
		    listView.setOnItemClickListener(new AnimalItemClickListener()); 
    
    return v;
  }

  @Override
  public void onDestroyView() {
    // The banner belongs to this page's view, so it is released with it.
    adView.destroy();
    // The banner is released before the base class tears down the view.
    super.onDestroyView();
  }
  
  /**
   * Matches the tapped row by its text against each skin's string resource rather than by index,
   * so reordering the adds in onCreateView does not change which dialog opens. The helpers and
   * listener classes below are nested in this class and reach getActivity, startActivity,
   * getString and mContext through the enclosing fragment.
   */
  class AnimalItemClickListener implements AdapterView.OnItemClickListener {  
	    @Override  
	    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {  
	    // Each check is a separate if, not else-if, so all eleven are tested on every tap.
	    // Distinct texts open one dialog, but two resources with equal text would open two. For
	    // example, tapping position 9 reads the doge text, and only the doge branch matches.
	    if (data.get(position).equals(getString(R.string.deadpig))) {
			  // Builds the preview: the skin's title text as the message, its own layout as the
			  // body, a close button that only dismisses, and a confirm button that starts that
			  // skin's activity.
			  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( getActivity());
			  alertDialogBuilder.setMessage(R.string.deadpigtitle);
			  LayoutInflater infla = getActivity().getLayoutInflater();
			  // Inflated with a null parent because the dialog, not a view group, holds it through
			  // setView.
			  View promptsView = infla.inflate(R.layout.deadpigs, null);
			  alertDialogBuilder.setView(promptsView);
		      alertDialogBuilder.setNegativeButton(R.string.close, new DeadpigCloseListener()); //취소 버튼
		      alertDialogBuilder.setPositiveButton(R.string.indown, new DeadpigOpenListener()); // 인다운 해주세요 버튼을 누른뒤 다운로드로
		   	  alertDialogBuilder.show(); 
		   	  }
	    // Same pattern as the first branch. Each branch pairs a title string, a preview layout and
	    // the Close/Open listeners of one skin, so changing a skin means editing all three
	    // together.
	    if (data.get(position).equals(getString(R.string.sheep))) {
	    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( getActivity());
	    	alertDialogBuilder.setMessage(R.string.sheeptitle);
	    	LayoutInflater infla = getActivity().getLayoutInflater();
	    	View promptsView = infla.inflate(R.layout.sheep, null);
	    	alertDialogBuilder.setView(promptsView);
	    	alertDialogBuilder.setNegativeButton(R.string.close, new SheepCloseListener()); //취소 버튼
	    	alertDialogBuilder.setPositiveButton(R.string.indown, new SheepOpenListener()); // 인다운 해주세요 버튼을 누른뒤 다운로드로
	    	alertDialogBuilder.show(); 
	    	}
	    if (data.get(position).equals(getString(R.string.supersheep))) {
	    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( getActivity());
	    	alertDialogBuilder.setMessage(R.string.supersheeptitle);
	    	LayoutInflater infla = getActivity().getLayoutInflater();
	    	View promptsView = infla.inflate(R.layout.supersheeps, null);
	    	alertDialogBuilder.setView(promptsView);
	    	alertDialogBuilder.setNegativeButton(R.string.close, new SuperSheepCloseListener()); //취소 버튼
	    	alertDialogBuilder.setPositiveButton(R.string.indown, new SuperSheepOpenListener()); // 인다운 해주세요 버튼을 누른뒤 다운로드로
	    	alertDialogBuilder.show(); 
	    	}
	    if (data.get(position).equals(getString(R.string.coolcow))) {
	    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( getActivity());
	    	alertDialogBuilder.setMessage(R.string.coolcowtitle);
	    	LayoutInflater infla = getActivity().getLayoutInflater();
	    	View promptsView = infla.inflate(R.layout.coolcows, null);
	    	alertDialogBuilder.setView(promptsView);
	    	alertDialogBuilder.setNegativeButton(R.string.close, new CoolCowCloseListener()); //취소 버튼
	    	alertDialogBuilder.setPositiveButton(R.string.indown, new CoolCowOpenListener()); // 인다운 해주세요 버튼을 누른뒤 다운로드로
	    	alertDialogBuilder.show(); 
	    	}
	    if (data.get(position).equals(getString(R.string.agentchicken))) {
	    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( getActivity());
	    	alertDialogBuilder.setMessage(R.string.agentchickentitle);
	    	LayoutInflater infla = getActivity().getLayoutInflater();
	    	View promptsView = infla.inflate(R.layout.agentchickens, null);
	    	alertDialogBuilder.setView(promptsView);
	    	alertDialogBuilder.setNegativeButton(R.string.close, new AgentChickenCloseListener()); //취소 버튼
	    	alertDialogBuilder.setPositiveButton(R.string.indown, new AgentChickenOpenListener()); // 인다운 해주세요 버튼을 누른뒤 다운로드로
	    	alertDialogBuilder.show(); 
	    	}
	    if (data.get(position).equals(getString(R.string.mushroom))) {
	    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( getActivity());
	    	alertDialogBuilder.setMessage(R.string.mushroomtitle);
	    	LayoutInflater infla = getActivity().getLayoutInflater();
	    	View promptsView = infla.inflate(R.layout.mushrooms, null);
	    	alertDialogBuilder.setView(promptsView);
	    	alertDialogBuilder.setNegativeButton(R.string.close, new MushroomCloseListener()); //취소 버튼
	    	alertDialogBuilder.setPositiveButton(R.string.indown, new MushroomOpenListener()); // 인다운 해주세요 버튼을 누른뒤 다운로드로
	    	alertDialogBuilder.show(); 
	    	}
	    if (data.get(position).equals(getString(R.string.beagle))) {
	    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( getActivity());
	    	alertDialogBuilder.setMessage(R.string.beagletitle);
	    	LayoutInflater infla = getActivity().getLayoutInflater();
	    	View promptsView = infla.inflate(R.layout.beagles, null);
	    	alertDialogBuilder.setView(promptsView);
	    	alertDialogBuilder.setNegativeButton(R.string.close, new BeagleCloseListener()); //취소 버튼
	    	alertDialogBuilder.setPositiveButton(R.string.indown, new BeagleOpenListener()); // 인다운 해주세요 버튼을 누른뒤 다운로드로
	    	alertDialogBuilder.show(); 
	    	}
	    if (data.get(position).equals(getString(R.string.squid))) {
	    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( getActivity());
	    	alertDialogBuilder.setMessage(R.string.squidtitle);
	    	LayoutInflater infla = getActivity().getLayoutInflater();
	    	View promptsView = infla.inflate(R.layout.squids, null);
	    	alertDialogBuilder.setView(promptsView);
	    	alertDialogBuilder.setNegativeButton(R.string.close, new SquidCloseListener()); //취소 버튼
	    	alertDialogBuilder.setPositiveButton(R.string.indown, new SquidOpenListener()); // 인다운 해주세요 버튼을 누른뒤 다운로드로
	    	alertDialogBuilder.show(); 
	    	}
	    if (data.get(position).equals(getString(R.string.dragon))) {
	    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( getActivity());
	    	alertDialogBuilder.setMessage(R.string.dragontitle);
	    	LayoutInflater infla = getActivity().getLayoutInflater();
	    	View promptsView = infla.inflate(R.layout.dragons, null);
	    	alertDialogBuilder.setView(promptsView);
	    	alertDialogBuilder.setNegativeButton(R.string.close, new DragonCloseListener()); //취소 버튼
	    	alertDialogBuilder.setPositiveButton(R.string.indown, new DragonOpenListener()); // 인다운 해주세요 버튼을 누른뒤 다운로드로
	    	alertDialogBuilder.show(); 
	    	}
	    if (data.get(position).equals(getString(R.string.doge))) {
	    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( getActivity());
	    	alertDialogBuilder.setMessage(R.string.dogetitle);
	    	LayoutInflater infla = getActivity().getLayoutInflater();
	    	View promptsView = infla.inflate(R.layout.doges, null);
	    	alertDialogBuilder.setView(promptsView);
	    	alertDialogBuilder.setNegativeButton(R.string.close, new DogeCloseListener()); //취소 버튼
	    	alertDialogBuilder.setPositiveButton(R.string.indown, new DogeOpenListener()); // 인다운 해주세요 버튼을 누른뒤 다운로드로
	    	alertDialogBuilder.show(); 
	    	}
	    
	    // The last list entry; its branch uses the dptitle message, the dps layout and the Dp
	    // listeners.
	    if (data.get(position).equals(getString(R.string.dp))) {
		    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( getActivity());
		    	alertDialogBuilder.setMessage(R.string.dptitle);
		    	LayoutInflater infla = getActivity().getLayoutInflater();
		    	View promptsView = infla.inflate(R.layout.dps, null);
		    	alertDialogBuilder.setView(promptsView);
		    	alertDialogBuilder.setNegativeButton(R.string.close, new DpCloseListener()); //취소 버튼
		    	alertDialogBuilder.setPositiveButton(R.string.indown, new DpOpenListener()); // 인다운 해주세요 버튼을 누른뒤 다운로드로
		    	alertDialogBuilder.show(); 
		    	}
	    
	    }

	  /**
	   * Returns a File for dir_path whether the folder already existed or was made now, creating
	   * any missing parents. The mkdirs result is not examined, so a caller that needs the folder
	   * must check exists() itself.
	   */
	  private File makeDirectory(String dir_path){
	    File dir = new File(dir_path);
	    if(!dir.exists())
	    {
	      dir.mkdirs();
	    }
	    return dir;
	  }
	  
	  /**
	   * For id 0, builds, shows and returns a horizontal progress dialog; any other id returns
	   * null and leaves mProgressDialog as it was. setCancelable(false) stops the back key from
	   * dismissing it, so the code that shows it must dismiss it.
	   */
	  protected Dialog onCreateDialog(int id) {
	        switch (id) {
	        case DIALOG_DOWNLOAD_PROGRESS: //we set this to 0
	        mProgressDialog = new ProgressDialog(getActivity());
	        mProgressDialog.setMessage(getString(R.string.dll));
	        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	        mProgressDialog.setCancelable(false);
	        mProgressDialog.show();
	        return mProgressDialog;
	        default:
	        return null;
	        }
	  }
	  
	  /**
	   * Queues one download of durl with the system DownloadManager and returns at once. The
	   * transfer runs in the system service, and the id returned by enqueue is not kept, so this
	   * code cannot later query or cancel that download.
	   */
	  public void Downjob(String durl, String fileName, String title){
		  // Example: with external storage at /storage/emulated/0, the path becomes
		  // /storage/emulated/0/MCPESKIN, the folder setDestinationInExternalPublicDir writes
		  // into.
		  String fls = Environment.getExternalStorageDirectory()+"/MCPESKIN";
		    File dirs = makeDirectory(fls);
		  
		  // DownloadManager.Request accepts only http and https URIs and throws
		  // IllegalArgumentException for any other scheme, so durl must use one of those.
		  Uri uri = Uri.parse(durl);
		  DownloadManager.Request request = new DownloadManager.Request(uri);
		  request.setDescription("MCPE Skin Downloader2");
		  // The notification description below is fixed text.
		  request.setTitle(title);
		  // Both calls inside exist from API level 11. On older devices the download keeps the
		  // default notification behavior and requests no media scan.
		  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		      request.allowScanningByMediaScanner();
		      request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		  }
		  // The file lands in the public external folder MCPESKIN, the same folder made above,
		  // under the name passed as fileName. For example, "doge.png" gives MCPESKIN/doge.png.
		  request.setDestinationInExternalPublicDir("/MCPESKIN", fileName);
		  
		  // get download service and enqueue file
		   DownloadManager downloadManager = (DownloadManager)mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		   // Uses mContext for the service. When the page came from the no-argument constructor,
		   // this is the activity that onCreateView filled in.
		   downloadManager.enqueue(request);
		 }
	  
	  /////아래는 동물스킨
	  
	  class DeadpigCloseListener implements DialogInterface.OnClickListener {
		  /**
		   * Empty because AlertDialog dismisses itself after any of its buttons is clicked, so
		   * closing needs no code. Every Close listener below works the same way.
		   */
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		  } 
       
	  }
       
	  /**
	   * Starts the deadpig activity with an explicit Intent built from the hosting activity, and
	   * the dialog closes on the same click. Each Open listener below does this for its own skin
	   * class.
	   */
	  class DeadpigOpenListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		         Intent ourIntent = new Intent(getActivity(), deadpig.class);
		         startActivity(ourIntent);
		        
		  } 
	  }
	  /**
	   * Close button of the sheep dialog; nothing more to do since the dialog dismisses itself.
	   */
	  class SheepCloseListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		  } 
	       
		  }
	       
	  /**
	   * Target class sheep goes with the sheep preview layout chosen in onItemClick.
	   */
	  class SheepOpenListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		         Intent ourIntent = new Intent(getActivity(), sheep.class);
		         startActivity(ourIntent);
		        
		  } 
	  }
	  class SuperSheepCloseListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		  } 
	       
		  }
	       
	  /**
	   * Target class supersheep goes with the supersheeps layout in onItemClick, so renaming
	   * either one means updating its branch too.
	   */
	  class SuperSheepOpenListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		         Intent ourIntent = new Intent(getActivity(), supersheep.class);
		         startActivity(ourIntent);
		        
		  } 
	  }
	  class CoolCowCloseListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		  } 
	       
		  }
	       
	  /**
	   * Opens coolcow, the skin whose branch inflates the coolcows layout.
	   */
	  class CoolCowOpenListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		         Intent ourIntent = new Intent(getActivity(), coolcow.class);
		         startActivity(ourIntent);
		        
		  } 
	  }
	  class AgentChickenCloseListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		  } 
		       
		  }
		       
	  /**
	   * Opens agentchicken, matched to the agentchickens layout in onItemClick.
	   */
	  class AgentChickenOpenListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		         Intent ourIntent = new Intent(getActivity(), agentchicken.class);
		         startActivity(ourIntent);
		        
		  }
	  }
	  class MushroomCloseListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		  } 
			       
		  }
			       
	  /**
	   * Opens mushroom, matched to the mushrooms layout in onItemClick.
	   */
	  class MushroomOpenListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		         Intent ourIntent = new Intent(getActivity(), mushroom.class);
		         startActivity(ourIntent);
		        
		  }
	  }
	  class BeagleCloseListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		  } 
				       
		  }
				       
	  /**
	   * Opens beagle, matched to the beagles layout in onItemClick.
	   */
	  class BeagleOpenListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		         Intent ourIntent = new Intent(getActivity(), beagle.class);
		         startActivity(ourIntent);
		        
		  }
	  }
	  class SquidCloseListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		  } 
				       
		  }
				       
	  /**
	   * Opens squid, matched to the squids layout in onItemClick.
	   */
	  class SquidOpenListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		         Intent ourIntent = new Intent(getActivity(), squid.class);
		         startActivity(ourIntent);
		        
		  }
	  }
	  class DragonCloseListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		  } 
				       
		  }
				       
	  /**
	   * Opens dragon, matched to the dragons layout in onItemClick.
	   */
	  class DragonOpenListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		         Intent ourIntent = new Intent(getActivity(), dragon.class);
		         startActivity(ourIntent);
		        
		  }
	  }
	  class DogeCloseListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		  } 
				       
		  }
				       
	  /**
	   * Opens doge, the branch reached by a tap at position 9.
	   */
	  class DogeOpenListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		         Intent ourIntent = new Intent(getActivity(), doge.class);
		         startActivity(ourIntent);
		        
		  }
	  }
	  
	  /**
	   * Close button of the dp dialog, the last list entry; empty like the others.
	   */
	  class DpCloseListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		  } 
				       
		  }
				       
	  /**
	   * Opens dp, matched to the dps layout in the final branch of onItemClick.
	   */
	  class DpOpenListener implements DialogInterface.OnClickListener {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
		         Intent ourIntent = new Intent(getActivity(), dp.class);
		         startActivity(ourIntent);
		        
		  }
	  }
  }
}
