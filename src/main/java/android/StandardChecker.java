/*
 * Stops at the first permission that is not granted, and an empty list counts as all granted.
 * checkSelfPermission needs API level 23 or higher.
 */
package android;

import android.content.Context;
import android.content.pm.PackageManager;

public class StandardChecker implements PermissionChecker {

    @Override
    public boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
