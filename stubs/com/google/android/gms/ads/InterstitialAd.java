// Stand-in for the Google Mobile Ads SDK's InterstitialAd, which no registry here serves. It
// serves no ad: loadAd never reports one as loaded, so show is never reached.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * The listener is dropped here; the SDK keeps it to report load events.
	 */
	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void show() {
	}
}
