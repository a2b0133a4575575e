/*
 * Runs the real application class through Robolectric, then the launch path from LauncherActivity
 * to MainActivity.
 */
package com.raltavex.imageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.CookieHelper;
import android.content.Intent;

import com.raltavex.imageedit.activitys.LauncherActivity;
import com.raltavex.imageedit.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host starts ImageApp and the launcher, which opens the main screen and closes. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensMainScreenAndCloses() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ImageApp);
        // ImageApp's start has already made the CookieHelper client.
        assertTrue(CookieHelper.getInstance().getClient() != null);

        // setup() drives create, start and resume, so by now the launcher has already started
        // MainActivity and called finish.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Building MainActivity from the captured intent checks that it opens with what the
        // launcher sent; the print only shows its title.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Screen open: " + main.getClass().getSimpleName()
                + " (" + main.getTitle() + ")");
    }
}
