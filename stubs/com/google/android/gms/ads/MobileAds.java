/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves whole here (see README).
 * It asks no ad server: a request is answered on the main thread after the call returns,
 * filled while the device reports a connected network, and a network error when it does not.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // Stored and never read, so test device ids change nothing here, unlike the SDK.
        requestConfiguration = configuration;
    }

    // Nothing to start here: the listener hears that initialization completed.
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus() {}));
    }
}
