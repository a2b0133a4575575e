/*
 * Home screen with three buttons: pick an image, share a store link as plain text, and open the
 * app's store page. A picked image comes back through onActivityResult, and the first path is
 * forwarded to ResultActivity under "PATH". Pressing back exits the app only when the second press
 * comes within 800 ms of the first.
 */
package com.raltavex.imageedit.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.ClickListener;
import android.AppManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.easy.likes.cutting.R;
import com.raltavex.imageedit.base.ExtActivity;

import java.util.ArrayList;

public class MainActivity extends ExtActivity {
    private long lastBackPressTime = 0;
    /**
     * Used both by startActivityForResult and by the check in onActivityResult, so the two always
     * match.
     */
    private int requestCode = 1;
    private Button chooseButton;
    private Button shareButton;
    private Button evaluateButton;

    @Override
    public void initListener() {
        chooseButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v, long sinceLastClick) {
                Intent intent = new Intent(MainActivity.this, ChoseImageActivity.class);
                startActivityForResult(intent, requestCode);
            }
        });
        shareButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v, long sinceLastClick) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "I found a fun app,come on open http://play.google.com/store/apps/details?id=" + getPackageName());

                startActivity(Intent.createChooser(intent, "Share"));
            }
        });
        evaluateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the market: scheme first; if starting it throws, for example because no
                // app handles it, the catch opens the web page for the same package instead.
                try {
                    String url = "market://details?id=" + getPackageName();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception ignored) {
                    Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The click listeners set in initListener use these fields, so they must be assigned
        // before initListener runs.
        chooseButton = findViewById(R.id.chose_btn);
        shareButton = findViewById(R.id.share_btn);
        evaluateButton = findViewById(R.id.evaluate_btn);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick arrives with null data or no paths and is ignored; resultCode itself is
        // not checked.
        if (requestCode == this.requestCode && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("data");
            if (paths != null && !paths.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("PATH", paths.get(0));
                launchActivity(ResultActivity.class, bundle);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at t=1000 stores the time and shows a toast; a second press
            // at t=1500 is 500 ms later, under 800, and exits; a second press at t=2000 is 1000 ms
            // later and only resets the stored time.
            if (System.currentTimeMillis() - lastBackPressTime < 800) {
                AppManager.getInstance().exitApp();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                showToast("Double Click To Exit");
            }
            // super is skipped for the back key, so only the double-press logic above handles it.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loadOnce() {

    }

    @Override
    public void initView() {

    }
}
