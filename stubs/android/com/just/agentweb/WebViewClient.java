// Stand-in for AgentWeb's com.just.agentweb.WebViewClient (library not served here): the platform WebViewClient,
// set as the client of the WebView AgentWeb creates, so the app's overrides run when a page loads.
package com.just.agentweb;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }
}
