/*
 * Opens the package's private preferences file: package com.x gives the file com.x_preferences.
 */
package android;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {

    /** The app's own SharedPreferences. */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
