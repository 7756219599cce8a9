/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves whole here (see README).
 * It asks no ad server: a request is answered on the main thread after the call returns,
 * filled while the device reports a connected network, and a network error when it does not.
 */
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    /**
     * Kept but never read; the SDK's configuration also offers getTestDeviceIds, absent here.
     */
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        private List<String> testDeviceIds;

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds = testDeviceIds;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
