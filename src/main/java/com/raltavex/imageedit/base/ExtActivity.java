/*
 * Activity base that adds toast, keyboard, permission and launch helpers to BaseActivity;
 * subclasses still implement the Initializable hooks.
 */
package com.raltavex.imageedit.base;

import android.app.Activity;
import android.os.Bundle;
import android.PermissionListener;
import android.view.View;
import android.ActivityUtil;

public abstract class ExtActivity extends BaseActivity {

    /**
     * Each helper hands this activity to the ActivityUtil method of the same name.
     */
    public void showToast(String msg) {
        ActivityUtil.showToast(this, msg);
    }

    /**
     * Accepts any View, since the parameter is typed View.
     */
    public void showKeyboard(final View editText) {
        ActivityUtil.showKeyboard(this, editText);
    }

    public void askPermissions(final String[] permissions, final PermissionListener callback) {
        ActivityUtil.askPermissions(this, permissions, callback);
    }

    public void launchActivity(Class<? extends Activity> activity, Bundle bundle) {
        ActivityUtil.launchActivity(this, activity, bundle);
    }
}
