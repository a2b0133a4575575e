/*
 * Base for fragments that inflate getLayoutId() once and keep that view for the fragment's
 * lifetime. Unlike BaseActivity, all four Initializable hooks wait for the first onResume, so the
 * view already exists when initView runs.
 */
package com.raltavex.imageedit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * base fragment
 */
public abstract class BaseFragment extends Fragment implements Initializable {

    private View rootView;

    private boolean loaded = false;

    @Override
    public View getView() {
        // Returns the cached root instead of the framework's reference, so it stays non-null after
        // the first onCreateView.
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onPreCreate();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only when nothing is cached, so a returning fragment gets the same view back
        // with its earlier state.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes skip every hook, so anything that must refresh on each return belongs in
        // an onResume override.
        if (!loaded) {
            loaded = true;
            initView();
            initData();
            initListener();
            loadOnce();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Layout resource inflated by onCreateView; it must name a real layout.
     */
    public abstract int getLayoutId();

    public void onPreCreate() {

    }
}
