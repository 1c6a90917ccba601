package app.download.router

import android.webkit.WebView

/** Page hook of the web pages: runs its script once [PageWebViewClient] sees a page finish. */
interface WebHandler {
    fun runScript(view: WebView, url: String)
}
