package com.yanzhenjie.permission;

import android.app.Activity;
import android.cj;
import android.content.Context;
import android.content.ContextWrapper;
import android.li;
import android.oi;
import android.pj;
import android.qj;
import android.rj;
import android.text.TextUtils;

public class b {

    private static final oi a = new li();

    /**
     * Appends '.tag' only for a non-empty tag. Package com.x with tag t gives
     * com.x.andpermission.bridge.t.
     */
    public static String a(Context context, String tag) {
        String bridgeName = context.getPackageName() + ".andpermission.bridge";
        return bridgeName + (TextUtils.isEmpty(tag) ? "" : '.' + tag);
    }

    public static cj b(Context context) {
        rj bridge = a(context);
        return new c(bridge);
    }

    public static boolean a(Context context, String... permissions) {
        return a.a(context, permissions);
    }

    /**
     * Unwraps ContextWrappers recursively until it reaches an Activity or a context that is not a
     * wrapper.
     */
    private static rj a(Context context) {
        if (context instanceof Activity)
            return new pj((Activity) context);

        if (context instanceof ContextWrapper)
            return a(((ContextWrapper) context).getBaseContext());

        return new qj(context);
    }

}
