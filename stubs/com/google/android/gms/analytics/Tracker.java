// Stand-in for a Google Analytics tracker: each hit is logged with the current screen name.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private static final String TAG = "Tracker";
	private final String mTrackingId;
	private String mScreenName;

	Tracker(String trackingId) {
		mTrackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		mScreenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Log.d(TAG, "hit '" + mTrackingId + "' screen=" + mScreenName + " " + hit);
	}
}
