/*
 * Carries a screen name; RacingActivity posts its simple class name in one.
 */
package com.ixsafen.events;

public class AnaScnEvent {
	public String mScn;

	public AnaScnEvent(String scn) {
		this.mScn = scn;
	}
}
