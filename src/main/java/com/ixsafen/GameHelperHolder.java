/*
 * Singleton around a GameHelper for Play Games sign-in, leaderboards and achievements, which also
 * keeps a few preference flags. Init must run first: it stores the activity and creates the
 * helper, and each helper call checks both for null and does nothing until then. OnStop drops the
 * helper, so Init is needed again before later calls work. The sign-in prompt flags live in the
 * preferences file signconfirm and the daily reward time in the file daily, both through
 * ActionBars.
 */
package com.ixsafen;

import android.app.Activity;
import android.content.Intent;

public class GameHelperHolder implements GameHelper.GameHelperListener {

	@Override
	public void onSignInFailed() {

	}

	@Override
	public void onSignInSucceeded() {

	}

	/**
	 * An existing helper is kept and only the activity is replaced, so the helper stays built on
	 * the activity it was created with.
	 */
	public void Init(Activity activity) {
		mActivity = activity;
		if (mHelper == null) {
			mHelper = new GameHelper(mActivity, mRequestedClients);
			mHelper.enableDebugLog(true);
		}
	}
	
	public static GameHelperHolder GetInstance() {
		if (mInstance == null) {
			mInstance = new GameHelperHolder();
		}
		return mInstance;
	}

	/**
	 * Skipped while signed in or while a connection is in progress, so setup and onStart are not
	 * repeated.
	 */
	public void SetupConnection() {
		if (mActivity != null && mHelper != null && !mHelper.isSignedIn()
				&& !mHelper.isConnecting()) {
			mHelper.setup(this);
			mHelper.onStart(mActivity);
		}
	}

	/**
	 * True unless noconfirm holds "true" after trimming; a missing or unreadable value means the
	 * prompt is shown.
	 */
	public boolean ShouldShowSignConfirm() {
		boolean __ret = true;
		String __noConfirm = ActionBars.GetData(mActivity, "noconfirm",
				"signconfirm");
		if (__noConfirm != null && __noConfirm.trim().equals("true")) {
			__ret = false;
		}

		return __ret;
	}

	public void DismissShowSignConfirm() {
		ActionBars.SaveData(mActivity, "noconfirm", "true", "signconfirm");
	}

	public boolean IsNeverShow() {
		boolean __ret = false;
		String __neverShow = ActionBars.GetData(mActivity, "nevershow",
				"signconfirm");
		if (__neverShow != null && __neverShow.trim().equals("true")) {
			__ret = true;
		}
		return __ret;
	}

	public void NeverShow() {
		ActionBars.SaveData(mActivity, "nevershow", "true", "signconfirm");
	}

	public void ShowSignConfirm() {
		ShowSignConfirmDlg();
	}

	public void ShowSignConfirmDlg() {
	}

	public void ShowAchievement() {
		if(mActivity != null && mHelper != null){
			mHelper.ShowAchievement(mActivity);
		}
	}

	public void ShowLeadboards() {
		if(mActivity != null && mHelper != null){
			mHelper.ShowLeadboard(mActivity);
		}
	}

	public void CommitScores(int score, String leadId){
		if(mActivity != null && mHelper != null){
			mHelper.commitScores(mActivity, score, leadId);
		}
	}
	
	public void CommitAchievement(String achievementId){
		if(mActivity != null && mHelper != null){
			mHelper.commitAchievement(mActivity, achievementId);
		}
	}
	
	public boolean IsConnected() {
		return mActivity != null && mHelper != null && mHelper.isSignedIn();
	}

	/**
	 * Stops the helper only when signed in, but clears it in every case.
	 */
	public void OnStop() {
		if (mActivity != null && mHelper != null && mHelper.isSignedIn()) {
			mHelper.onStop();
		}
		mHelper = null;
	}

	public void OnActivityResult(int requestCode, int responseCode,
			Intent intent) {
		if (mActivity != null && mHelper != null) {
			mHelper.onActivityResult(requestCode, responseCode, intent);
		}
	}

	/**
	 * Grants when no time is stored, or when at least DAY_TIME (12 hours, 43200000 ms) has passed,
	 * and then stores now. For example, a stamp at t and a call at t+43200000 grants. A stored
	 * value that cannot be parsed counts as 0, so the gap is huge, the reward is granted and a
	 * valid stamp replaces it.
	 */
	public boolean RewardDailyOpen() {
		boolean __ret = false;
		try {
			long __currentTimeLong = System.currentTimeMillis();
			String __lastTime = ActionBars.GetData(mActivity,
					"lastdailyrewardtime", "daily");
			if (__lastTime == null || __lastTime.trim().equals("")) {
				__ret = true;
				ActionBars.SaveData(mActivity, "lastdailyrewardtime",
						__currentTimeLong + "", "daily");
			} else {
				long __lastTimeLong = 0;
				try {
					__lastTimeLong = Long.parseLong(__lastTime);
				} catch (Exception e) {
				}
				if (__currentTimeLong - __lastTimeLong >= DAY_TIME) {
					__ret = true;
					ActionBars.SaveData(mActivity, "lastdailyrewardtime",
							__currentTimeLong + "", "daily");
				}
			}
		} catch (Exception e) {
		}
		return __ret;
	}

	private static final int DAY_TIME = 12 * 60 * 60 * 1000;
	private Activity mActivity;
	/**
	 * Bit flags combined with OR: CLIENT_GAMES | CLIENT_PLUS is 3.
	 */
	protected int mRequestedClients = CLIENT_GAMES | CLIENT_PLUS;
	private GameHelper mHelper;
	private static GameHelperHolder mInstance;
	public static final int CLIENT_ALL = 11;
	public static final int CLIENT_GAMES = 1;
	public static final int CLIENT_PLUS = 2;
}
