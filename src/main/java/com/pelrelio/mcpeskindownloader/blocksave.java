package com.pelrelio.mcpeskindownloader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import unnamed.LogCatBroadcaster;

public class blocksave extends Activity {

    private AdView adView;
    private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogCatBroadcaster.start(this);

        super.onCreate(savedInstanceState);

        // No Activity Title
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove activity title

        setContentView(R.layout.blocksave);

        //Now lets create an ad
        adView = new AdView(this, AdSize.SMART_BANNER, MY_AD_UNIT_ID); //Banner ad
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.adlayout);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest();
        // A default request with no targeting; the ad loads asynchronously into adView.
        adView.loadAd(adRequest);

        final Button mOpenMM = (Button) findViewById(R.id.playblock);
        mOpenMM.setOnClickListener(new MarketLinkClickListener());

    }

    @Override
    public void onDestroy() {

        if (adView != null) {
            adView.destroy();
            super.onDestroy();
        }

    }

    // Listener for Market link intent button.
    class MarketLinkClickListener implements OnClickListener {

        private final blocksave activity = blocksave.this;

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=net.example.mcpelauncher"));
            activity.startActivity(intent);

        }

    }

}
