/*
 * Carries an activity reference; RacingActivity posts itself when the banner is shown.
 */
package com.ixsafen.events;

import android.app.Activity;

public class FullEvent {
	public Activity mActivity;

	public FullEvent(Activity act) {
		this.mActivity = act;
	}
}
