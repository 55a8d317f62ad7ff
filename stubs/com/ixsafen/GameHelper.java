// Stand-in for the Play Games sign-in helper: no Google services; onStart signs in at once and every call is logged.
package com.ixsafen;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * onStart sets a sign-in flag, which onStop clears, and reports success to the listener given to
 * setup, so setup must come first.
 */
public class GameHelper {
	private static final String TAG = "GameHelper";
	private final int mClients;
	private GameHelperListener mListener;
	private boolean mSignedIn;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	public GameHelper(Activity activity, int clients) {
		mClients = clients;
	}

	public void enableDebugLog(boolean enabled) {
		Log.d(TAG, "enableDebugLog " + enabled);
	}

	public void setup(GameHelperListener listener) {
		Log.d(TAG, "setup clients " + mClients);
		mListener = listener;
	}

	public void onStart(Activity activity) {
		Log.d(TAG, "onStart: signed in");
		mSignedIn = true;
		mListener.onSignInSucceeded();
	}

	public boolean isSignedIn() {
		return mSignedIn;
	}

	public boolean isConnecting() {
		return false;
	}

	public void onStop() {
		Log.d(TAG, "onStop: signed out");
		mSignedIn = false;
	}

	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		Log.d(TAG, "onActivityResult " + requestCode + " " + responseCode);
	}

	public void ShowAchievement(Activity activity) {
		Log.d(TAG, "ShowAchievement");
	}

	public void ShowLeadboard(Activity activity) {
		Log.d(TAG, "ShowLeadboard");
	}

	public void commitScores(Activity activity, int score, String leaderboardId) {
		Log.d(TAG, "commitScores " + score + " to " + leaderboardId);
	}

	public void commitAchievement(Activity activity, String achievementId) {
		Log.d(TAG, "commitAchievement " + achievementId);
	}
}
