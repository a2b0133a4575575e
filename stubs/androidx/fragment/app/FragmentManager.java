package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx FragmentManager: keeps the added fragments of one activity and resumes
 * each once the activity has resumed.
 */
public class FragmentManager {

    final Activity activity;
    final List<Fragment> fragments = new ArrayList<>();
    private final List<Fragment> resumed = new ArrayList<>();
    private boolean activityResumed;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Begins a transaction. */
    public FragmentTransaction b() {
        return new FragmentTransaction(this);
    }

    public void dispatchResume() {
        activityResumed = true;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (!resumed.contains(fragment)) {
                resumed.add(fragment);
                fragment.onResume();
            }
        }
    }

    void added(Fragment fragment) {
        fragments.add(fragment);
        if (activityResumed) {
            dispatchResume();
        }
    }
}
