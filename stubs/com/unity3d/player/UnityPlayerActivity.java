// Stand-in for the Unity engine's host activity: a plain Activity with no player; it logs what it is asked.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

public class UnityPlayerActivity extends Activity {
	private static final String TAG = "UnityPlayerActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate: engine started");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = super.onKeyDown(keyCode, event);
		Log.d(TAG, "onKeyDown " + keyCode + ": " + handled);
		return handled;
	}
}
