/*
 * Base for screens that lets the layout run behind the system bars and drives the Initializable
 * hooks. initView, initData and initListener run in that order after creation has finished, and
 * loadOnce runs on the first onPostResume only.
 */
package com.raltavex.imageedit.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * activity base
 */
public abstract class BaseActivity extends AppCompatActivity implements Initializable {

    private boolean dataLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so a subclass can adjust the activity before the framework's
        // own creation step.
        preCreate();
        super.onCreate(savedInstanceState);
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The flag belongs to this instance, so later resumes skip loadOnce, while a new instance
        // of the activity starts with it false again.
        if (!dataLoaded) {
            dataLoaded = true;
            loadOnce();
        }
    }

    public void preCreate() {

    }
}
