package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx FragmentTransaction: adds fragments into container views and commits at
 * once.
 */
public class FragmentTransaction {

    private final FragmentManager manager;
    private final List<Object[]> adds = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds the fragment into the view with this id. */
    public FragmentTransaction add(int containerId, Fragment fragment) {
        adds.add(new Object[]{containerId, fragment});
        return this;
    }

    /** Commits: each fragment is attached, created and its view put into its container. */
    public int commit() {
        for (Object[] add : adds) {
            Fragment fragment = (Fragment) add[1];
            ViewGroup container = manager.activity.findViewById((Integer) add[0]);
            fragment.activity = manager.activity;
            fragment.onCreate(null);
            View view = fragment.onCreateView(LayoutInflater.from(manager.activity), container, null);
            if (view != null) {
                container.addView(view);
                fragment.onViewCreated(view, null);
            }
            fragment.onActivityCreated(null);
            manager.added(fragment);
        }
        adds.clear();
        return 0;
    }
}
