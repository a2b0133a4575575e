/*
 * BasePopupWindow is given the dialog_loading layout, and show passes the activity and gravity on
 * to showOnActivity. The three hooks are empty, so the popup only shows that layout, with no views
 * wired and no events.
 */
package android;

import android.app.Activity;
import android.view.View;

import com.easy.likes.cutting.R;
import com.raltavex.imageedit.base.BasePopupWindow;

/**
 * A popup with a progress bar, shown over an activity while it works.
 */
public class LoadingDialog extends BasePopupWindow {

    public LoadingDialog() {
        super(R.layout.dialog_loading);
    }

    public void show(Activity activity, int gravity) {
        showOnActivity(activity, gravity);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void bindViews(View rootView) {
    }

    @Override
    public void initEvents() {
    }
}
