/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves whole here (see README).
 * It asks no ad server: a request is answered on the main thread after the call returns,
 * filled while the device reports a connected network, and a network error when it does not.
 */
package com.google.android.gms.ads;

/**
 * The SDK's AdError also carries a cause, which this one lacks.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
