/*
 * Checks that AppStateMonitor passes a background or foreground change to ad sessions and then to
 * its listener. Sessions are notified only while the monitor is registered and only on a real
 * change. AppStateMonitor and AdSessionRegistry are singletons shared by every test. Their fields
 * are written directly, and @After resets them.
 */
package com.tapjoy.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A real state change, while registered, reaches each live ad session, then the listener. */
@RunWith(RobolectricTestRunner.class)
public class AppStateMonitorTest {

    /**
     * The shared instance, so any state left behind would carry into other tests. reset() undoes
     * it.
     */
    private final AppStateMonitor monitor = AppStateMonitor.getInstance();

    @After
    public void reset() {
        AdSessionRegistry.getInstance().adSessions.clear();
        monitor.registered = false;
        monitor.background = false;
        monitor.listener = null;
    }

    @Test
    public void realChangeTellsLiveSessionsThenListener() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        AdSession live = new AdSession(webView);
        AdSession cleared = new AdSession(new WebView(RuntimeEnvironment.getApplication()));
        // Clearing the weak reference makes a session whose web view is gone. That session must be
        // skipped without error.
        cleared.statePublisher.webViewReference.clear();
        AdSessionRegistry.getInstance().adSessions.add(cleared);
        AdSessionRegistry.getInstance().adSessions.add(live);
        final List<String> heard = new ArrayList<>();
        // The listener records the script last run on the live web view. This proves the session
        // was told before the listener.
        monitor.listener = isForeground -> heard.add(shadowOf(webView).getLastEvaluatedJavascript() + " " + isForeground);

        // Not registered yet, so nothing reaches the sessions or the listener.
        AppStateMonitor.updateBackgroundState(monitor, true);
        assertEquals(0, heard.size());
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());

        monitor.registered = true;
        // Two changes are heard, false and then true. The repeated true is not a change and is
        // dropped. The listener gets the inverse of the background flag as isForeground.
        AppStateMonitor.updateBackgroundState(monitor, false);
        AppStateMonitor.updateBackgroundState(monitor, true);
        AppStateMonitor.updateBackgroundState(monitor, true);
        assertEquals(List.of("setState(\"foregrounded\") true", "setState(\"backgrounded\") false"), heard);
    }
}
