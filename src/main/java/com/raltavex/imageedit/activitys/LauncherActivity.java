/*
 * Shows the launch layout and then immediately hands off to MainActivity through a navigator
 * helper.
 */
package com.raltavex.imageedit.activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Navigator;
import com.easy.likes.cutting.R;

public class LauncherActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        new Navigator().launch(this, MainActivity.class);
    }
}
