package com.tapjoy.internal;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.Collections;

public final class AppStateMonitor {

    @SuppressLint("StaticFieldLeak")
    private static AppStateMonitor instance = new AppStateMonitor();
    public Context              context;
    public AppStateListener     listener;
    /**
     * Starts false, so the monitor reports foreground until the first update.
     */
    public boolean              background;
    public BroadcastReceiver    receiver;
    public boolean              registered;

    /**
     * Interface for App-state listeners
     */
    public interface AppStateListener {
        /**
         * Called when the state changes.
         *
         * @param isForeground boolean representing foreground or background state (true if foreground)
         */
        void onStateChanged(boolean isForeground);
    }

    private AppStateMonitor() {
    }

    public static AppStateMonitor getInstance() {
        return instance;
    }

    /**
     * Stores the new background state and, while registered, publishes it and notifies the listener.
     */
    static void updateBackgroundState(AppStateMonitor monitor, boolean background) {
        // Acts only on a real change, so repeating the current state sends nothing. The value is
        // stored even while unregistered, but nothing is sent then.
        if (monitor.background != background) {
            monitor.background = background;
            if (monitor.registered) {
                // Ad sessions receive the new state before the listener is called.
                monitor.dispatchState();
                AppStateListener listener = monitor.listener;
                if (listener != null) {
                    listener.onStateChanged(monitor.isForeground());
                }
            }
        }
    }

    /**
     * Determines if the app is in the foreground
     *
     * @return true if the app is not backgrounded
     */
    public final boolean isForeground() {
        return !background;
    }

    /**
     * Publishes the current foreground/background state to every ad session whose web view is still alive
     */
    public final void dispatchState() {
        boolean isForeground = !background;
        for (AdSession adSession : Collections.unmodifiableCollection(AdSessionRegistry.getInstance().adSessions)) {
            AdSessionStatePublisher statePublisher = adSession.statePublisher;
            // Sessions whose web view reference has been cleared are skipped.
            if (statePublisher.webViewReference.get() != null) {
                String state = isForeground ? "foregrounded" : "backgrounded";
                WebViewBridge.getInstance().callMethod(statePublisher.getWebView(), "setState", state);
            }
        }
    }
}
