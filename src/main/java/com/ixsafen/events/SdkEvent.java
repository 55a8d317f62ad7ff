/*
 * Numbered bus message: mType picks the action, mData carries its argument, and mMessage defaults
 * to empty.
 */
package com.ixsafen.events;

public class SdkEvent {
	public int mType;
	public String mMessage;
	public String mData;

	public SdkEvent(int type, String data) {
		this.mType = type;
		this.mMessage = "";
		this.mData = data;
	}

	public SdkEvent(int type, String data, String info) {
		this.mType = type;
		this.mMessage = info;
		this.mData = data;
	}
}
