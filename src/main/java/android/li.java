package android;

import android.content.Context;
import android.content.pm.PackageManager;

public class li implements oi {

    @Override
    public boolean a(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
