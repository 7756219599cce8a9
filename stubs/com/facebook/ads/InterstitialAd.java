/*
 * Stand-in for the Audience Network SDK, whose served jar runs only on a device (see README).
 * It asks no ad server: an interstitial loads on the main thread after the call returns while
 * the device reports a connected network, and reports onError when it does not.
 */
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AbstractAdListener listener;
    private boolean adLoaded = false;

    public InterstitialAd(Context context, String placementId) {
        // The placement id is ignored, so any id loads while online, unlike the SDK, which
        // requests that placement.
        this.context = context;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        handler.post(() -> {
            adLoaded = online;
            if (online) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(AdError.NETWORK_ERROR_CODE, "Network Error"));
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    // A loaded ad is displayed and dismissed after this call returns; it can be shown once.
    public boolean show() {
        if (!adLoaded) {
            return false;
        }
        adLoaded = false;
        handler.post(() -> {
            // Both callbacks run in one task with no user action between them, whereas the SDK
            // dismisses only when the user closes the ad.
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }

    public static class InterstitialLoadAdConfig {
        final AbstractAdListener listener;

        InterstitialLoadAdConfig(AbstractAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        private AbstractAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(AbstractAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
