/*
 * Builds a feedback screen: onCreate places a smart-banner ad into the adlayout container and
 * wires the send button, whose listener reads the edit field at click time and hands its text to
 * an ACTION_SEND chooser with a fixed recipient and a subject from string resources. If no
 * activity can take the intent, a short toast from the e1 string is shown instead.
 */
package com.pelrelio.mcpeskindownloader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import unnamed.LogCatBroadcaster;

public class email extends Activity {
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	LogCatBroadcaster.start(this);
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.email);
        adView = new AdView(this, AdSize.SMART_BANNER, MY_AD_UNIT_ID);
	    // Look up the layout that holds the banner
	    RelativeLayout layout = (RelativeLayout)findViewById(R.id.adlayout);
	    // Add the adView to it
	    layout.addView(adView);
	    // Initiate a generic request to load it with an ad
	    adView.loadAd(new AdRequest());
	    // The send listener reads this field through the activity, so it must be assigned before
	    // any click; an empty field sends an empty message body.
	    edit = (EditText)findViewById(R.id.edit);
	    ((Button)findViewById(R.id.send)).setOnClickListener(new EmailSendListener());
    }
	@Override
    public void onDestroy() {
		if (adView != null) {
			adView.destroy();
			super.onDestroy();
		}
    }
	class EmailSendListener implements View.OnClickListener{
		private final email activity;
		public EmailSendListener() {
			activity = email.this;
		}
		@Override
		public void onClick(View v){
			try{
				Intent it = new Intent(Intent.ACTION_SEND);
			    it.setType("plain/text");
			    String[] tos = {"feedback@mail.example"};
			    it.putExtra(Intent.EXTRA_EMAIL, tos);
			    it.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.et));
			    String msg = activity.edit.getText().toString();
			    it.putExtra(Intent.EXTRA_TEXT, msg);            
			    // Wrapping the intent in a chooser lets the user pick the app that sends it; an
			    // ActivityNotFoundException thrown here falls to the toast below.
			    activity.startActivity(Intent.createChooser(it, activity.getString(R.string.sending)));
			} catch (ActivityNotFoundException exce){ 
				Toast.makeText(activity, activity.getString(R.string.e1), Toast.LENGTH_SHORT).show();
			}
		}
	}
    EditText edit;
}
