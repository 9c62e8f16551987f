package com.google.android.gms.ads;

/**
 * Stand-in for Google's mobile ads SDK: told when a stand-in ad has loaded.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
