/*
 * Stores one Context for later reads; it stays null until init runs.
 */
package app.sdk.integration.bootstrap.setup

import android.content.Context

/** Gives the SDK integration layer the application context. */
object ContextInitializer {
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        // Uses the given context itself when applicationContext is null.
        this.context = context.applicationContext ?: context
    }
}
