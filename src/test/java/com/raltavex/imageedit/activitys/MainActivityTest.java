/*
 * Drives MainActivity under Robolectric by clicking its share and rate buttons and sending back
 * key events. It then reads what the activity did from Robolectric's shadows: the intents it
 * started, the latest toast and whether it is finishing. Each test gets a freshly built activity
 * from the @Before method. The rate test depends on order: its first click runs before any resolve
 * info is registered, and its second click runs after activity checking is switched on.
 */
package com.raltavex.imageedit.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;

import com.easy.likes.cutting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** On the main screen: share, rate, double back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void open() {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and can take clicks.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        main.findViewById(R.id.share_btn).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // activity in order.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent inside its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("http://play.google.com/store/apps/details?id=com.easy.likes.cutting"));
    }

    @Test
    public void rateOpensMarketOrFallsBackToWebStore() {
        main.findViewById(R.id.evaluate_btn).performClick();
        // The first click runs while the shadow package manager does not check whether anything
        // resolves, so the market link is started as it is.
        assertEquals("market://details?id=com.easy.likes.cutting",
                shadowOf(main).getNextStartedActivity().getDataString());

        // No market app: only the web store link can be opened.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.easy.likes.cutting");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store link resolves, to a made-up browser activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checkActivities on, startActivity throws ActivityNotFoundException for an intent
        // nothing resolves, such as the market link. The test expects the second click to start
        // the web link instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.evaluate_btn).performClick();
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void doubleBackFinishesEveryOpenActivity() {
        // Opened only to show that the second back press finishes other open activities too. Its
        // PATH need not exist.
        ResultActivity other = Robolectric.buildActivity(ResultActivity.class,
                new Intent().putExtra("PATH", "/none.png")).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // onKeyDown is called directly. The first press only shows the toast and leaves the
        // activity open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("Double Click To Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // A second press sent straight after the first closes this activity and the other one.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }
}
