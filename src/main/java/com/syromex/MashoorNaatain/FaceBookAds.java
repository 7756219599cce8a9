/*
 * Wraps a single Audience Network interstitial ad. initializeFbInterstitialAd must run first: it
 * creates interstitialAd, which isAddLoaded and showAd dereference, and starts loading at once.
 * The SDK's loaded and dismissed callbacks are forwarded to adListener. adListener is checked at
 * callback time, so it may be set before or after initialization.
 */
package com.syromex.MashoorNaatain;

import android.content.Context;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

public class FaceBookAds {

    private AdView adview;

    public InterstitialAd interstitialAd;

    public InterstitialAdListener adListener;

    private boolean isNetworkConnected = false;

    private boolean showInterstitialAd = false;

    private boolean isBreakAd = false;

    public Context context;

    public FaceBookAds(Context context) {
        this.context = context;
    }

    public void initializeFbInterstitialAd(String fbInteAdId) {
        AudienceNetworkAds.initialize(context);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");

        interstitialAd = new InterstitialAd(context, fbInteAdId);

        // Only onAdLoaded and onInterstitialDismissed reach adListener; the other callbacks just
        // defer to the base class.
        AbstractAdListener sdkListener = new AbstractAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {

                super.onError(ad, adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (adListener != null) {
                    adListener.adLoaded();
                }
                super.onAdLoaded(ad);
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                if (adListener != null) {
                    adListener.adClosed();
                }
                super.onInterstitialDismissed(ad);

            }
        };
        // The listener is attached through the load config, so callbacks cover this load only. A
        // later load needs its own config.
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(sdkListener).build();

        interstitialAd.loadAd(loadAdConfig);
    }

    public boolean isAddLoaded() {
        if (interstitialAd.isAdLoaded()) {
            return true;
        } else {
            return false;
        }
    }

    public void showAd() {
        interstitialAd.show();

    }

    /**
     * A null listener is allowed, because both forwarding callbacks check for it.
     */
    public void setFbInterstitialAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

}
