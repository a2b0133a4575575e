/*
 * Entry point for permission requests: with() turns a context into a Source and returns a Boot,
 * whose runtime() builds a RuntimeRequest. hasPermissions goes through one shared StandardChecker,
 * and bridgeAction names the broadcast that BridgeActivity sends and RuntimeRequest listens for.
 */
package com.yanzhenjie.permission;

import android.ActivitySource;
import android.ContextSource;
import android.Option;
import android.PermissionChecker;
import android.Source;
import android.StandardChecker;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

public class AndPermission {

    private static final PermissionChecker PERMISSION_CHECKER = new StandardChecker();

    /**
     * Appends '.tag' only for a non-empty tag. Package com.x with tag t gives
     * com.x.andpermission.bridge.t.
     */
    public static String bridgeAction(Context context, String tag) {
        String bridgeName = context.getPackageName() + ".andpermission.bridge";
        return bridgeName + (TextUtils.isEmpty(tag) ? "" : '.' + tag);
    }

    public static Option with(Context context) {
        Source bridge = getContextSource(context);
        return new Boot(bridge);
    }

    /**
     * An empty list of permissions returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        return PERMISSION_CHECKER.hasPermissions(context, permissions);
    }

    /**
     * Unwraps ContextWrappers recursively until it reaches an Activity or a context that is not a
     * wrapper.
     */
    private static Source getContextSource(Context context) {
        // An Activity found while unwrapping starts activities in its own task; any other context
        // ends in a ContextSource, which adds FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Activity)
            return new ActivitySource((Activity) context);

        if (context instanceof ContextWrapper)
            return getContextSource(((ContextWrapper) context).getBaseContext());

        return new ContextSource(context);
    }

}
