/*
 * Extends plain Activity, unlike androidx, where it extends FragmentActivity and applies AppCompat
 * theming.
 */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for androidx AppCompatActivity (no registry here serves androidx): an Activity that
 * holds a fragment manager and resumes its fragments after the activity resumes.
 */
public class AppCompatActivity extends Activity {

    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getSupportFragmentManager().dispatchResume();
    }
}
