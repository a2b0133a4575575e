package android;

import android.content.Context;
import android.content.Intent;

public class qj implements rj {

    private final Context context;

    public qj(Context context) {
        this.context = context;
    }

    @Override
    public Context a() {
        return context;
    }

    @Override
    public void a(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
