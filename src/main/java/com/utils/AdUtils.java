package com.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdUtils {
	/** Google's published test ad unit id for interstitials. */
	private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

	/**
	 * The activity argument is not read; only the view's own load runs.
	 */
	public static void showBannerAd(AdView adView, Activity activity) {
		adView.loadAd(new AdRequest.Builder().build());
	}

	/** Requests an interstitial and shows it once it has loaded. */
	public static void showAd(Activity activity) {
		final InterstitialAd interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
		// Each call makes a new ad and shows it as soon as it loads; a failed load shows nothing,
		// as only onAdLoaded is handled.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
