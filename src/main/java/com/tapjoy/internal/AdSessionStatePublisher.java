package com.tapjoy.internal;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Holds the session's WebView weakly, so a dropped WebView is not kept alive.
 */
public final class AdSessionStatePublisher {

    public final WeakReference<WebView> webViewReference;

    public AdSessionStatePublisher(WebView webView) {
        webViewReference = new WeakReference<>(webView);
    }

    /**
     * Null once the WebView has been collected; WebViewBridge.callMethod treats a null view as
     * nothing to do.
     */
    public WebView getWebView() {
        return webViewReference.get();
    }
}
