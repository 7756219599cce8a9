/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves whole here (see README).
 * It asks no ad server: a request is answered on the main thread after the call returns,
 * filled while the device reports a connected network, and a network error when it does not.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads with no ad size or unit id set, which the SDK's AdView requires before loadAd.
     */
    public void loadAd(AdRequest request) {
        request.answer(getContext(), error -> {
            if (adListener == null) {
                return;
            }
            if (error == null) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    // No refresh timer runs in this stand-in, so there is nothing to pause or resume.
    public void pause() {
    }

    public void resume() {
    }
}
