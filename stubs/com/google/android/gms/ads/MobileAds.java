package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google's mobile ads SDK, an ad service that is not rebuilt here: no ad is fetched
 * and no network is used.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "stand-in initialised for " + applicationCode);
    }
}
