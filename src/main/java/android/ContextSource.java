/*
 * Source for a context that is not an activity.
 */
package android;

import android.content.Context;
import android.content.Intent;

public class ContextSource implements Source {

    private final Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startActivity(Intent intent) {
        // Android refuses to start an activity from a non-activity context without this flag; the
        // flag is added to the caller's own intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
