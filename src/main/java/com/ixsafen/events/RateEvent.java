/*
 * Holds a category and action string pair, both set at construction.
 */
package com.ixsafen.events;

public class RateEvent {
	public String mCategory;
	public String mAction;

	public RateEvent(String category, String action) {
		this.mCategory = category;
		this.mAction = action;
	}
}
