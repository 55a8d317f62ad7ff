// Stand-in for the Google Mobile Ads interstitial: a load completes on the main thread; show() opens and closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private static final String TAG = "InterstitialAd";
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private String mAdUnitId;
	private AdListener mListener;
	private boolean mLoading;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public boolean isLoading() {
		return mLoading;
	}

	public void loadAd(AdRequest request) {
		Log.d(TAG, "loadAd unit '" + mAdUnitId + "' " + request);
		mLoading = true;
		// Loads always succeed on the next main-looper pass; the real SDK fetches remotely and can
		// fail.
		mHandler.post(new Runnable() {
			public void run() {
				mLoading = false;
				Log.d(TAG, "loaded");
				mListener.onAdLoaded();
			}
		});
	}

	public void show() {
		Log.d(TAG, "show");
		mListener.onAdOpened();
		mListener.onAdClosed();
	}
}
