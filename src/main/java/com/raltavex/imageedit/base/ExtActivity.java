package com.raltavex.imageedit.base;

import android.app.Activity;
import android.os.Bundle;
import android.th;
import android.view.View;
import android.yh;

public abstract class ExtActivity extends BaseActivity {

    /**
     * Each helper passes this activity as the first argument to the matching yh.a overload.
     */
    public void showToast(String msg) {
        yh.a(this, msg);
    }

    public void showKeyboard(final View editText) {
        yh.a(this, editText);
    }

    public void askPermissions(final String[] permissions, final th callback) {
        yh.a(this, permissions, callback);
    }

    public void launchActivity(Class<? extends Activity> activity, Bundle bundle) {
        yh.a(this, activity, bundle);
    }
}
