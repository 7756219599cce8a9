/*
 * Callbacks GoogleAds sends as an interstitial loads, is dismissed or fails.
 */
package com.syromex.MashoorNaatain;

public interface InterstitialAdListener {

    public void adLoaded();
    public void adClosed();
    public void AdFailed();
}
