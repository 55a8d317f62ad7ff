// Stand-in for the in-app billing plugin: no store; the app's ids stay hidden, so each id here is empty.
package com.ixsafen;

import android.app.Activity;
import android.util.Log;

public class IABPlugin {
	private static final String TAG = "IABPlugin";
	private static IABPlugin sInstance;

	public static synchronized IABPlugin instance() {
		if (sInstance == null) {
			sInstance = new IABPlugin();
		}
		return sInstance;
	}

	public void InitListener(Activity activity) {
		Log.d(TAG, "InitListener " + activity.getClass().getSimpleName());
	}

	public static String u() {
		return "";
	}

	public static String a() {
		return "";
	}

	public static String f() {
		return "";
	}

	public static String b() {
		return "";
	}
}
