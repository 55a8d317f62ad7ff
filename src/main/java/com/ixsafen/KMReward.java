/*
 * Singleton wrapping Unity Ads rewarded video. Init starts the SDK with this object as its
 * listener, and ShowVideo plays a video when one can show. SDK callbacks feed a single
 * IKMRewardListener: a completed fetch raises OnAdCanShow, and a completed video whose boolean
 * argument is false raises OnReward.
 */
package com.ixsafen;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class KMReward implements IUnityAdsListener {

	/**
	 * A null listener keeps the current one.
	 */
	public void ResetListener(Activity activity, IKMRewardListener listener) {
		// Init assigns mListener again, so keeping the old value here is what preserves it.
		if (listener != null) {
			mListener = listener;
		}
		Init(activity, mListener);
	}

	public void Init(Activity activity, IKMRewardListener listener) {
		mActivity = activity;
		mListener = listener;
		UnityAds.init(mActivity, IABPlugin.u(), this);
		CacheAds();
	}

	public static KMReward GetInstance() {
		if (mInstance == null) {
			mInstance = new KMReward();
		}
		return mInstance;
	}

	private void CacheAds() {
	}

	/**
	 * mIsAdReady is cleared even when no video was shown.
	 */
	public void ShowVideo() {
		if (UnityAds.canShow()) {
			UnityAds.show();
		}
		mIsAdReady = false;
		CacheAds();
	}

	public void OnDestory() {

	}

	public void OnStart() {

	}

	public void OnStop() {

	}

	/**
	 * Hands the stored activity back to the SDK when the game resumes.
	 */
	public void OnResume() {
		UnityAds.changeActivity(mActivity);
	}

	public void OnPause() {

	}

	private boolean mIsAdReady = false;

	Activity mActivity;

	private static KMReward mInstance;
	private IKMRewardListener mListener;
	private IKMRewardListener mStep2Listener;

	/**
	 * Only onVideoCompleted reports 10 to the listener, and only for a video that was not skipped.
	 */
	@Override
	public void onHide() {
	}

	@Override
	public void onShow() {

	}

	@Override
	public void onVideoStarted() {

	}

	@Override
	public void onVideoCompleted(String s, boolean b) {
		Log.i("UnityAds", "onVideoCompleted");
		mIsAdReady = true;
		if (mListener != null && !b) {
			mListener.OnReward(10);
		}
	}

	@Override
	public void onFetchCompleted() {
		Log.i("UnityAds", "Cache Complete!");
		// Fires on each completed fetch, so the listener may hear OnAdCanShow more than once.
		if (mListener != null) {
			mListener.OnAdCanShow();
		}
	}

	@Override
	public void onFetchFailed() {

	}

	public boolean HasVideoAd() {
		return UnityAds.canShow();
	}

	private static final String TAG = "Chartboost";
}
