/*
 * Carries a category and action string pair on the event bus.
 */
package com.ixsafen.events;

public class AnaEvent {
	public String mCategory;
	public String mAction;

	public AnaEvent(String category, String action) {
		this.mCategory = category;
		this.mAction = action;
	}
}
