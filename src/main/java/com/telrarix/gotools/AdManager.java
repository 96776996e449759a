package com.telrarix.gotools;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class AdManager {
	
	private Activity activity;
	
	public AdManager(Activity act) {
		activity = act;
	}
	
	/**
	 * Call this only after the activity's content view is set. Otherwise findViewById returns null
	 * and setAdListener throws.
	 */
	public void LoadAd() {
		
		// This runs on every call, so once for each activity that creates an AdManager and loads
		// an ad.
		MobileAds.initialize(activity.getBaseContext(), "ca-app-pub-0000000000000000~0000000000");
		
		AdView mAdView = (AdView) activity.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		
        // The listener is attached before loadAd so that the callbacks for this request are
        // received.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            	System.out.println("Ad loaded.");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            	System.out.println("ads opened");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            	switch (errorCode) {
	                case AdRequest.ERROR_CODE_INTERNAL_ERROR: {
	                    System.out.println("ads internal error");
	                    break;
	                }
	                case AdRequest.ERROR_CODE_INVALID_REQUEST: {
	                	System.out.println("ads invalid request");
	                    break;
	                }
	                case AdRequest.ERROR_CODE_NETWORK_ERROR: {
	                	System.out.println("ads network error");
	                    break;
	                }
	                case AdRequest.ERROR_CODE_NO_FILL: {
	                	System.out.println("ads no fill");
	                    break;
	                }
                }
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            	System.out.println("ads closed");
            }

            @Override
            public void onAdLeftApplication() {
            	System.out.println("ads left app");
            }
        });
        
		mAdView.loadAd(adRequest);
	}
}
