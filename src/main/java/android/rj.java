package android;

import android.content.Context;
import android.content.Intent;

/**
 * Where a permission request comes from: its context, and how it starts an activity.
 */
public interface rj {

    Context a();

    void a(Intent intent);
}
