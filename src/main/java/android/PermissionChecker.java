package android;

import android.content.Context;

/**
 * Permission checker.
 */
public interface PermissionChecker {

    /** True when every permission is granted. */
    boolean hasPermissions(Context context, String... permissions);
}
