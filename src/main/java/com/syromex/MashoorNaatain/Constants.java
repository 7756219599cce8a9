/*
 * Static helpers shared by the screens: one reports whether the device has a connected active
 * network, the other puts a plain-text clip on the clipboard and confirms it with a short toast;
 * neither keeps any state.
 */
package com.syromex.MashoorNaatain;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class Constants {

    //Web address of the store page that MainActivity.rateApp opens through market:
    public static final String marketLink2 = "https://play.google.com/store/apps/details?id=com.syromex.Mashoor_Naatain";

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as offline, so callers get false instead of a
        // NullPointerException.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void copyText(Context context, String label, String text, String message) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label travels with the clip, and the text alone is what gets pasted; the toast shows
        // whatever message the caller passes.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
