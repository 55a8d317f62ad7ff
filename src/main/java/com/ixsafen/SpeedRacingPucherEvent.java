package com.ixsafen;

/**
 * Carries a message that RacingActivity shows as a Toast on the main thread.
 */
public class SpeedRacingPucherEvent {
	public String mMessage;

	public SpeedRacingPucherEvent(String message) {
		this.mMessage = message;
	}
}
