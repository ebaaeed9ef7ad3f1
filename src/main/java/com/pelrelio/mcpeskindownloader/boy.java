/*
 * Shows a list of skin names with a banner ad placed in the layout's adlayout container, and turns
 * a tap on a name into a preview dialog that can open a per-skin activity. onCreateView fills data
 * from string resources, binds it to the ListView and registers ItemClickListener. onItemClick
 * then reads data at the tapped position and compares that text with each resource string to
 * choose the dialog's layout and its two button listeners. Each close listener leaves dismissal to
 * the dialog, and each start listener launches one activity class. The listener also holds
 * download helpers that make a MCPESKIN folder on external storage and queue a file with the
 * system DownloadManager, using the context kept in mContext.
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
 * A support-library Fragment. It can be built with a ready context or with no arguments, and the
 * system uses the no-argument form when it restores the page.
 */
public class boy extends Fragment {
	
	/**
	 * Set by the one-argument constructor, or filled from the host activity in onCreateView. Later
	 * it serves as the source for the connectivity service and, in Downjob, for the download
	 * service, so it must be non-null before either lookup runs.
	 */
	private Context mContext;
	private AdView adView;
    private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    /**
     * Stores the given context so onCreateView does not have to fall back to getActivity().
     */
    public boy(Context context) {
    	mContext = context;
    }

    /** The system re-creates the page through this one; onCreateView then uses the activity. */
    public boy() {
    }
    /**
     * Looked up from mContext each time the view is built.
     */
    ConnectivityManager connMgr;
    /**
     * Display strings in list order. It is rebuilt on every onCreateView, so the text always
     * matches the strings of the current locale that onItemClick compares against.
     */
    ArrayList<String> data;
    /**
     * The only id that onCreateDialog answers with a dialog; any other id returns null.
     */
    public final int DIALOG_DOWNLOAD_PROGRESS = 0; 
    /**
     * Holds the last progress dialog that onCreateDialog built, kept on the fragment so other code
     * can move its bar or dismiss it.
     */
    public ProgressDialog mProgressDialog; 
    
    /**
     * Builds the page view, loads the banner, fills the list and wires up tap handling, then
     * returns the view for the fragment to show.
     */
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Passing null rather than container means the root's layout_ attributes are not resolved
		// against a parent, and the view is not attached here; the fragment attaches the returned
		// view itself.
		View rootView = inflater.inflate(R.layout.boy, null);
		// Without this fallback, a page restored through the no-argument constructor would have no
		// context for the service lookup below or for Downjob.
		if (mContext == null) mContext = getActivity();
		connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The banner uses the smart size, which fits the screen width. It is added to the adlayout
		// container, and one request is sent at once with no targeting.
		adView = new AdView(getActivity(), AdSize.SMART_BANNER, MY_AD_UNIT_ID);
		((RelativeLayout) rootView.findViewById(R.id.adlayout)).addView(adView);
		adView.loadAd(new AdRequest());
		
		// A fresh list on each call, so returning to the page does not append the names a second
		// time.
		data = new ArrayList <String>();
        
		// The order of these adds fixes the list positions: enderboy is position 0, cookieboy is
		// 1, and notch, the 29th entry, is position 28.
		data.add(getString(R.string.enderboy));
		data.add(getString(R.string.cookieboy));
		data.add(getString(R.string.redyoutuber));
		data.add(getString(R.string.fireboy));
		data.add(getString(R.string.foxboy));
		data.add(getString(R.string.tnt));
		data.add(getString(R.string.witherboy));
		data.add(getString(R.string.stupid));
		data.add(getString(R.string.hunter));
		data.add(getString(R.string.alex));
		data.add(getString(R.string.suitb));
		data.add(getString(R.string.coon));
		data.add(getString(R.string.rainbow));
		data.add(getString(R.string.psy));
		data.add(getString(R.string.godon));
		data.add(getString(R.string.soldier));
		data.add(getString(R.string.noname1));
		data.add(getString(R.string.noname2));
		data.add(getString(R.string.psysiel));
		data.add(getString(R.string.bbabak));
		data.add(getString(R.string.king));
		data.add(getString(R.string.taekwondo));
		data.add(getString(R.string.agent));
		data.add(getString(R.string.cute));
		data.add(getString(R.string.freeboy));
		data.add(getString(R.string.leez));
		data.add(getString(R.string.jsh));
		data.add(getString(R.string.guardian));
		data.add(getString(R.string.notch));

		// Adapter 생성
		ArrayAdapter<String> adapter = new ArrayAdapter <String> ( getActivity(),  android.R.layout.simple_list_item_1, data);

		// 리스트뷰 참조 및 Adapter달기
		ListView listview = (ListView) rootView.findViewById(R.id.list);
		// The adapter shows each string in the one-text-line row layout. Because the adapter holds
		// the same list object as data, a position passed to onItemClick indexes data directly.
		listview.setAdapter(adapter);

		
		// A new listener instance per view build. As an inner class it reads this fragment's data,
		// strings and activity.
		listview.setOnItemClickListener(new ItemClickListener());
		
		return rootView;
	}

	/**
	 * adView is assigned only in onCreateView, so this relies on that method having run for the
	 * same view.
	 */
	@Override
	public void onDestroyView() {
		// The banner belongs to this page's view, so it is released with it.
		adView.destroy();
		super.onDestroyView();
	}
	/**
	 * Inner, non-static class, so every nested listener and helper below can call the fragment's
	 * getActivity, getString and startActivity.
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener { 
		/**
		 * Chooses the dialog by comparing text, not by position. The if blocks can therefore
		 * appear in any order, as hunter before stupid and rainbow last show. Example: a tap at
		 * position 5 gives data.get(5), the tnt text, which matches only the tnt block.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id)
		{



			// The checks are separate ifs with no else. If two resources held equal text, every
			// matching block would run and several dialogs would open in turn; a position whose
			// text matches no block opens nothing.
			if(data.get(position).equals(getString(R.string.enderboy))){
				// The builder is tied to the activity, so the dialog follows the activity's theme
				// and window.
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				// The message is the skin's title string, and the inflated layout below is placed
				// under it as the dialog's own content.
				builder.setMessage(R.string.enderboytitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.enderboys, null));	

				// Close is the negative button and the download label is the positive one;
				// pressing either also dismisses the dialog.
				builder.setNegativeButton(R.string.close, new EnderboyCloseListener());
				builder.setPositiveButton(R.string.indown,	new EnderboyStartListener());

				// show() builds and displays the dialog in one step. No reference is kept, so the
				// dialog is not dismissed by this code when the page goes away.
				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.cookieboy))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.cookieboytitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.cookieboys, null));	

				builder.setNegativeButton(R.string.close, new CookieboyCloseListener());
				builder.setPositiveButton(R.string.indown,	new CookieboyStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.redyoutuber))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.redyoutubertitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.redyoutubers, null));	

				builder.setNegativeButton(R.string.close, new RedyoutuberCloseListener());
				builder.setPositiveButton(R.string.indown,	new RedyoutuberStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.fireboy))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.fireboytitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.fireboys, null));	

				builder.setNegativeButton(R.string.close, new FireboyCloseListener());
				builder.setPositiveButton(R.string.indown,	new FireboyStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.foxboy))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.foxboytitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.foxboys, null));	

				builder.setNegativeButton(R.string.close, new FoxboyCloseListener());
				builder.setPositiveButton(R.string.indown,	new FoxboyStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.tnt))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.tnttitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.tnts, null));	

				builder.setNegativeButton(R.string.close, new TntCloseListener());
				builder.setPositiveButton(R.string.indown,	new TntStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.witherboy))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.witherboytitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.witherboys, null));	

				builder.setNegativeButton(R.string.close, new WitherboyCloseListener());
				builder.setPositiveButton(R.string.indown,	new WitherboyStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.hunter))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.huntertitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.hunters, null));	

				builder.setNegativeButton(R.string.close, new HunterCloseListener());
				builder.setPositiveButton(R.string.indown,	new HunterStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.stupid))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.stupidtitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.stupids, null));	

				builder.setNegativeButton(R.string.close, new StupidCloseListener());
				builder.setPositiveButton(R.string.indown, new StupidStartListener());

				builder.show();				
			}			
			if(data.get(position).equals(getString(R.string.alex))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.alextitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.alexs, null));	

				builder.setNegativeButton(R.string.close, new AlexCloseListener());
				builder.setPositiveButton(R.string.indown,	new AlexStartListener());

				builder.show();				
			}	
			if(data.get(position).equals(getString(R.string.suitb))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.suitbtitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.suitbs, null));	

				builder.setNegativeButton(R.string.close, new SuitbCloseListener());
				builder.setPositiveButton(R.string.indown,	new SuitbStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.coon))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.coontitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.coons, null));	

				builder.setNegativeButton(R.string.close, new CoonCloseListener());
				builder.setPositiveButton(R.string.indown,	new CoonStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.psy))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.psytitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.psy, null));	

				builder.setNegativeButton(R.string.close, new PsyCloseListener());
				builder.setPositiveButton(R.string.indown,	new PsyiStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.godon))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.godontitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.godon, null));	

				builder.setNegativeButton(R.string.close, new GodonCloseListener());
				builder.setPositiveButton(R.string.indown,	new GodonStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.soldier))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.soldiertitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.soldier, null));	

				builder.setNegativeButton(R.string.close, new SoldierCloseListener());
				builder.setPositiveButton(R.string.indown,	new SoldierStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.noname1))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.noname1title);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.noname1, null));	

				builder.setNegativeButton(R.string.close, new Noname1CloseListener());
				builder.setPositiveButton(R.string.indown, new Noname1StartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.noname2))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.noname2title);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.noname2, null));	

				builder.setNegativeButton(R.string.close, new Noname2CloseListener());
				builder.setPositiveButton(R.string.indown,	new Noname2StartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.psysiel))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.psysieltitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.psysiel, null));	

				builder.setNegativeButton(R.string.close, new PsysielCloseListener());
				builder.setPositiveButton(R.string.indown,	new PsysielStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.bbabak))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.bbabaktitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.bbabak, null));	

				builder.setNegativeButton(R.string.close, new BbabakCloseListener());
				builder.setPositiveButton(R.string.indown,	new BbabakStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.king))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.kingtitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.king, null));	

				builder.setNegativeButton(R.string.close, new KingCloseListener());
				builder.setPositiveButton(R.string.indown,	new KingStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.taekwondo))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.taektitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.taekwondo, null));	

				builder.setNegativeButton(R.string.close, new TaekwondoCloseListener());
				builder.setPositiveButton(R.string.indown,	new TaekwondoStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.agent))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.agenttitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.agent, null));	

				builder.setNegativeButton(R.string.close, new AgentCloseListener());
				builder.setPositiveButton(R.string.indown,	new AgentStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.cute))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.cutetitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.cute, null));	

				builder.setNegativeButton(R.string.close, new CuteCloseListener());
				// The cute entry closes with CuteCloseListener but starts through
				// CuteboyStartListener, which opens cuteboy.
				builder.setPositiveButton(R.string.indown,	new CuteboyStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.freeboy))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.freeboytitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.freeboy, null));	

				builder.setNegativeButton(R.string.close, new FreeboyCloseListener());
				builder.setPositiveButton(R.string.indown,	new FreeboyStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.leez))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.leeztitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.leez, null));	

				builder.setNegativeButton(R.string.close, new LeezCloseListener());
				builder.setPositiveButton(R.string.indown, new LeezStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.jsh))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.jshtitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.jsh, null));	

				builder.setNegativeButton(R.string.close, new JshCloseListener());
				builder.setPositiveButton(R.string.indown,	new JshStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.guardian))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.guardiantitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.guardian, null));	

				builder.setNegativeButton(R.string.close, new GuardianCloseListener());
				builder.setPositiveButton(R.string.indown,	new GuardianStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.notch))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.notchtitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.notch, null));	

				builder.setNegativeButton(R.string.close, new NotchCloseListener());
				builder.setPositiveButton(R.string.indown,	new NotchStartListener());

				builder.show();				
			}
			if(data.get(position).equals(getString(R.string.rainbow))){
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

				builder.setMessage(R.string.rbtitle);	    

				builder.setView(getActivity().getLayoutInflater().inflate(R.layout.rainbow, null));	

				builder.setNegativeButton(R.string.close, new RainbowCloseListener());
				builder.setPositiveButton(R.string.indown,	new RainbowStartListener());

				builder.show();				
			}
		}
		/**
		 * The close listeners are empty: AlertDialog dismisses itself after any button click, so
		 * there is nothing left to do.
		 */
		class NotchCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		/**
		 * The start listeners build an explicit Intent from the host activity to one activity
		 * class in this package and start it from the fragment, so results would come back to this
		 * fragment.
		 */
		class NotchStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), notch.class));
			}
		}
		class JshCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class JshStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), jsh.class));
			}
		}
		class EnderboyCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class EnderboyStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), enderboy.class));
			}
		}
			class RedyoutuberCloseListener implements DialogInterface.OnClickListener{
				public void onClick(DialogInterface dialog, int which) {

				}
			}
			class RedyoutuberStartListener implements DialogInterface.OnClickListener{
				public void onClick(DialogInterface dialog, int which) {
					startActivity(new Intent(getActivity(), redyoutuber.class));
				}
			}
		class CookieboyCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class CookieboyStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), cookieboy.class));
			}
		}
		class RainbowCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class RainbowStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), rainbow.class));
			}
		}
		class FireboyCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class FireboyStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), fireboy.class));
			}
		}
		class FoxboyCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class FoxboyStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), foxboy.class));
			}
		}
		class TntCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class TntStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				// Shows that the target class need not match the list entry: the tnt entry opens
				// tntgriefer.
				startActivity(new Intent(getActivity(), tntgriefer.class));
			}
		}
		class WitherboyCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class WitherboyStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), witherboy.class));
			}
		}
		class HunterCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class HunterStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), hunter.class));
			}
		}
		class StupidCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class StupidStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), stupid.class));
			}
		}
		class AlexCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class AlexStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), alex.class));
			}
		}
		class SuitbCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class SuitbStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), suitb.class));
			}
		}
		class LeezCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class LeezStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), leez.class));
			}
		}
		class CoonCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class CoonStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), coon.class));
			}
		}
		class PsyCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class PsyiStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				// The psy entry opens psyi.
				startActivity(new Intent(getActivity(), psyi.class));
			}
		}
		class GodonCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class GodonStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), godon.class));
			}
		}
		class SoldierCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class SoldierStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), soldier.class));
			}
		}
		class Noname1CloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class Noname1StartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), noname1.class));
			}
		}
		class Noname2CloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class Noname2StartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), noname2.class));
			}
		}
		class PsysielCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class PsysielStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), psysiel.class));
			}
		}
		class BbabakCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class BbabakStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), bbabak.class));
			}
		}
		class KingCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class KingStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), king.class));
			}
		}
		class TaekwondoCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class TaekwondoStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), taekwondo.class));
			}
		}
		class AgentCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class AgentStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), agent.class));
			}
		}
		class CuteCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class CuteboyStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				// The cute entry opens cuteboy.
				startActivity(new Intent(getActivity(), cuteboy.class));
			}
		}
		class FreeboyCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class FreeboyStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), freeboy.class));
			}
		}
		class GuardianCloseListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {

			}
		}
		class GuardianStartListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), guardian.class));
			}
		}
		/**
		 * Makes the folder and any missing parents when it is absent, then returns the File either
		 * way. The result of mkdirs is not checked, so the returned File may name a folder that
		 * was not created, for example when storage is not mounted.
		 */
		private File makeDirectory(String dir_path){ 
	        File dir = new File(dir_path); 
	        if (!dir.exists()) 
	        { 
	        dir.mkdirs();   
	        } 

	      return dir; 
		 } 

	    /**
	     * Builds a horizontal progress dialog for DIALOG_DOWNLOAD_PROGRESS, stores it in
	     * mProgressDialog, shows it at once and returns it. Because it cannot be cancelled, code
	     * elsewhere must dismiss it when the work ends.
	     */
	    @SuppressWarnings("deprecation") 
	    protected Dialog onCreateDialog(int id) { 
	      switch (id) { 
	        // DIALOG_DOWNLOAD_PROGRESS is a final field set to the constant 0, so it is allowed as
	        // a case label.
	        case DIALOG_DOWNLOAD_PROGRESS:
	        	mProgressDialog = new ProgressDialog(getActivity()); 
	        	mProgressDialog.setMessage(getString(R.string.dll)); 
	        	mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); 
	        	// The back key and taps outside the dialog do not close it.
	        	mProgressDialog.setCancelable(false); 
	        	mProgressDialog.show(); 
	        	return mProgressDialog; 
	        // Any other id returns null, and no dialog is shown.
	        default: 
	      return null; 
	  	}
	    }

		/**
		 * Queues one download through the system DownloadManager: url is the source, fname the
		 * file name inside MCPESKIN, and name the title shown in the notification. It returns once
		 * the request is queued; the transfer runs in the system service.
		 */
		public void Downjob(String url, String fname, String name){   
	    	// Forms the path string <external storage root>/MCPESKIN by concatenation, and makes
	    	// that folder if it is missing so the download has a place to land.
	    	String patd = Environment.getExternalStorageDirectory()+"/MCPESKIN"; 
	    	File mkd = new File(patd);
	    	if(!mkd.exists()){
	    		mkd.mkdirs();
	    	}
	       // Uri.parse does not check the text; a bad url only shows up when the DownloadManager
	       // tries to fetch it.
	       Uri uri = Uri.parse(url); 
	       DownloadManager.Request request = new DownloadManager.Request(uri); 
	       request.setDescription("MCPE Skin Downloader2"); 
	       // The title and description appear in the system download notification.
	       request.setTitle(name);
	       

	       // Both calls inside were added in API 11 (Honeycomb), so older devices skip them and
	       // keep the default notification behaviour.
	       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
	         // Lets the media scanner index the finished file, so it shows up in gallery-style
	         // apps.
	         request.allowScanningByMediaScanner(); 

	         // Keeps the notification while the download runs and leaves it in place after it
	         // completes, so the user can open the file.
	         request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); 

	       } 
	       // The public-directory form resolves "/MCPESKIN" under the same external root, so the
	       // file lands in the folder made above. Example: fname "skin.png" ends up as
	       // <root>/MCPESKIN/skin.png.
	       request.setDestinationInExternalPublicDir("/MCPESKIN", fname);
	       // mContext is used here instead of getActivity(), so this call also needs the context
	       // set by the constructor or in onCreateView.
	       DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE); 
	       // enqueue returns the download id, which is dropped here. This code can therefore not
	       // later query, cancel or match a completion broadcast to this download.
	       manager.enqueue(request); 
	    } 
    }

}
