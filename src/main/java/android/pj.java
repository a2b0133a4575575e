package android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class pj implements rj {

    private final Activity activity;

    public pj(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context a() {
        return activity;
    }

    @Override
    public void a(Intent intent) {
        activity.startActivity(intent);
    }
}
