/*
 * Shows a list of sixteen skin names above a banner ad, and on a tap opens a dialog that previews
 * the chosen skin's layout; confirming the dialog starts that skin's own activity. onCreateView
 * fills the data list from string resources, and the inner click listener reads the tapped text
 * back from that list and compares it against the same resources to pick the dialog. So the list
 * and the dialogs are linked only through those string values. The listener also holds helpers
 * that make a folder, build a non-cancelable horizontal progress dialog, and queue a download into
 * a MCPESKIN folder through the system download manager. The download helper reads mContext, which
 * is set either by the context-taking constructor or by onCreateView.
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
 * A fragment page for the skin list. The nested listener classes reach its fields and methods
 * through the enclosing instance, so they only work while this fragment is attached to an
 * activity.
 */
public class others extends Fragment {
	/**
	 * Kept as a field so onDestroy can release the same ad view that onCreateView created.
	 */
	private AdView adView;
	/* Your ad unit id. Replace with your actual ad unit id. */
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	ConnectivityManager connMgr;
	/**
	 * The list's text in display order. The adapter is built over this list, so the ListView
	 * position passed to onItemClick is the index into it.
	 */
	ArrayList<String> data;

	/**
	 * Replaced with a new dialog each time onCreateDialog handles the progress id.
	 */
	public ProgressDialog mProgressDialog;
	/**
	 * This must stay final with a constant initializer, because onCreateDialog uses it as a switch
	 * case label.
	 */
	final public int DIALOG_DOWNLOAD_PROGRESS = 0;
	/**
	 * The context used for system services here and in Downjob.
	 */
	private Context mContext;

	/**
	 * The context passed here takes precedence over the activity. onCreateView only falls back to
	 * getActivity() when this field is still null.
	 */
	public others(Context context) {
		mContext = context;
	}

	/** The system re-creates the page through this one; onCreateView then uses the activity. */
	public others() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with no parent. Layout attributes on the root of R.layout.boy are
		// therefore not applied, and the fragment manager attaches the view itself.
		View view = inflater.inflate(R.layout.boy, null);
		// When the no-argument constructor was used, mContext is still null here. The activity
		// then becomes the context for the connectivity lookup and for later downloads.
		if (mContext == null) mContext = getActivity();
		// Kept in a field for the fragment's lifetime; it is read from the constructor's context,
		// not the activity, unless the page was re-created.
		connMgr = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Create an ad.
		adView = new AdView(getActivity(), AdSize.SMART_BANNER, MY_AD_UNIT_ID);

		// Add the AdView to the view hierarchy.
		RelativeLayout layout = (RelativeLayout) view
				.findViewById(R.id.adlayout);
		// R.layout.boy must contain R.id.adlayout as a RelativeLayout. A missing id makes addView
		// throw, and another view type makes the cast throw.
		layout.addView(adView);

		// A request with no extra targeting, loaded at once so the banner fills as soon as the
		// page is built.
		AdRequest request = new AdRequest();

		// Initiate a generic request to load it with an ad.
		adView.loadAd(request);
		// Entries appear in the list in this order. Dialog choice matches on text, not index, so
		// reordering is harmless. However, two resources with identical text would open two
		// dialogs for one tap, because every check in onItemClick runs.
		data = new ArrayList<String>();
		data.add(getString(R.string.bsw));
		data.add(getString(R.string.rsw));
		data.add(getString(R.string.spacewarrior));
		data.add(getString(R.string.adidas));
		data.add(getString(R.string.bacon));
		data.add(getString(R.string.troll));
		data.add(getString(R.string.firemage));
		data.add(getString(R.string.astronaut));
		data.add(getString(R.string.day));
		data.add(getString(R.string.ghostgamer));
		data.add(getString(R.string.cyborg));
		data.add(getString(R.string.lava));
		data.add(getString(R.string.world));
		data.add(getString(R.string.ghost));
		data.add(getString(R.string.magician));
		data.add(getString(R.string.ilovereaha));
		// simple_list_item_1 shows each string as a single line of text.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, data);
		ListView listView = (ListView) view.findViewById(R.id.list);
		listView.setAdapter(adapter);
		// An inner-class instance, so it reads this fragment's data list and activity on every
		// tap.
		listView.setOnItemClickListener(new ItemClickListener());
		return view;
	}

	@Override
	public void onDestroy() {
		// onDestroy can run without onCreateView ever having built the ad, leaving adView null.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Turns list taps into per-skin dialogs. It also holds the dialog-button listeners and the
	 * folder, progress and download helpers, all as inner members sharing the fragment's state.
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position,
				long arg3) {
			// For example, tapping the first row gives position 0, which is the text of
			// R.string.bsw.
			String skinId = data.get(position);

			// Each block follows the same steps: the title message, a preview layout, a Close
			// button that does nothing extra, and a download button that opens the skin's
			// activity. The blocks are separate ifs, so all sixteen comparisons run on each tap.
			if (skinId.equals(getString(R.string.bsw))) {
				AlertDialog.Builder bswdialog = new AlertDialog.Builder(
						getActivity());
				bswdialog.setMessage(R.string.bswtitle);
				// getActivity() must be non-null here, which holds while the list is on screen.
				// The preview is inflated without a parent and handed to the dialog.
				bswdialog.setView(getActivity().getLayoutInflater().inflate(
						R.layout.bsws, null));
				bswdialog.setNegativeButton(R.string.close,
						new CancelBswDialogListener());
				bswdialog.setPositiveButton(R.string.indown,
						new StartBswListener());
				// show() returns at once; the button listeners below run later, on the UI thread.
				bswdialog.show();
			}
			if (skinId.equals(getString(R.string.rsw))) {
				AlertDialog.Builder rswdialog = new AlertDialog.Builder(
						getActivity());
				rswdialog.setMessage(R.string.rswtitle);
				rswdialog.setView(getActivity().getLayoutInflater().inflate(
						R.layout.rsws, null));
				rswdialog.setNegativeButton(R.string.close,
						new CancelRswDialogListener());
				rswdialog.setPositiveButton(R.string.indown,
						new StartRswListener());
				rswdialog.show();
			}
			if (skinId.equals(getString(R.string.spacewarrior))) {
				AlertDialog.Builder spacewarrordialog = new AlertDialog.Builder(
						getActivity());
				spacewarrordialog.setMessage(R.string.spacewarriortitle);
				spacewarrordialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.spacewarriors, null));
				spacewarrordialog.setNegativeButton(R.string.close,
						new CancelSpaceWarriorDialogListener());
				spacewarrordialog.setPositiveButton(R.string.indown,
						new StartSpaceWarriorListener());
				spacewarrordialog.show();
			}
			if (skinId.equals(getString(R.string.adidas))) {
				AlertDialog.Builder adidasdialog = new AlertDialog.Builder(
						getActivity());
				adidasdialog.setMessage(R.string.adidastitle);
				adidasdialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.adidass, null));
				adidasdialog.setNegativeButton(R.string.close,
						new CancelAdidasDialogListener());
				adidasdialog.setPositiveButton(R.string.indown,
						new StartAdidasListener());
				adidasdialog.show();
			}
			if (skinId.equals(getString(R.string.bacon))) {
				AlertDialog.Builder bacondialog = new AlertDialog.Builder(
						getActivity());
				bacondialog.setMessage(R.string.bacontitle);
				bacondialog.setView(getActivity().getLayoutInflater().inflate(
						R.layout.bacons, null));
				bacondialog.setNegativeButton(R.string.close,
						new CancelBaconDialogListener());
				bacondialog.setPositiveButton(R.string.indown,
						new StartBaconListener());
				bacondialog.show();
			}
			if (skinId.equals(getString(R.string.troll))) {
				AlertDialog.Builder trolldialog = new AlertDialog.Builder(
						getActivity());
				trolldialog.setMessage(R.string.trolltitle);
				trolldialog.setView(getActivity().getLayoutInflater().inflate(
						R.layout.trolls, null));
				trolldialog.setNegativeButton(R.string.close,
						new CancelTrollDialogListener());
				trolldialog.setPositiveButton(R.string.indown,
						new StartTrollListener());
				trolldialog.show();
			}
			if (skinId.equals(getString(R.string.firemage))) {
				AlertDialog.Builder firemagedialog = new AlertDialog.Builder(
						getActivity());
				firemagedialog.setMessage(R.string.firemagetitle);
				firemagedialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.firemages, null));
				firemagedialog.setNegativeButton(R.string.close,
						new CancelFiremageDialogListener());
				firemagedialog.setPositiveButton(R.string.indown,
						new StartFiremageListener());
				firemagedialog.show();
			}
			if (skinId.equals(getString(R.string.astronaut))) {
				AlertDialog.Builder astronautdialog = new AlertDialog.Builder(
						getActivity());
				astronautdialog.setMessage(R.string.astitle);
				astronautdialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.astronauts, null));
				astronautdialog.setNegativeButton(R.string.close,
						new CancelAstronautDialogListener());
				astronautdialog.setPositiveButton(R.string.indown,
						new StartAstronautListener());
				astronautdialog.show();
			}
			if (skinId.equals(getString(R.string.day))) {
				AlertDialog.Builder daydialog = new AlertDialog.Builder(
						getActivity());
				daydialog.setMessage(R.string.daytitle);
				daydialog.setView(getActivity().getLayoutInflater().inflate(
						R.layout.days, null));
				daydialog.setNegativeButton(R.string.close,
						new CancelDayDialogListener());
				daydialog.setPositiveButton(R.string.indown,
						new StartDayListener());
				daydialog.show();
			}
			if (skinId.equals(getString(R.string.ghostgamer))) {
				AlertDialog.Builder ggdialog = new AlertDialog.Builder(
						getActivity());
				ggdialog.setMessage(R.string.ggtitle);
				ggdialog.setView(getActivity().getLayoutInflater().inflate(
						R.layout.ggs, null));
				ggdialog.setNegativeButton(R.string.close,
						new CancelGhostGamerDialogListener());
				ggdialog.setPositiveButton(R.string.indown,
						new StartGhostGamerListener());
				ggdialog.show();
			}
			if (skinId.equals(getString(R.string.cyborg))) {
				AlertDialog.Builder cyborgdialog = new AlertDialog.Builder(
						getActivity());
				cyborgdialog.setMessage(R.string.cyborgtitle);
				cyborgdialog.setView(getActivity().getLayoutInflater().inflate(
						R.layout.cyborgs, null));
				cyborgdialog.setNegativeButton(R.string.close,
						new CancelCyborgDialogListener());
				cyborgdialog.setPositiveButton(R.string.indown,
						new StartCyborgListener());
				cyborgdialog.show();
			}
			if (skinId.equals(getString(R.string.lava))) {
				AlertDialog.Builder lavadialog = new AlertDialog.Builder(
						getActivity());
				lavadialog.setMessage(R.string.lavatitle);
				lavadialog.setView(getActivity().getLayoutInflater().inflate(
						R.layout.lavas, null));
				lavadialog.setNegativeButton(R.string.close,
						new CancelLavaDialogListener());
				lavadialog.setPositiveButton(R.string.indown,
						new StartLavaListener());
				lavadialog.show();
			}
			if (skinId.equals(getString(R.string.world))) {
				AlertDialog.Builder worlddialog = new AlertDialog.Builder(
						getActivity());
				worlddialog.setMessage(R.string.worldtitle);
				worlddialog.setView(getActivity().getLayoutInflater().inflate(
						R.layout.worlds, null));
				worlddialog.setNegativeButton(R.string.close,
						new CancelWorldDialogListener());
				worlddialog.setPositiveButton(R.string.indown,
						new StartWorldListener());
				worlddialog.show();
			}
			if (skinId.equals(getString(R.string.ghost))) {
				AlertDialog.Builder ghostdialog = new AlertDialog.Builder(
						getActivity());
				ghostdialog.setMessage(R.string.ghosttitle);
				ghostdialog.setView(getActivity().getLayoutInflater().inflate(
						R.layout.ghost, null));
				ghostdialog.setNegativeButton(R.string.close,
						new CancelGhostDialogListener());
				ghostdialog.setPositiveButton(R.string.indown,
						new StartGhostListener());
				ghostdialog.show();
			}
			if (skinId.equals(getString(R.string.magician))) {
				AlertDialog.Builder magiciandialog = new AlertDialog.Builder(
						getActivity());
				magiciandialog.setMessage(R.string.magiciantitle);
				magiciandialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.magician, null));
				magiciandialog.setNegativeButton(R.string.close,
						new CancelMagicianDialogListener());
				magiciandialog.setPositiveButton(R.string.indown,
						new StartMagicianListener());
				magiciandialog.show();
			}
			// Uses the same pattern as the other entries, with its own title, layout and activity.
			if (skinId.equals(getString(R.string.ilovereaha))) {
				AlertDialog.Builder loveSkinDialog = new AlertDialog.Builder(
						getActivity());
				loveSkinDialog.setMessage(R.string.ilovetitle);
				loveSkinDialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.ilovereaha, null));
				loveSkinDialog.setNegativeButton(R.string.close,
						new CancelLoveSkinDialogListener());
				loveSkinDialog.setPositiveButton(R.string.indown,
						new StartLoveSkinListener());
				loveSkinDialog.show();
			}
		}

		/**
		 * The Close button's listener. AlertDialog dismisses itself after any button click, so the
		 * empty body is enough to close it.
		 */
		class CancelBswDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		/**
		 * The download button's listener. The dialog is dismissed by AlertDialog in any case, and
		 * the skin page opens in a new activity.
		 */
		class StartBswListener implements DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// This is the fragment's startActivity, reached through the enclosing instance.
				// The explicit intent names the activity class directly.
				startActivity(new Intent(getActivity(), bsw.class));

			}
		}

		class CancelRswDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		/**
		 * The same pair of listeners repeats for every skin below, differing only in the activity
		 * class started.
		 */
		class StartRswListener implements DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), rsw.class));
			}
		}

		class CancelSpaceWarriorDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		class StartSpaceWarriorListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The explicit intent needs this activity class to be declared in the app
				// manifest, as for every skin here.
				startActivity(new Intent(getActivity(),
						spacewarrior.class));
			}
		}

		class CancelAdidasDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		class StartAdidasListener implements DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(),
						adidas.class));
			}
		}

		class CancelBaconDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		class StartBaconListener implements DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), bacon.class));
			}
		}

		class CancelTrollDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		class StartTrollListener implements DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Opens the troll skin page. Backing out of that activity returns to this list.
				startActivity(new Intent(getActivity(), troll.class));
			}
		}

		class CancelFiremageDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		class StartFiremageListener implements DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(),
						firemage.class));
			}
		}

		class CancelAstronautDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		class StartAstronautListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(),
						astronaut.class));
			}
		}

		class CancelDayDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		class StartDayListener implements DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), day.class));
			}
		}

		class CancelGhostGamerDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		class StartGhostGamerListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(),
						ghostgamer.class));
			}
		}

		class CancelCyborgDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		class StartCyborgListener implements DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), cyborg.class));
			}
		}

		class CancelLavaDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		class StartLavaListener implements DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Opens the lava skin page, following the same pattern as the other download
				// buttons.
				startActivity(new Intent(getActivity(), lava.class));
			}
		}

		class CancelWorldDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		class StartWorldListener implements DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), world.class));
			}
		}

		class CancelGhostDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		class StartGhostListener implements DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Opens the ghost skin page. The Close listener above does nothing beyond the
				// dialog's automatic dismissal.
				startActivity(new Intent(getActivity(), ghost.class));
			}

		}

		class CancelMagicianDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		class StartMagicianListener implements DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(getActivity(), magician.class));
			}
		}

		class CancelLoveSkinDialogListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}

		class StartLoveSkinListener implements
				DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The last entry's activity, matching the final row added in onCreateView.
				startActivity(new Intent(getActivity(), ilovereaha.class));
			}
		}

		/**
		 * Returns a File for dir_path whether the folder already existed, was just created, or
		 * could not be made. Only calling exists() on the result tells these cases apart.
		 */
		private File makeDirectory(String dir_path) {
			File dir = new File(dir_path);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			return dir;
		}

		/**
		 * For id 0, builds, shows and returns a horizontal progress dialog; any other id returns
		 * null. Because the dialog is shown here, the caller gets one that is already visible.
		 */
		protected Dialog onCreateDialog(int id) {
			switch (id) {
			case DIALOG_DOWNLOAD_PROGRESS: // we set this to 0
				mProgressDialog = new ProgressDialog(getActivity());
				// The message comes from R.string.dll and is resolved while the fragment is
				// attached.
				mProgressDialog.setMessage(getString(R.string.dll));
				mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				// Neither back nor an outside touch closes it, so whatever starts the progress
				// must dismiss mProgressDialog itself.
				mProgressDialog.setCancelable(false);
				mProgressDialog.show();
				return mProgressDialog;
			default:
				return null;
			}
		}

		/**
		 * Queues a download of url into the MCPESKIN folder on external storage, saved
		 * as fileName and shown in the notification under title.
		 */
		public void Downjob(String url, String fileName, String title) {

			// The storage root File is turned into its path text and joined with "/MCPESKIN". For
			// example, a root of /sdcard gives /sdcard/MCPESKIN.
			String destination = Environment.getExternalStorageDirectory()
					+ "/MCPESKIN";
			File dirme = new File(destination);
			// The folder is created before the request is queued. If it already exists, nothing is
			// changed.
			if (!dirme.exists()) {
				dirme.mkdirs();
			}

			// Parsing does not check the address. The Request constructor below throws
			// IllegalArgumentException for any scheme other than http or https.
			final Uri uri = Uri.parse(url);

			DownloadManager.Request request = new DownloadManager.Request(uri);
			// This fixed description is shown in the notification together with the given title.
			request.setDescription("MCPE Skin Downloader2");
			request.setTitle(title);

			// Both calls below first appeared in API level 11. The check keeps older devices from
			// reaching methods they lack.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				request.allowScanningByMediaScanner();
				// The notification stays visible while the download runs and remains after it
				// completes.
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			}
			// The directory type is a path, so the file lands beside the folder made above. For
			// example, fileName "a.png" is saved as <external storage>/MCPESKIN/a.png.
			request.setDestinationInExternalPublicDir("/MCPESKIN", fileName);

			// get download service and enqueue file
			DownloadManager manager = (DownloadManager) mContext
					.getSystemService(Context.DOWNLOAD_SERVICE);
			// mContext must be non-null here. The download runs in the system service after this
			// returns, and the download id returned by enqueue is not stored.
			manager.enqueue(request);

		}
	}

}
