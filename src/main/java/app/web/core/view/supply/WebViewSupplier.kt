/*
 * Shares one lazily created instance, which Java reaches through getInstance. attach replaces the
 * held activity, and holds it weakly so the activity can still be collected once the screen is
 * gone.
 */
package app.web.core.view.supply

import android.app.Activity
import java.lang.ref.WeakReference

/** Keeps the screen web pages are shown over, for the web views made for it. */
class WebViewSupplier private constructor() {

    private var host: WeakReference<Activity> = WeakReference(null)

    fun attach(activity: Activity) {
        host = WeakReference(activity)
    }

    companion object {
        private val shared by lazy { WebViewSupplier() }

        @JvmStatic
        fun getInstance(): WebViewSupplier = shared
    }
}
