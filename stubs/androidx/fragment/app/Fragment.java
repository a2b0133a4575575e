package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx Fragment: arguments, host activity and the lifecycle calls that
 * FragmentTransaction and FragmentManager make.
 */
public class Fragment {

    private Bundle arguments;
    Activity activity;
    private View view;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public boolean isAdded() {
        return activity != null;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public View getView() {
        return view;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * getView gets its view only when this runs. An override that skips super leaves it null,
     * unlike androidx, which sets it itself.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.view = view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onResume() {
    }
}
