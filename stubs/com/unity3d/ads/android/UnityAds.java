// Stand-in for the Unity Ads SDK: no network; init fetches a video at once and show() plays it through.
package com.unity3d.ads.android;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
	private static final String TAG = "UnityAds";
	private static IUnityAdsListener sListener;
	private static boolean sReady;

	public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
		Log.d(TAG, "init " + gameId);
		sListener = listener;
		sReady = true;
		listener.onFetchCompleted();
	}

	public static boolean canShow() {
		return sReady;
	}

	public static void show() {
		if (!sReady) {
			return;
		}
		Log.d(TAG, "show");
		sReady = false;
		sListener.onShow();
		sListener.onVideoStarted();
		sListener.onVideoCompleted("", false);
		sListener.onHide();
	}

	public static void changeActivity(Activity activity) {
		Log.d(TAG, "changeActivity " + activity);
	}
}
