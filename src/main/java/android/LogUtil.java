/*
 * Sends every message to the debug log under one fixed tag.
 */
package android;

import android.util.Log;

public class LogUtil {

    public static void log(String message) {
        Log.d("ImageApp", message);
    }
}
