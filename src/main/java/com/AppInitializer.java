/*
 * Readies the CookieHelper singleton with the context it is given.
 */
package com;

import android.CookieHelper;
import android.content.Context;

public class AppInitializer {

    public static void init(Context context) {
        CookieHelper.getInstance().init(context);
    }
}
