/*
 * Takes its context from a Source and answers through a PermissionListener. When some permissions
 * are missing, it registers a receiver on the application context, then starts BridgeActivity with
 * the full permission array. When that receiver fires, it checks each permission again and reports
 * the result.
 */
package android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission request: answers at once when all are granted, else asks through
 * BridgeActivity and checks again when the bridge broadcasts that it is done.
 */
public class RuntimeRequest implements RuntimeOption {

    private final Source source;

    public RuntimeRequest(Source source) {
        this.source = source;
    }

    @Override
    public void request(final String[] permissions, final PermissionListener callback) {
        final Context context = source.getContext();
        if (AndPermission.hasPermissions(context, permissions)) {
            callback.onResult(true, new String[0]);
            return;
        }
        // The application context both registers and unregisters the receiver, so the two calls
        // always use the same context.
        final Context app = context.getApplicationContext();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Unregistering first means each receiver answers only one broadcast.
                app.unregisterReceiver(this);
                List<String> denied = new ArrayList<>();
                for (String permission : permissions) {
                    if (!AndPermission.hasPermissions(app, permission)) {
                        denied.add(permission);
                    }
                }
                if (denied.isEmpty()) {
                    callback.onResult(true, new String[0]);
                } else {
                    // For example, if A and B are asked for and only B is still missing, this
                    // reports false with [B], then calls onDenied.
                    callback.onResult(false, denied.toArray(new String[0]));
                    callback.onDenied();
                }
            }
        };
        // Registering before the activity starts means the listener is in place before the bridge
        // can broadcast.
        app.registerReceiver(receiver, new IntentFilter(AndPermission.bridgeAction(app, null)));
        Intent intent = new Intent(context, BridgeActivity.class);
        intent.putExtra(BridgeActivity.PERMISSIONS, permissions);
        source.startActivity(intent);
    }
}
