/*
 * Callbacks for daily rewards, ad availability and finished ad shows.
 */
package com.ixsafen;

public interface FmodListener {

	public void OnJavaDailyReward(String sub);

	public void OnJavaAdCanShow();

	public void OnJavaAdShowFinish(String categary);
}
