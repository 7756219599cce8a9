/*
 * Wraps one app-wide preferences file, named by PREF_NAME, behind a lazily created singleton so
 * every caller reads and writes the same store. Writes go through a single shared editor and are
 * committed at once, and reads go straight to the preferences object with a default supplied by
 * the caller.
 */
package com.syromex.MashoorNaatain;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

//This class helps for shared preferences

public class SharedPref {
    public static final String IS_KEEP_HISTORY = "is_keep_history";
    public static final String IS_DAILY = "is_daily";
    public static final String DB_VERSION = "db_version";
    public static final String IS_RATEUS_SHOWN = "is_rateus_shown";

    //variable for storing shared preferences
    Context appContext;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = 0;

    //Constant for shared preferences
    private static final String PREF_NAME = "SharedPref";

    public static SharedPref sSharedPref;

    private SharedPref(Context sContext) {
        // Keeping the application context rather than the one passed in means the long-lived
        // singleton does not hold on to an activity.
        appContext = sContext.getApplicationContext();
        pref = appContext.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = pref.edit();
    }

    //To manage singleton instance for Shared pref
    public static SharedPref getInstance(Context sContext) {
        // Only the first call's context is used, and any context passed later is ignored once the
        // instance exists.
        if (sSharedPref == null) {
            sSharedPref = new SharedPref(sContext);
        }
        return sSharedPref;
    }

    //Methods to save data in shared pref
    public void savePref(String Key, String val) {
        editor.putString(Key, val);
        // commit writes synchronously, so each save has stored its one key before returning.
        editor.commit();
    }

    public void savePref(String Key ,int val) {
        editor.putInt(Key, val);
        editor.commit();
    }

    public void savePref(String Key, long val) {
        editor.putLong(Key, val);
        editor.commit();
    }

    public void savePref(String Key, boolean val) {
        editor.putBoolean(Key, val);
        editor.commit();
    }

    //Methods to retrieve data from shared preference
    public String getStringPref(String key, String defVal) {
        return pref.getString(key,defVal);
    }

    public int getIntPref(String key, int defVal) {
        return pref.getInt(key,defVal);
    }

    public long getLongPref(String key, int defVal) {
        return pref.getLong(key, defVal);
    }

    public boolean getBooleanPref(String key, boolean defVal) {
        return pref.getBoolean(key,defVal);
    }

    public HashMap<String,Boolean> checkSettings() {
        HashMap<String,Boolean> hm = new HashMap<>();
        // Both settings default to true when never saved, so a fresh install reports daily and
        // keep-history as on.
        hm.put(IS_DAILY,pref.getBoolean(IS_DAILY,true));
        hm.put(IS_KEEP_HISTORY,pref.getBoolean(IS_KEEP_HISTORY, true));
        return hm;
    }

    public void clearStoredData() {
        // Removes every key in this preferences file, including the settings and any stored
        // database version.
        editor.clear();
        editor.commit();
    }

}
