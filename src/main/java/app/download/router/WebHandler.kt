/*
 * Two-step contract: attach first ties the handler to an activity, a lifecycle owner and a
 * WebView, and runScript later acts on each finished URL.
 */
package app.download.router

import android.app.Activity
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

/** Page hook of the web pages: joined to the page's WebView by [attach]; runs its script once [PageWebViewClient] sees a page finish. */
interface WebHandler {
    fun attach(activity: Activity, owner: LifecycleOwner, view: WebView)

    fun runScript(view: WebView, url: String)
}
