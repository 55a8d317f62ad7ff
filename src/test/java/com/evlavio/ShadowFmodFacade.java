/*
 * A Robolectric shadow that turns FmodFacade's static game hooks into Log.d lines under the tag
 * FmodFacade, which tests read through Host.logged and Host.count. The tests match the text of
 * each line, such as "CommitHighScore id score", so changing a format breaks their checks.
 */
package com.evlavio;

import android.util.Log;

import com.ixsafen.FmodFacade;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Logs the calls that reach FmodFacade's empty game hooks, so tests and the start can read them.
 */
@Implements(FmodFacade.class)
public class ShadowFmodFacade {
	private static final String TAG = "FmodFacade";

	@Implementation
	protected static void ShowSpace(FmodFacade.space spacename) {
		Log.d(TAG, "ShowSpace " + spacename);
	}

	@Implementation
	protected static void ShowAchievement() {
		Log.d(TAG, "ShowAchievement");
	}

	@Implementation
	protected static void ShowHighScores() {
		Log.d(TAG, "ShowHighScores");
	}

	@Implementation
	protected static void CommitHighScore(String scoreId, int score) {
		Log.d(TAG, "CommitHighScore " + scoreId + " " + score);
	}

	@Implementation
	protected static void CommitAchievement(String achievementId) {
		Log.d(TAG, "CommitAchievement " + achievementId);
	}
}
