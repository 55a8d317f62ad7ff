/*
 * Static entry points a game calls for lifecycle events, ads, rating, leaderboards and analytics.
 * Only InitAds and OnActivityResult do any work; the other methods are empty. InitAds keeps the
 * activity in a static field, builds a smart-size banner on the UI thread and adds it to the given
 * layout. OnActivityResult forwards to the GameHelperHolder singleton. The space enum names
 * in-game moments, and the SPACE_ strings hold lower-case names for passing as text.
 */
package com.ixsafen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.Serializable;

public class FmodFacade {

	/**
	 * Most of these are filled from the enum's toString when the class loads; SPACE_DESTORY is a
	 * literal instead.
	 */
	public static String SPACE_INIT = space.init.toString();
	public static String SPACE_START = space.start.toString();
	public static String SPACE_STOP = space.stop.toString();
	public static String SPACE_DESTORY = "destroy";
	public static String SPACE_PAUSE = space.pause.toString();
	public static String SPACE_RESUME = space.resume.toString();
	public static String SPACE_NEXT_LEVEL = space.levelup.toString();
	public static String SPACE_SHARE = space.share.toString();
	public static String SPACE_MORE = space.more.toString();
	
	public static Context mGlobalContext = null;
	private static Activity mActivity;
	private static Activity mStartupActivity = null;
	
	/**
	 * toString returns each constant's own name. The default branch is never reached, because
	 * every constant has its own case.
	 */
	public enum space implements Serializable {
		init, start, stop, pause, resume, create, destory, levelup, share, more, exit;
		@Override  
	    public String toString() {
			String __ret = "";
			switch (this) {
			case init:
				__ret =  "init";
				break;
			case start:
				__ret =  "start";
				break;
			case stop:
				__ret =  "stop";
				break;
			case pause:
				__ret =  "pause";
				break;
			case resume:
				__ret =  "resume";
				break;
			case create:
				__ret =  "create";
				break;
			case destory:
				__ret =  "destory";
				break;
			case levelup:
				__ret =  "levelup";
				break;
			case share:
				__ret =  "share";
				break;
			case more:
				__ret =  "more";
				break;
			case exit:
				__ret =  "exit";
				break;

			default:
				__ret =  "";
				break;
			}
			
			return __ret;
		}
	};

	public static void OnStart(Activity activity) {
	}

	public static void DoBackpress() {
	}
	
	public static void OnStop(Activity activity) {
	}
	
	public static void OnDestroy(Activity activity, Object object) {
	}
	
	public static void OnPause(Activity activity) {
	}

	public static void OnResume(Activity activity) {
	}
	
	public static void InitAds(final Activity activity,
			final RelativeLayout banner) {
		// Stored before posting because the runnable reads mActivity, not its activity parameter,
		// when it runs. Another InitAds call made before then would change which activity the
		// banner is built with.
		mActivity = activity;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AdView __banner = new AdView(mActivity);
				__banner.setAdSize(AdSize.SMART_BANNER);
				__banner.setAdUnitId(IABPlugin.b());
				// The request marks one device as a test device and adds the keywords game and
				// racing.
				__banner.loadAd(new AdRequest.Builder()
						.addTestDevice("D9F7E4EA94EC5395AE22D300FE6CA344")
						.addKeyword("game").addKeyword("racing").build());
				banner.addView(__banner);
			}
		});
	}
	
	public static void DoRate(){
	}
	
	public static void ShowAchievement() {
	}

	public static void ShowHighScores() {
	}
	
	public static void OnActivityResult(int requestCode, int responseCode,
			Intent intent) {
		// GameHelperHolder ignores the result until its Init has created a helper.
		GameHelperHolder.GetInstance().OnActivityResult(requestCode,
				responseCode, intent);
	}

	public static void ShowSpace(space spacename){
	}
	
	public static String GetVersion() {
		return "5.0";
	}

	public static void TrackAnalyEvent(String category, String action,
			String label, String value) {
	}

	public static void SignInGooglePlayGS(){
		
	}
	
	public static void CommitHighScore(String scoreId, int score){
		
	}
	
	public static void CommitAchievement(String achievementId){
		
	}
}
