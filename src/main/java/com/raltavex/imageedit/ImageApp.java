/*
 * Application entry that, on process start, registers a shared lifecycle-callbacks instance and
 * then hands the application context to an initializer.
 */
package com.raltavex.imageedit;

import android.app.Application;
import android.AppManager;

import com.AppInitializer;

public class ImageApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(AppManager.getInstance());
        AppInitializer.init(getApplicationContext());
    }
}
