package com.zennedor.baselib.utils

import android.webkit.WebView

object WebUtils {
    fun webViewLoad(content: String, webView: WebView, textColor: String) {
        webViewLoad(content, webView, null, textColor)
    }

    /**
     * Shows an HTML fragment from the server fitted to the screen width (images scaled down), in
     * the given text colour on the given page colour (none: the view's own background).
     */
    fun webViewLoad(content: String, webView: WebView, bgColor: String?, textColor: String) {
        val background = if (bgColor == null) "" else "background-color:$bgColor;"
        val html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
                "<style>body{margin:0;padding:8px;word-wrap:break-word;color:$textColor;$background}" +
                "img{max-width:100%;height:auto;}</style></head><body>$content</body></html>"
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}
