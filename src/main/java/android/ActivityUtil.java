/*
 * Stateless static helpers that act on the activity passed in: window alpha, toasts, the soft
 * keyboard, permissions and launching screens.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.yanzhenjie.permission.AndPermission;

/**
 * Activity helpers.
 */
public class ActivityUtil {

    /** Sets the activity window's alpha. */
    public static void setWindowAlpha(Activity activity, float alpha) {
        // getAttributes gives the window's params, and the new alpha applies only when
        // setAttributes passes them back. Alpha runs from 0, transparent, to 1, opaque.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /** Shows a short toast. */
    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Focuses the view and shows the soft keyboard for it. */
    public static void showKeyboard(Activity activity, View view) {
        // Focus comes first so the keyboard attaches to this view rather than to whichever view
        // held focus before.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Asks for the permissions; the callback hears the result. */
    public static void askPermissions(Activity activity, String[] permissions, PermissionListener callback) {
        // Goes through AndPermission.with, which wraps the activity in an ActivitySource; the
        // callback may run before this returns when everything is already granted.
        AndPermission.with(activity).runtime().request(permissions, callback);
    }

    /** Starts the activity with the bundle as its extras. */
    public static void launchActivity(Activity activity, Class<? extends Activity> target, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        // A null bundle starts the target with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
