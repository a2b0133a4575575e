/*
 * Checks the shared popup base through the app's LoadingDialog, and the activity's showKeyboard.
 * The Popup subclass records the offsets that show() passes to showAsDropDown. This lets placement
 * be compared with the measured sizes of the content view and the popup's own view. Dimming is
 * read from the activity window's alpha, first while the popup is shown and then after it is
 * dismissed.
 */
package com.raltavex.imageedit.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.LoadingDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.easy.likes.cutting.R;
import com.raltavex.imageedit.activitys.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Popup placement and dimming, and the soft keyboard, as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class BasePartsTest {

    /** The app's loading popup, noting where it is dropped down. */
    static class Popup extends LoadingDialog {
        int x;
        int y;

        @Override
        public void showAsDropDown(View anchor, int xoff, int yoff) {
            // The offsets are recorded before the real drop-down call, which still shows the
            // popup.
            x = xoff;
            y = yoff;
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    private MainActivity activity;
    private Popup popup;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        popup = new Popup();
    }

    @Test
    public void placementFollowsGravityAndStyleOverrides() {
        View content = activity.findViewById(android.R.id.content);
        popup.show(activity, 16);
        View view = popup.getContentView();
        // The measured sizes set the offsets. For example, content 480 x 800 and a 100 x 60 view
        // give x = 240 - 50 = 190 and y = -(400 + 30) = -430.
        assertEquals(content.getMeasuredWidth() / 2 - view.getMeasuredWidth() / 2, popup.x);
        assertEquals(-(content.getMeasuredHeight() / 2 + view.getMeasuredHeight() / 2), popup.y);
        assertEquals(R.style.BaseAnimStyle, popup.getAnimationStyle());
        popup.dismiss();

        popup.show(activity, 22);
        // With gravity 22 the x offset is minus the view's width, and the animation style changes
        // to match.
        assertEquals(-view.getMeasuredWidth(), popup.x);
        assertEquals(R.style.BaseAnimStyle_RIGHT_2_LEFT, popup.getAnimationStyle());
        popup.dismiss();

        // A style set explicitly before show() is kept instead of the one chosen for the gravity.
        popup.setAnimationStyle(R.style.BaseAnimStyle_UP_2_BOTTOM);
        popup.show(activity, 20);
        assertEquals(R.style.BaseAnimStyle_UP_2_BOTTOM, popup.getAnimationStyle());
    }

    @Test
    public void dimsWhileShownOnActivityAndRestoresOnDismiss() {
        popup.setDimAmount(0.4f);
        popup.show(activity, 16);
        // Alpha is checked only after the main looper has run 500 ms of posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0.4f, activity.getWindow().getAttributes().alpha, 0.001f);

        popup.dismiss();
        // Dismissing restores full alpha at once, with no idling.
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001f);
    }

    @Test
    public void showKeyboardFocusesViewAndShowsSoftInput() {
        EditText edit = new EditText(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(edit);
        activity.showKeyboard(edit);
        assertTrue(edit.hasFocus());
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }
}
