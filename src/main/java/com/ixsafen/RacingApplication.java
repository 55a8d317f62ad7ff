/*
 * Application class that sets up Google Analytics and a shared interstitial ad and answers
 * EventBus events. onCreate registers it on the default bus and runs Init. Analytics events arrive
 * on a background thread and go to the tracker; rate and full-screen events arrive on the main
 * thread and open the store page or show the interstitial. The interstitial is static and created
 * once. mHasFull records whether a loaded ad is waiting: onAdLoaded sets it, and closing the ad
 * clears it and starts the next load.
 */
package com.ixsafen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixsafen.events.AnaEvent;
import com.ixsafen.events.AnaScnEvent;
import com.ixsafen.events.FullEvent;
import com.ixsafen.events.RateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RacingApplication extends Application {

	private Tracker mTracker = null;
	private static InterstitialAd mFullAd = null;
	private static String full = null;
	private static String bannerid = null;
	public Context mGlobalContext = null;
	private boolean mHasFull = false;

	@Override
	public void onCreate() {
		// Set before Init because the ad listener reloads with mGlobalContext after an ad closes.
		mGlobalContext = this;
		EventBus.getDefault().register(this);
		Init(getApplicationContext());
		super.onCreate();
	}

	@Override
	public void onTerminate() {
		EventBus.getDefault().unregister(this);
		super.onTerminate();
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEventBackgroundThread(AnaEvent event) {
		sendCustomEvent(event.mCategory, event.mAction);
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEventBackgroundThread(AnaScnEvent event) {
		sendViewEvent(event.mScn);
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(RateEvent event) {
		GooglePlayUtil.OpenMarket(this, getPackageName());
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(FullEvent event) {
		ShowFullAd();
	}

	/**
	 * Synchronized so background sends through the single tracker run one at a time; Init must
	 * have run so that mTracker is set.
	 */
	synchronized public void sendCustomEvent(String category, String action) {
		mTracker.send(new HitBuilders.EventBuilder()
				.setCategory(category).setAction(action).build());
	}

	/**
	 * The screen name is set on the tracker itself, so it also applies to later hits.
	 */
	synchronized public void sendViewEvent(String viewName) {
		mTracker.setScreenName(viewName);
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	private void PrepareDefaultTracker() {
		if (mTracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			mTracker = analytics.newTracker(IABPlugin.a());
		}
	}

	/**
	 * The ad unit ids are read before LoadAd, which uses full when it first creates the
	 * interstitial.
	 */
	public void Init(Context globalContext) {
		full = IABPlugin.f();
		bannerid = IABPlugin.b();
		PrepareDefaultTracker();
		LoadAd(globalContext);
	}

	/**
	 * With no ad ready this only starts a load and nothing is shown; a later FullEvent shows the
	 * ad once it has loaded.
	 */
	public void ShowFullAd() {
		Log.d("ads", "try ShowFullAd");
		if (mFullAd != null && mHasFull) {
			Log.d("ads", "ShowFullAd");
			mFullAd.show();
		} else {
			Log.d("ads", "LoadAd");
			LoadAd(this);
		}
	}

	/**
	 * Creates the interstitial once; later calls only request a new ad, and they skip the request
	 * while one is loading.
	 */
	private void LoadAd(Context context) {
		if (mFullAd == null) {
			mFullAd = new InterstitialAd(context);
			mFullAd.setAdUnitId(full);
			mFullAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					// The shown ad is used up; reloads so the next ShowFullAd can find an ad.
					mHasFull = false;
					LoadAd(mGlobalContext);
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
				}

				@Override
				public void onAdLoaded() {
					// Marks an ad as ready for ShowFullAd.
					mHasFull = true;
					super.onAdLoaded();
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
				}
			});
		}

		if (mFullAd != null && !mFullAd.isLoading()) {
			mFullAd.loadAd(new AdRequest.Builder()
					.addTestDevice("D9F7E4EA94EC5395AE22D300FE6CA344")
					.addKeyword("game").addKeyword("racing").build());
		}
	}

	/**
	 * Only starts a load; the activity, listener and object are not used.
	 */
	public void OnCreate(Activity activity, FmodListener listener,
			Object object) {
		LoadAd(this);
	}
}
