/*
 * Adapts an activity to Source for permission requests; it starts activities in the activity's own
 * task with no flags added, unlike ContextSource.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivitySource implements Source {

    private final Activity activity;

    public ActivitySource(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
}
