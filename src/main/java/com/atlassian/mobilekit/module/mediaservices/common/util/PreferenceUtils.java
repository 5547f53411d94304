/*
 * Static helpers that read, write and remove string and boolean values in one private
 * SharedPreferences file named by PREFERENCES_KEY. Each call fetches the preferences from the
 * given Context again, so this class holds no state of its own. Each write goes through a new
 * editor and is committed at once, and the method returns whether the commit succeeded.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

public class PreferenceUtils {

    private static final String TAG = PreferenceUtils.class.getSimpleName();

    private static final String PREFERENCES_KEY = "com.atlassian.mediaservices.sharedpref";

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getSharedPreferencesEditor(Context context) {
        return getSharedPreferences(context).edit();
    }

    public static String getString(Context context, String key) {
        Sawyer.safe.d(TAG, "Get string from shared preferences");
        // A missing key yields null here, just as getBoolean below yields false, so a stored false
        // and an absent key cannot be told apart.
        return getSharedPreferences(context).getString(key, null);
    }

    public static boolean getBoolean(Context context, String key) {
        Sawyer.safe.d(TAG, "Get boolean from shared preferences");
        return getSharedPreferences(context).getBoolean(key, false);
    }

    public static boolean putString(Context context, String key, String value) {
        Sawyer.safe.d(TAG, "Put string to shared preferences");
        // commit() writes on the calling thread and returns false if persisting fails, which
        // callers can check.
        return getSharedPreferencesEditor(context).putString(key, value).commit();
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        Sawyer.safe.d(TAG, "Put boolean to shared preferences");
        return getSharedPreferencesEditor(context).putBoolean(key, value).commit();
    }

    public static boolean removeKey(Context context, String key) {
        // Removal is committed the same way as the put methods, and the result reports only
        // whether that commit succeeded.
        return getSharedPreferencesEditor(context).remove(key).commit();
    }

}
