package com.syromex.MashoorNaatain;

import android.app.Application;

import com.onesignal.OneSignal;

/**
 * Main application class, entry point for the application
 */
public class Global extends Application {

    /**
     * Runs once per process before any activity starts, so the SDK setup here covers every screen.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the OneSignal SDK with the application context and the OneSignal App ID
        OneSignal.initWithContext(this);
        OneSignal.setAppId("");

        // Automatically unsubscribes the user when notifications are disabled at the OS level,
        // allowing you to prompt for push notifications after the user re-enables system notifications.
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);

        // In-app messages stay paused until pauseInAppMessages(false) is called.
        OneSignal.pauseInAppMessages(true);
        // Disable geolocation
        OneSignal.setLocationShared(false);
    }
}
