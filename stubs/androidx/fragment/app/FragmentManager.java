package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx FragmentManager: keeps the added fragments of one activity and resumes
 * them each time the activity resumes (at once when added to a resumed activity).
 */
public class FragmentManager {

    final Activity activity;
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean activityResumed;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * The resumed flag is never cleared and fragments are never paused, unlike androidx.
     */
    public void dispatchResume() {
        activityResumed = true;
        for (Fragment fragment : fragments) {
            fragment.onResume();
        }
    }

    void added(Fragment fragment) {
        fragments.add(fragment);
        if (activityResumed) {
            fragment.onResume();
        }
    }
}
