// Stand-in for Google's ad library: no ad service here, so every request fails.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Fails at once on the calling thread, unlike the Google library, which loads asynchronously.
	 */
	public void loadAd(AdRequest request) {
		listener.onAdFailedToLoad(3); // no fill
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
