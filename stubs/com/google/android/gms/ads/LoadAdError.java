/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves whole here (see README).
 * It asks no ad server: a request is answered on the main thread after the call returns,
 * filled while the device reports a connected network, and a network error when it does not.
 */
package com.google.android.gms.ads;

/**
 * Carries no ResponseInfo, unlike the SDK's LoadAdError.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
