/*
 * Stand-in for the Audience Network SDK, whose served jar runs only on a device (see README).
 * It asks no ad server: an interstitial loads on the main thread after the call returns while
 * the device reports a connected network, and reports onError when it does not.
 */
package com.facebook.ads;

public class AdError {
    /**
     * Only the network code is defined; the SDK also has others, such as NO_FILL_ERROR_CODE.
     */
    public static final int NETWORK_ERROR_CODE = 1000;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
