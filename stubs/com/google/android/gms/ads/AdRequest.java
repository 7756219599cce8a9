/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves whole here (see README).
 * It asks no ad server: a request is answered on the main thread after the call returns,
 * filled while the device reports a connected network, and a network error when it does not.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Answers this request: the callback gets null for a filled request, or the error.
     */
    public void answer(Context context, Consumer<LoadAdError> callback) {
        // The SDK's AdRequest has no such method; here connectivity at call time alone decides,
        // and ERROR_CODE_NO_FILL is never returned.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        LoadAdError error = network != null && network.isConnected() ? null
                : new LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network Error", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(error));
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
