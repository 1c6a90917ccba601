/*
 * Process-wide state. The initialized flag is volatile, so a write on one thread is seen at once
 * by readers on other threads; a context provider is also stored.
 */
package app.core.framework.common

import android.content.Context

/** Whether the app runs fully (user agreed), and where to get a context. */
object AppConfig {
    @Volatile
    private var initialized = false
    private var contextProvider: (() -> Context)? = null

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun setInitialized(value: Boolean) {
        initialized = value
    }

    @JvmStatic
    fun setContextProvider(provider: () -> Context) {
        contextProvider = provider
    }
}
