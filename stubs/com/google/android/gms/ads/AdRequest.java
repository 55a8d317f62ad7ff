// Stand-in for the Google Mobile Ads request: the test devices and keywords it was built with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
	private final List<String> mTestDevices;
	private final List<String> mKeywords;

	private AdRequest(Builder builder) {
		mTestDevices = builder.mTestDevices;
		mKeywords = builder.mKeywords;
	}

	@Override
	public String toString() {
		// Unlike the library class, this stub's text lists the test devices and keywords, which
		// AdView's stub logs.
		return "AdRequest{testDevices=" + mTestDevices + ", keywords=" + mKeywords + "}";
	}

	public static class Builder {
		private final List<String> mTestDevices = new ArrayList<String>();
		private final List<String> mKeywords = new ArrayList<String>();

		public Builder addTestDevice(String deviceId) {
			mTestDevices.add(deviceId);
			return this;
		}

		public Builder addKeyword(String keyword) {
			mKeywords.add(keyword);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(this);
		}
	}
}
