package com.google.android.gms.ads;

/**
 * Stand-in for Google's mobile ads SDK: a request carries nothing, since no ad is fetched.
 */
public class AdRequest {

    public static class Builder {

        /**
         * Drops deviceId, which the SDK records.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
