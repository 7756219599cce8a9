/*
 * Stand-in for the Audience Network SDK, whose served jar runs only on a device (see README).
 * It asks no ad server: an interstitial loads on the main thread after the call returns while
 * the device reports a connected network, and reports onError when it does not.
 */
package com.facebook.ads;

/**
 * Has no onLoggingImpression, which the SDK's listener adds.
 */
public abstract class AbstractAdListener {
    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
