/*
 * RuntimeRequest starts this screen with the permission names under PERMISSIONS and then waits for
 * its broadcast.
 */
package android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yanzhenjie.permission.AndPermission;

/**
 * Invisible activity that asks for the permissions in its intent, then broadcasts that it is
 * done and closes.
 */
public class BridgeActivity extends Activity {

    static final String PERMISSIONS = "permissions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra(PERMISSIONS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Broadcasts whatever the user chose, on the action RuntimeRequest listens for;
        // RuntimeRequest checks the grants again itself, so grantResults goes unread. setPackage
        // keeps the broadcast inside this app.
        sendBroadcast(new Intent(AndPermission.bridgeAction(this, null)).setPackage(getPackageName()));
        finish();
    }
}
