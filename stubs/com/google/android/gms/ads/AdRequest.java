/*
 * Plain stand-in for the ad service's request: it carries nothing and is never sent anywhere.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	public static class Builder {

		/** Test devices only matter to the real service; the stand-in ignores them. */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
