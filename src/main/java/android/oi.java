package android;

import android.content.Context;

/**
 * Permission checker.
 */
public interface oi {

    /** True when every permission is granted. */
    boolean a(Context context, String... permissions);
}
