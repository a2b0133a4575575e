/*
 * Starts the target, then finishes the caller, so Back does not return to it.
 */
package com;

import android.app.Activity;
import android.content.Intent;

public class Navigator {

    /** Opens the target screen and closes the current one. */
    public void launch(Activity activity, Class<? extends Activity> target) {
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }
}
