package com.evlavio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the private SharedPreferences file of the given name.
 */
public class SharedPreferencesHelper {
	private SharedPreferences mPrefs;

	public SharedPreferencesHelper(Context context, String name) {
		mPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
