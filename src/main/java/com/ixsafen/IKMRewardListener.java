/*
 * Callbacks a rewarded-video wrapper raises for readiness, reward amount, failure and
 * cancellation.
 */
package com.ixsafen;

public interface IKMRewardListener {
	public void OnAdCanShow();
	public void OnReward(int count);
	public void OnFailed();
	public void OnCanceled();
}
