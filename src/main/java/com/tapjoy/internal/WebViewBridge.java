/*
 * One shared instance builds a script call from its arguments and runs it in the given WebView.
 */
package com.tapjoy.internal;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Runs JavaScript calls in a WebView.
 */
public final class WebViewBridge {

    private static final WebViewBridge instance = new WebViewBridge();

    public static WebViewBridge getInstance() {
        return instance;
    }

    /** Runs method(args...) in the WebView, each argument quoted as a JavaScript string. */
    public void callMethod(WebView webView, String method, Object... args) {
        if (webView == null) {
            return;
        }
        StringBuilder script = new StringBuilder(method).append('(');
        for (int i = 0; i < args.length; i++) {
            // Every argument becomes a quoted string: callMethod(view, "f", "a", 2) runs
            // f("a","2"), and quote escapes any embedded quotes and backslashes.
            script.append(i == 0 ? "" : ",").append(JSONObject.quote(String.valueOf(args[i])));
        }
        webView.evaluateJavascript(script.append(')').toString(), null);
    }
}
