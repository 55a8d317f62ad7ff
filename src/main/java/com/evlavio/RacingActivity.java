/*
 * Hosts the Unity game inside an Android activity and turns game requests into numbered SdkEvent
 * messages on the default EventBus. The private internal* methods post those events and update the
 * menu and ad flags. The same activity subscribes to SdkEvent on the main thread and handles some
 * type codes itself: it shows or hides the banner and loading views, starts billing and ad setup,
 * and forwards achievements and scores to FmodFacade. Lifecycle callbacks are passed on to
 * FmodFacade, and mIsOnmainMenu decides whether a key press closes the activity.
 */
package com.evlavio;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calterex.driftcarracing.R;
import com.ixsafen.FmodFacade;
import com.ixsafen.IABPlugin;
import com.ixsafen.SpeedRacingPucherEvent;
import com.ixsafen.events.AnaScnEvent;
import com.ixsafen.events.FullEvent;
import com.ixsafen.events.SdkEvent;
import com.unity3d.player.UnityPlayerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RacingActivity extends UnityPlayerActivity {
	private static final String SCORE_CAR_PREFX = "score_car_";
	private static final String SCORE_PREFX = "score_";
	/**
	 * Prefix joined with the numeric id from an achievement event to build the key that
	 * GetAchievementId matches.
	 */
	private static final String ARCHIEVEMENT_PREFX = "achivments_";
	private SharedPreferencesHelper mSph;

	private boolean mAdSwitch = false;
	/**
	 * True while the game reports being on the main menu; onKeyDown then finishes the activity
	 * instead of passing the key on.
	 */
	private boolean mIsOnmainMenu = true;

	private boolean mIsFirstIn = true;

	/**
	 * Cleared by the achievement and score screens and set by store, play and option; it decides
	 * whether returning to the main menu calls interelShowFull.
	 */
	private boolean mIsShowAd = true;
	/**
	 * Best score seen since onCreate; only a strictly higher score triggers a leaderboard
	 * submission.
	 */
	private int mMostScore = 0;

	private boolean mIsAdFree;

	/**
	 * Wall-clock time taken in onCreate, used as the base for internalGetLeftTime.
	 */
	private long startTime;

	private int facebookHighscore;

	private String facebookShowMode;

	private View mainLayout;
	private RelativeLayout featureContainer;
	private RelativeLayout featureIconContainer;
	private RelativeLayout fakeLoading;
	private RelativeLayout mBannerView;
	
	MyHandler myHandler = new MyHandler();


	class MyHandler extends Handler {
		public MyHandler() {
		}

		// This method is called when the sender calls this handlers
		// sendMessage method.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		FmodFacade.OnPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		FmodFacade.OnResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature only works before content is added to the window, so it comes
		// before super.onCreate and addContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		getWindow().setFormat(PixelFormat.RGBX_8888);
		
		// Registering before the SdkEvent(4) post below lets this activity receive that event and
		// run its own ad and billing setup.
		EventBus.getDefault().register(this);

		internalSetAdFreeTrue();

		RelativeLayout.LayoutParams lpF = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The layout is laid over the Unity view; the banner and loading views are looked up from
		// it so the event handler can toggle them.
		mainLayout = getLayoutInflater().inflate(R.layout.main, null);
		addContentView(mainLayout, lpF);
		mBannerView = findViewById(R.id.banner_view);
		fakeLoading = findViewById(R.id.fake_loading);
		mSph = new SharedPreferencesHelper(this, " SpeedRacing");
		// The flag is forced to false after internalSetAdFreeTrue, so the else branch runs; both
		// branches record the start time and switch the window to fullscreen.
		mIsAdFree = false;
		
		if (mIsAdFree) {
			startTime = System.currentTimeMillis();

			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			startTime = System.currentTimeMillis();

			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		mIsFirstIn = true;
		mIsOnmainMenu = true;
		mIsShowAd = true;
		mMostScore = 0;
		
		// This activity's own handler receives this as case 4, which needs mBannerView to have
		// been found above.
		EventBus.getDefault().post(new SdkEvent(4, ""));

		// Message 0 reaches MyHandler after one second, and its handleMessage only defers to the
		// base Handler.
		myHandler.sendEmptyMessageDelayed(0, 1000);

		// Posts the simple class name, here RacingActivity, as the screen name.
		EventBus.getDefault().post(new AnaScnEvent(getClass().getSimpleName()));
	}

	@Override
	protected void onStart() {
		super.onStart();
		FmodFacade.OnStart(this);
	}

	@Override
	protected void onDestroy() {
		// Unregistering first stops the bus from delivering events to an activity that is being
		// torn down.
		EventBus.getDefault().unregister(this);
		FmodFacade.OnDestroy(this,this);
		super.onDestroy(); 
	}
	
	 @Override
     protected void onActivityResult(int requestCode, int resultCode,
             Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
       FmodFacade.OnActivityResult(requestCode, resultCode, data);
     }
	 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// On the main menu any key, not only Back, finishes the activity and the key is reported
		// as unhandled; elsewhere the key goes to the Unity player.
		if (mIsOnmainMenu) {
			ret = false;
			finish();
		} else {

			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	// java 接口供C#调用，用来进行一些C#不方便做的功能
	// 显示游戏中icon广告
	private void internalShowFeatureIconView() {
		EventBus.getDefault().post(new SdkEvent(0, ""));
	}

	// 隐藏游戏中icon广告
	private void internalHideFeatureIconView() {
		EventBus.getDefault().post(new SdkEvent(1, ""));
	}

	// 显示主菜单featureView广告
	private void internalShowFeatureView() {
		EventBus.getDefault().post(new SdkEvent(2, ""));
	}

	// 隐藏主菜单featureView广告
	private void internalHideFeatureView() {
		EventBus.getDefault().post(new SdkEvent(3, ""));
	}

	private void internalShowPromoteDialog() {
		// Posts the same type 4 as onCreate, so this activity runs its IABPlugin listener and ad
		// setup again.
		EventBus.getDefault().post(new SdkEvent(4, ""));
	}

	// 提交排行榜分数, 参数为int
	private void internalSubmitScore(int score) {
		// The score travels as its decimal string, e.g. 350 becomes "350".
		EventBus.getDefault().post(new SdkEvent(5, score + ""));
	}

	// 弹出排行榜分数, 参数为int
	private void internalStartGameCenter(int score) {
		EventBus.getDefault().post(new SdkEvent(6, score + ""));
	}

	// 直接到达谷歌商店
	private void internalDirectToMarket() {

		FmodFacade.DoRate();
	}

	// 显示交叉推广主页
	private void internalShowFeatureScreen() {
		EventBus.getDefault().post(new SdkEvent(8, ""));
	}

	// 隐藏交叉推广主页
	private void internalDisableFeatureScreen() {
		EventBus.getDefault().post(new SdkEvent(9, ""));
	}

	// 隐藏加载界面
	private void internalHideFakeLoading() {
		EventBus.getDefault().post(new SdkEvent(10, ""));
		// Marks the main menu, so from here on a key press closes the activity.
		mIsOnmainMenu = true;
	}

	private void internalShareFacebook(String mode, int highscore) {
		Log.d("Facebook", mode + ":" + highscore);

		facebookShowMode = mode;
		facebookHighscore = highscore;

		// The data joins score and mode with a dash, e.g. 120 and "a" give "120-a".
		EventBus.getDefault().post(new SdkEvent(11, highscore + "-" + mode));
	}

	private void internalMoreGames() {

		mIsFirstIn = false;
		EventBus.getDefault().post(new SdkEvent(12, ""));
	}

	private float internalGetLeftTime() {
		// Returns milliseconds since onCreate as a float, e.g. a start of 1000 and a current time
		// of 4500 give 3500.0.
		return System.currentTimeMillis() - startTime;
	}


	private boolean internalGetAdFree() {
		return mIsAdFree;
	}

	private void internalSetAdFreeTrue() {
	}

	/**
	 * Leaving the menu for the achievement screen stops Back from finishing the activity and
	 * suppresses the full ad on return.
	 */
	private void internalOpenAchievement() {
		EventBus.getDefault().post(new SdkEvent(13, ""));
		mIsFirstIn = false;
		mIsOnmainMenu = false;
		mIsShowAd = false;
	}

	private void internalOpenScore() {
		EventBus.getDefault().post(new SdkEvent(14, ""));
		mIsFirstIn = false;
		mIsOnmainMenu = false;
		mIsShowAd = false;
	}

	private void internelMainmenu() {

	}

	private void internelStore() {
		EventBus.getDefault().post(new SdkEvent(16, ""));
		mIsFirstIn = false;
		mIsOnmainMenu = false;
		mIsShowAd = true;
	}

	private void internelPlay() {
		EventBus.getDefault().post(new SdkEvent(17, ""));
		mIsFirstIn = false;
		mIsOnmainMenu = false;
		mIsShowAd = true;
	}

	private void internelOption() {
		EventBus.getDefault().post(new SdkEvent(18, ""));
		mIsFirstIn = false;
		mIsOnmainMenu = false;
		mIsShowAd = true;
	}

	private void internelMoveinmainmenu() {
		// The full ad is attempted only if the last screen left mIsShowAd set.
		if (mIsShowAd) {
			interelShowFull();
		}

		mIsOnmainMenu = true;
	}

	private void interelShowFull() {
	}

	private void internelShowSignIn() {

	}

	private boolean isUnityAndroidConnectSuccess() {
		return true;
	}

	private void OnAchievements(int archiId, int score) {
		// A new best score is saved and posted as type 24 only on a strict improvement: with a
		// best of 500, a score of 650 posts "650" and 400 posts nothing. Since the best starts at
		// 0, scores of 0 or less never submit.
		if (mMostScore < score) {
			mMostScore = score;
			EventBus.getDefault().post(new SdkEvent(24, mMostScore + ""));
		}

		// Type 23 with the achievement id is posted on every call, whether or not the score
		// improved.
		EventBus.getDefault().post(new SdkEvent(23, archiId + ""));
	}



	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SpeedRacingPucherEvent event) {

		// ThreadMode.MAIN makes this Toast call run on the UI thread.
		Toast.makeText(this, event.mMessage, Toast.LENGTH_SHORT).show();
	}
	
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(final SdkEvent event) {
		// Only the listed codes are handled here; the posted codes 0, 1, 5, 6, 8, 9, 11 and 16 to
		// 18 have no case in this switch.
		switch (event.mType) {
		case 2: {
			// The subscriber already runs on the main thread, so runOnUiThread executes the
			// Runnable at once.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mBannerView.setVisibility(View.VISIBLE);
				}
			});
			 // Here this is the activity itself, since the call sits outside the anonymous
			 // Runnable.
			 EventBus.getDefault().post(new FullEvent(this));
		}
			break;
		case 3: {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mBannerView.setVisibility(View.INVISIBLE);
				}
			});
			// With the flag cleared, key presses go to Unity while the banner is hidden.
			mIsOnmainMenu = false;
			
		}
			break;
		case 4: {

			// Sets up the billing listener and ads with the banner container from the inflated
			// layout.
			IABPlugin.instance().InitListener(this);
			FmodFacade.InitAds(this, mBannerView);
			
		}
			break;
		case 10: {
			fakeLoading.setVisibility(View.INVISIBLE);
			mIsOnmainMenu = true;
		}
			break;
		case 12: {

			FmodFacade.ShowSpace(FmodFacade.space.more);
		}
			break;
		case 13: {

			FmodFacade.ShowAchievement();
		}
			break;
		case 14: {

			FmodFacade.ShowHighScores();
		}
			break;
		case 20:{
			interelShowFull();
		}break;
		case 21:{
			internelShowSignIn();
		}
		break;
		case 23: {

			// For mData "7" the key is achivments_7, which maps to the holy_light achievement
			// string.
			FmodFacade.CommitAchievement(GetAchievementId(ARCHIEVEMENT_PREFX
					+ event.mData));
		}
			break;
		case 24: {

			// Submits the stored best score, not the event data, to the leaderboard named by a
			// string resource.
			String leaderboardId = getString(R.string.leaderboard_hightest_score);
			FmodFacade.CommitHighScore(leaderboardId, mMostScore);
		}
			break;

			case 25: {
				interelShowFull();
			}
			break;

		}
	}

	/**
	 * Maps keys achivments_0 through achivments_39 to achievement string resources; any other key
	 * returns an empty string, and a null key throws on equals.
	 */
	public String GetAchievementId(String ach) {
		String ret = "";
		if (ach.equals(ARCHIEVEMENT_PREFX + "0")) {
			ret = getString(R.string.achievement_very_first);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "1")) {
			ret = getString(R.string.achievement_second_sight);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "2")) {
			ret = getString(R.string.achievement_jazz_it_up);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "3")) {
			ret = getString(R.string.achievement_safety_first);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "4")) {
			ret = getString(R.string.achievement_no_risk);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "5")) {
			ret = getString(R.string.achievement_see_it);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "6")) {
			ret = getString(R.string.achievement_world_hd);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "7")) {
			ret = getString(R.string.achievement_holy_light);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "8")) {
			ret = getString(R.string.achievement_magnet_works);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "9")) {
			ret = getString(R.string.achievement_money__money_);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "10")) {
			ret = getString(R.string.achievement_damn_it);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "11")) {
			ret = getString(R.string.achievement_road_side);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "12")) {
			ret = getString(R.string.achievement_in_the_way);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "13")) {
			ret = getString(R.string.achievement_got_you);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "14")) {
			ret = getString(R.string.achievement_kick_ass);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "15")) {
			ret = getString(R.string.achievement_speed_devil);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "16")) {
			ret = getString(R.string.achievement_oh_wind);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "17")) {
			ret = getString(R.string.achievement_no_speeding);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "18")) {
			ret = getString(R.string.achievement_driver_novice);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "19")) {
			ret = getString(R.string.achievement_driver_pro);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "20")) {
			ret = getString(R.string.achievement_diver_master);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "21")) {
			ret = getString(R.string.achievement_joy_ride);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "22")) {
			ret = getString(R.string.achievement_drive_safely);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "23")) {
			ret = getString(R.string.achievement_drive_tired);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "24")) {
			ret = getString(R.string.achievement_hit_the_road);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "25")) {
			ret = getString(R.string.achievement_oh_boy);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "26")) {
			ret = getString(R.string.achievement_kick_back);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "27")) {
			ret = getString(R.string.achievement_play_247);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "28")) {
			ret = getString(R.string.achievement_for_a_changes);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "29")) {
			ret = getString(R.string.achievement_dark_knight);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "30")) {
			ret = getString(R.string.achievement_hot_sand);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "31")) {
			ret = getString(R.string.achievement_silver_star);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "32")) {
			ret = getString(R.string.achievement_rose_flame);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "33")) {
			ret = getString(R.string.achievement_snow_white);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "34")) {
			ret = getString(R.string.achievement_blue_bird);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "35")) {
			ret = getString(R.string.achievement_big_garage);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "36")) {
			ret = getString(R.string.achievement_build_wealth);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "37")) {
			ret = getString(R.string.achievement_super_saving);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "38")) {
			ret = getString(R.string.achievement_chip_in);
		} else if (ach.equals(ARCHIEVEMENT_PREFX + "39")) {
			ret = getString(R.string.achievement_spender);
		}

		return ret;
	}
}
