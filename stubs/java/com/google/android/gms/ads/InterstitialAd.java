// Stand-in for Google's ads SDK, an ad service that is not served here: only what the app calls.
// Offline, every load ends in "no fill"; nothing is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		AdListener.noFill(() -> listener);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
