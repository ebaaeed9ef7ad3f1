/*
 * Shows a scrolling list of fifteen skin names with a banner ad above it, and on a tap opens a
 * dialog that previews the chosen skin and offers to open that skin's own screen. onCreateView
 * fills the shared data list from string resources and hands it to the list adapter. The inner
 * click listener later reads that same list and compares the tapped text against each skin string
 * to pick the preview layout and the target activity. The listener also carries a helper that
 * queues a file download into a MCPESKIN folder on external storage, using the context stored on
 * the fragment.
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

public class mob extends Fragment {

	/**
	 * Set by the one-argument constructor, or filled from the host activity in onCreateView when
	 * still null; Downjob and the connectivity lookup both dereference it.
	 */
	private Context mContext;
	/**
	 * Created anew on each onCreateView and destroyed in onDestroyView, so it lives exactly as
	 * long as the fragment's view.
	 */
	private AdView adView;

	/*
	 * Your ad unit id. Replace with your actual ad unit id.
	 */
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	/**
	 * Id matched by the switch in onCreateDialog; 0 is the only case handled, so any other id
	 * yields a null dialog.
	 */
	public final int DIALOG_DOWNLOAD_PROGRESS = 0;
	/**
	 * Assigned and shown by onCreateDialog; until that runs it stays null.
	 */
	public ProgressDialog mProgressDialog;

	/**
	 * Stores the given context so it is ready before any view exists; the no-argument constructor
	 * leaves it null and relies on the fallback in onCreateView.
	 */
	public mob(Context context) {
		mContext = context;
	}

	/** The system re-creates the page through this one; onCreateView then uses the activity. */
	public mob() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated without a parent; the fragment framework attaches the returned view to its
		// container itself.
		View rootView = inflater.inflate(R.layout.mob, null);

		// This fallback has to run before the service lookup below and before any download, both
		// of which call methods on mContext.
		if (mContext == null) mContext = getActivity();
		connMgr = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// The smart banner sizes itself to the screen width and is placed inside the adlayout
		// container; loading starts at once, while the view is being built.
		adView = new AdView(this.getActivity(), AdSize.SMART_BANNER, MY_AD_UNIT_ID);
		RelativeLayout layout = (RelativeLayout)rootView.findViewById(R.id.adlayout);
		layout.addView(adView);

		adView.loadAd(new AdRequest());

		// Rebuilt on every view creation, so the order of these adds is both the order on screen
		// and the position-to-skin mapping the click listener relies on, for example position 2 is
		// the skeleton entry.
		data = new ArrayList<String>();
		data.add(getString(R.string.colorful));
		data.add(getString(R.string.gc));
		data.add(getString(R.string.skeleton));
		data.add(getString(R.string.tc));
		data.add(getString(R.string.creepersanta));
		data.add(getString(R.string.dave));
		data.add(getString(R.string.irongolem));
		data.add(getString(R.string.endergreen));
		data.add(getString(R.string.ne));
		data.add(getString(R.string.hb));
		data.add(getString(R.string.dj));
		data.add(getString(R.string.creeper));
		data.add(getString(R.string.mask));
		data.add(getString(R.string.enderhuman));
		data.add(getString(R.string.hood));

		// The adapter is backed by this same list instance, so data.get(position) in onItemClick
		// returns exactly the text shown in the tapped row.
		ArrayAdapter<String> skinLinkAdapter = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_list_item_1, data);

		ListView v = (ListView) rootView.findViewById(R.id.list);

		v.setAdapter(skinLinkAdapter);

		// The listener is an inner class, so it reads this fragment's data list and getString
		// through the enclosing instance.
		v.setOnItemClickListener(new SkinItemClickListener());

		return rootView;
	}

	/**
	 * Releases the banner together with the view it was added to; a later onCreateView builds a
	 * fresh one.
	 */
	@Override
	public void onDestroyView() {
		// The banner belongs to this page's view, so it is released with it.
		adView.destroy();
		// The banner is destroyed before the superclass tears the view down.
		super.onDestroyView();
	}

	// ArrayList 用
	ArrayList<String> data;

	/**
	 * Connectivity service handle looked up in onCreateView through mContext.
	 */
	ConnectivityManager connMgr;

	/**
	 * Each tap is tested against all fifteen skin strings in turn with plain if statements, not
	 * else-if. If two resources ever held identical text, both of their dialogs would open.
	 */
	class SkinItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// リストアイテムがカラフルのとき
			if (data.get(position).equals(getString(R.string.colorful))) {
				// Every branch builds its dialog the same way: the matching *title string as the
				// message, the skin's preview layout as the body, a close button and a button that
				// starts the skin's activity. An AlertDialog dismisses itself after either
				// button's listener returns.
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setMessage(R.string.colorfultitle);
				dialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.colorfuls, null));
				dialog.setNegativeButton(R.string.close,
						new CloseColorfulDialogListener());
				dialog.setPositiveButton(R.string.indown,
						new OpenColorfulActivityListener());
				dialog.show();
			}
			// リストアイテムがgcのとき
			if (data.get(position).equals(getString(R.string.gc))) {
				// For example, tapping position 1 reads the gc text, matches here, and shows the
				// gcs preview with the gctitle message.
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setMessage(R.string.gctitle);
				dialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.gcs, null));
				dialog.setNegativeButton(R.string.close,
						new CloseGcDialogListener());
				dialog.setPositiveButton(R.string.indown,
						new OpenGcActivityListener());
				dialog.show();
			}
			// リストアイテムがスケルトンのとき
			if (data.get(position).equals(getString(R.string.skeleton))) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setMessage(R.string.skeletontitle);
				dialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.skeletons, null));
				dialog.setNegativeButton(R.string.close,
						new CloseSkeletonDialogListener());
				dialog.setPositiveButton(R.string.indown,
						new OpenSkeletonActivityListener());
				dialog.show();
			}
			// tcのとき
			if (data.get(position).equals(getString(R.string.tc))) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setMessage(R.string.tctitle);
				dialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.tcs, null));
				dialog.setNegativeButton(R.string.close,
						new CloseTcDialogListener());
				dialog.setPositiveButton(R.string.indown,
						new OpenTcActivityListener());
				dialog.show();
			}
			// クリーパーサンタのとき
			if (data.get(position).equals(getString(R.string.creepersanta))) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setMessage(R.string.creepersantatitle);
				dialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.creepersantas, null));
				dialog.setNegativeButton(R.string.close,
						new CloseCreeperSantaDialogListener());
				dialog.setPositiveButton(R.string.indown,
						new OpenCreeperSantaActivityListener());
				dialog.show();
			}
			// デイブのとき
			if (data.get(position).equals(getString(R.string.dave))) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setMessage(R.string.davetitle);
				dialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.daves, null));
				dialog.setNegativeButton(R.string.close,
						new CloseDaveDialogListener());
				dialog.setPositiveButton(R.string.indown,
						new OpenDaveActivityListener());
				dialog.show();
			}
			// アイアンゴーレムのとき
			if (data.get(position).equals(getString(R.string.irongolem))) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setMessage(R.string.irongolemtitle);
				dialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.irongolems, null));
				dialog.setNegativeButton(R.string.close,
						new CloseIronGolemDialogListener());
				dialog.setPositiveButton(R.string.indown,
						new OpenIronGolemActivityListener());
				dialog.show();
			}
			// エンダーグリーン
			if (data.get(position).equals(getString(R.string.endergreen))) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setMessage(R.string.endergreentitle);
				dialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.endergreens, null));
				dialog.setNegativeButton(R.string.close,
						new CloseEnderGreenDialogListener());
				dialog.setPositiveButton(R.string.indown,
						new OpenEnderGreenActivityListener());
				dialog.show();
			}
			// ネオン
			if (data.get(position).equals(getString(R.string.ne))) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setMessage(R.string.netitle);
				dialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.nes, null));
				dialog.setNegativeButton(R.string.close,
						new CloseNeonDialogListener());
				dialog.setPositiveButton(R.string.indown,
						new OpenNeonActivityListener());
				dialog.show();
			}
			// ヒロブラ
			if (data.get(position).equals(getString(R.string.hb))) {
				// The hb entry uses the herobrine layout and listeners rather than an hb-named
				// set, so renaming resources must keep this pairing.
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setMessage(R.string.hbtitle);
				dialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.herobrine, null));
				dialog.setNegativeButton(R.string.close,
						new CloseHerobrineDialogListener());
				dialog.setPositiveButton(R.string.indown,
						new OpenHerobrineActivityListener());
				dialog.show();
			}
			// DJ
			if (data.get(position).equals(getString(R.string.dj))) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setMessage(R.string.djtitle);
				dialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.dj, null));
				dialog.setNegativeButton(R.string.close,
						new CloseDjDialogListener());
				dialog.setPositiveButton(R.string.indown,
						new OpenDjActivityListener());
				dialog.show();
			}
			// クリーパースーツ
			if (data.get(position).equals(getString(R.string.creeper))) {
				// The creeper string pairs with the creeper layout but opens the creepersuit
				// activity.
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setMessage(R.string.creepertitle);
				dialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.creeper, null));
				dialog.setNegativeButton(R.string.close,
						new CloseCreeperDialogListener());
				dialog.setPositiveButton(R.string.indown,
						new OpenCreeperSuitActivityListener());
				dialog.show();
			}
			// マスク
			if (data.get(position).equals(getString(R.string.mask))) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setMessage(R.string.masktitle);
				dialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.mask, null));
				dialog.setNegativeButton(R.string.close,
						new CloseMaskDialogListener());
				dialog.setPositiveButton(R.string.indown,
						new OpenMaskActivityListener());
				dialog.show();
			}
			// エンダーヒューマン
			if (data.get(position).equals(getString(R.string.enderhuman))) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setMessage(R.string.enderhumantitle);
				dialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.enderhuman, null));
				dialog.setNegativeButton(R.string.close,
						new CloseEnderHumanDialogListener());
				dialog.setPositiveButton(R.string.indown,
						new OpenEnderHumanActivityListener());
				dialog.show();
			}
			// フード
			if (data.get(position).equals(getString(R.string.hood))) {
				// Last branch; when the tapped text matches none of the fifteen strings, the
				// method returns without showing anything.
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setMessage(R.string.hoodtitle);
				dialog.setView(getActivity().getLayoutInflater()
						.inflate(R.layout.hood, null));
				dialog.setNegativeButton(R.string.close,
						new CloseHoodDialogListener());
				dialog.setPositiveButton(R.string.indown,
						new OpenHoodActivityListener());
				dialog.show();
			}

		}

		/**
		 * Creates the directory and any missing parents when absent; the result of mkdirs is
		 * ignored, so the returned File may still not exist if creation failed.
		 */
		private File makeDirectory(String path) {
			File file = new File(path);
			if (!file.exists()) {
				file.mkdirs();
			}
			return file;
		}
		
		
		/**
		 * The listener implements only OnItemClickListener and has no superclass method of this
		 * name, so this runs only when called directly, not through any framework callback.
		 */
		protected Dialog onCreateDialog(int id) {
			Dialog dialog = null;
	       	switch(id) {
	       		case DIALOG_DOWNLOAD_PROGRESS:
	       			mProgressDialog = new ProgressDialog(getActivity());
	       			mProgressDialog.setMessage(getString(R.string.dll));
	       			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	       			// With cancel disabled the back key cannot close the dialog, so whoever shows
	       			// it must also dismiss it.
	       			mProgressDialog.setCancelable(false);
	       			mProgressDialog.show();
	      			dialog = mProgressDialog;
	       			break;
	       	}
			return dialog;
	    }
		
		


		/**
		 * Queues url with the system download service and saves it as imagename inside MCPESKIN
		 * under the external storage root, showing title in the download notification. For
		 * example, the arguments (some URL, "skin.png", "Skin") end in a file named skin.png
		 * inside the MCPESKIN folder.
		 */
		public void Downjob(String url, String imagename, String title) {

			String externalStorageDirectoryPath = Environment
					.getExternalStorageDirectory().getPath();
			String branch = "/MCPESKIN";
			externalStorageDirectoryPath += branch;
			File mediaStorageDir = new File(externalStorageDirectoryPath);

			// 保存先のフォルダーが存在しないときはフォルダーを作る
			if (!mediaStorageDir.exists()) {
				// Creating the folder before enqueueing makes sure the destination directory
				// exists when the download manager writes into it; the mkdirs result is not
				// checked.
				mediaStorageDir.mkdirs();
			}

			Uri uri = Uri.parse(url);
			DownloadManager.Request req = new DownloadManager.Request(uri);
			req.setDescription("MCPE Skin Downloader2");
			req.setTitle(title);

			// API Level 11以上かどうかで動作を変える
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				req.allowScanningByMediaScanner();
				req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); // アプリが通知バーにダウンロード
																				// 進む画面を表示する
			}
			// The public directory is resolved relative to the external storage root, so this
			// names the same MCPESKIN folder created above.
			req.setDestinationInExternalPublicDir("/MCPESKIN", imagename);

			// Needs mContext to be non-null, set either by the constructor or by onCreateView.
			DownloadManager dm = (DownloadManager) mContext
					.getSystemService(Context.DOWNLOAD_SERVICE);

			// The download runs asynchronously in the system service; the returned id is dropped,
			// so nothing here tracks progress or completion.
			dm.enqueue(req);
		}

		/**
		 * Frees the fragment's banner when one exists; declared on the listener rather than the
		 * fragment, it runs only when called directly.
		 */
		public void onDestroy(){
	        if (adView != null) {
	            adView.destroy();
	        }

	    }
		
		/**
		 * Empty on purpose: the dialog closes itself when a button is pressed, so the close
		 * listeners need no code.
		 */
		class CloseSkeletonDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}

		/**
		 * Each Open listener builds an explicit intent from the host activity to one skin's
		 * activity class and starts it through the enclosing fragment's startActivity.
		 */
		class OpenSkeletonActivityListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent skeletonactivity = new Intent(
						mob.this.getActivity(), skeleton.class);
				startActivity(skeletonactivity);
			}
		}

		class CloseGcDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}

		class OpenGcActivityListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent gcactivity = new Intent(mob.this
						.getActivity(), gc.class);
				startActivity(gcactivity);
			}
		}

		class CloseColorfulDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}

		class OpenColorfulActivityListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent colorfulactivity = new Intent(mob.this
						.getActivity(), colorful.class);
				startActivity(colorfulactivity);
			}
		}

		class CloseTcDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}

		class OpenTcActivityListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent tcactivity = new Intent(mob.this
						.getActivity(), tc.class);
				startActivity(tcactivity);
			}
		}

		class CloseCreeperSantaDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}

		class OpenCreeperSantaActivityListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent creepersantaactivity = new Intent(mob.this
						.getActivity(), creepersanta.class);
				startActivity(creepersantaactivity);
			}
		}

		class CloseDaveDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}

		class OpenDaveActivityListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent daveactivity = new Intent(mob.this
						.getActivity(), dave.class);
				startActivity(daveactivity);
			}
		}

		class CloseIronGolemDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}

		class OpenIronGolemActivityListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent irongolemactivity = new Intent(mob.this
						.getActivity(), irongolem.class);
				startActivity(irongolemactivity);
			}
		}

		class CloseEnderGreenDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}

		class OpenEnderGreenActivityListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent endergreenactivity = new Intent(mob.this
						.getActivity(), endergreen.class);
				startActivity(endergreenactivity);
			}
		}

		class CloseNeonDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}

		class OpenNeonActivityListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent neonactivity = new Intent(mob.this
						.getActivity(), neon.class);
				startActivity(neonactivity);
			}
		}

		class CloseHerobrineDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}

		/**
		 * Target of the hb branch; opens the herobrine activity.
		 */
		class OpenHerobrineActivityListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent herobrineactivity = new Intent(mob.this
						.getActivity(), herobrine.class);
				startActivity(herobrineactivity);
			}
		}

		class CloseDjDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}

		class OpenDjActivityListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent djactivity = new Intent(mob.this
						.getActivity(), dj.class);
				startActivity(djactivity);
			}
		}

		class CloseCreeperDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}

		/**
		 * Reached from the creeper branch, so the creeper list entry leads to the creepersuit
		 * activity.
		 */
		class OpenCreeperSuitActivityListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent creepersuitactivity = new Intent(mob.this
						.getActivity(), creepersuit.class);
				startActivity(creepersuitactivity);
			}
		}

		class CloseMaskDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}

		class OpenMaskActivityListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent maskactivity = new Intent(mob.this
						.getActivity(), mask.class);
				startActivity(maskactivity);
			}
		}

		class CloseEnderHumanDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}

		class OpenEnderHumanActivityListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent enderhumanactivity = new Intent(mob.this
						.getActivity(), enderhuman.class);
				startActivity(enderhumanactivity);
			}
		}

		class CloseHoodDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}

		/**
		 * Last of the open listeners; reached only from the hood branch in onItemClick.
		 */
		class OpenHoodActivityListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent hoodactivity = new Intent(mob.this
						.getActivity(), hood.class);
				startActivity(hoodactivity);
			}
		}
	};
}
