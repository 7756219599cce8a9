/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves whole here (see README).
 * It asks no ad server: a request is answered on the main thread after the call returns,
 * filled while the device reports a connected network, and a network error when it does not.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * Ignores adUnitId, so any id loads while online.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        request.answer(context, error -> {
            if (error == null) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    // The ad is shown and closed at once, after this call returns.
    public void show(Activity activity) {
        // Every call shows again; the SDK shows an ad only once and fails later calls.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
