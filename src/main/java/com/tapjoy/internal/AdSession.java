/*
 * Each session builds its own publisher, which holds the WebView only weakly.
 */
package com.tapjoy.internal;

import android.webkit.WebView;

/**
 * An ad session shown in a WebView, whose state its publisher sends there.
 */
public final class AdSession {

    public final AdSessionStatePublisher statePublisher;

    public AdSession(WebView webView) {
        statePublisher = new AdSessionStatePublisher(webView);
    }
}
