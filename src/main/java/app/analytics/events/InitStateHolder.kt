/*
 * Keeps the process-wide application context and an initialized flag in a StateFlow that code can
 * read or collect.
 */
package app.analytics.events

import android.annotation.SuppressLint
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

@SuppressLint("StaticFieldLeak")
object InitStateHolder {

    val initialized = MutableStateFlow(false)
    private var appContext: Context? = null

    fun attachContext(context: Context) {
        // The first attached context wins, and later calls are ignored.
        if (appContext != null) return
        appContext = context
    }

    fun getAppContext(): Context {
        // Throws NullPointerException if called before attachContext.
        return appContext!!
    }

    fun setInitialized(value: Boolean) { initialized.value = value }

    fun isInitialized(): Boolean = initialized.value
}
