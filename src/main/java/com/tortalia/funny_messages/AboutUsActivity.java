/*
 * Shows a fixed thank-you text and places two ads on the screen: a smart banner added into the
 * llads layout and an interstitial that shows itself as soon as it loads. Both ad unit ids are
 * read from the "adids" preferences, where FlashScreen stores them under "ad_b" and "ad_i" before
 * it opens the dashboard. The banner follows the activity lifecycle through its pause, resume and
 * destroy calls.
 */
package com.tortalia.funny_messages;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AboutUsActivity extends Activity {
        TextView aboutapp;
        ImageView iv;
        int screenheight;
        int screenwidth;
		SharedPreferences shp;
		AdView mAdView;
		InterstitialAd interstitialAd;
		AdRequest adRequestInterstitial;
		

		@Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_about);
                // Mode 0 is Context.MODE_PRIVATE. The file name must match the one FlashScreen
                // writes, or both ids come back as the empty default.
                shp = getSharedPreferences("adids", 0);
                
                LinearLayout ll = (LinearLayout)findViewById(R.id.llads);
        		
        		// The banner is built in code, not inflated, so its unit id can come from
        		// preferences at run time. The unit id and size are set before loadAd is called.
        		mAdView = new AdView(this);
                mAdView.setAdUnitId(shp.getString("ad_b", ""));
                mAdView.setAdSize(AdSize.SMART_BANNER);
                ll.addView(mAdView);
        		mAdView.setAdListener(new ToastAdListener(this));
        		mAdView.loadAd(new AdRequest.Builder().build());
        		
        		//  Interstitial
        		interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(shp.getString("ad_i", ""));
        		
        		  // The anonymous listener overrides the load callbacks. It shows the interstitial
        		  // right after it loads and shows a toast for each outcome. It is attached before
        		  // the loadAd call below.
        		  interstitialAd.setAdListener(new ToastAdListener(this) {
                      @Override
                      public void onAdLoaded() {
                          Toast.makeText(getApplicationContext(), "onAdLoaded", Toast.LENGTH_SHORT).show();
                          if (interstitialAd.isLoaded()) {
                              interstitialAd.show();
                          }
                      }

                      @Override
                      public void onAdFailedToLoad(int reason) {
                          Toast.makeText(getApplicationContext(), "FailedToLoad", Toast.LENGTH_SHORT).show();
                      }
                  });
        		  interstitialAd.loadAd(new AdRequest.Builder().build());
        		
        		
                iv = new ImageView(this);
    		    WindowManager	windowManager	=	(WindowManager) getSystemService(Context.WINDOW_SERVICE);	
    	        Display	display	=	windowManager.getDefaultDisplay();
    	        screenheight	=	display.getHeight();
    			screenwidth		=	display.getWidth();
        aboutapp=(TextView)findViewById(R.id.aboutapp);
        aboutapp.setText("\nVery Thanks!!! For Downloading This Application.\n\nPlease Visit The Application For More Messages / Wishes and images.\n\nWe Have Updated Data & We Also Make Update When We Get More New SMS. Keep Visiting The Application.\n\nIf You Like The Application or Not. Please Write Your Precious Review on Play Store.\n\n\n\nSaadar Namaskar");
    }
        @Override
    	public void onPause() {
    		// The banner is paused before the superclass call and resumed after it. Ad refresh
    		// stops while the screen is not in front.
    		mAdView.pause();
    		super.onPause();
    	}
    	@Override
    	public void onResume() {
    		super.onResume();
    		mAdView.resume();
    	}
    	/** Called before the activity is destroyed. */
    	@Override
    	protected void onDestroy() {
    		mAdView.destroy();
    		super.onDestroy();
    	}
    	
    	public void onBackPressed() {
        	finish();
        	super.onBackPressed();
        }
}
