/*
 * Stand-in for the Audience Network SDK, whose served jar runs only on a device (see README).
 * It asks no ad server: an interstitial loads on the main thread after the call returns while
 * the device reports a connected network, and reports onError when it does not.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    // Nothing to start: this stand-in keeps no connection to set up.
    public static void initialize(Context context) {
    }
}
