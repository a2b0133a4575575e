/*
 * Subclasses get each click together with the milliseconds since the previous one, kept per
 * listener instance.
 */
package android;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that also tells how long ago its previous click was.
 */
public abstract class ClickListener implements View.OnClickListener {

    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime keeps counting through wall-clock changes; clicks at 5000 and 5300 ms
        // give 300.
        long sinceLastClick = now - lastClick;
        lastClick = now;
        onClick(v, sinceLastClick);
    }

    /** sinceLastClick: milliseconds since this listener's previous click (since boot for the first). */
    public abstract void onClick(View v, long sinceLastClick);
}
