/*
 * AndPermission chooses ActivitySource or ContextSource by unwrapping the context it is given.
 */
package android;

import android.content.Context;
import android.content.Intent;

/**
 * Where a permission request comes from: its context, and how it starts an activity.
 */
public interface Source {

    Context getContext();

    void startActivity(Intent intent);
}
