/*
 * Holds the context given to init; reading it before init throws
 * UninitializedPropertyAccessException.
 */
package app.base.lib.android.util.device

import android.content.Context

/** The application context for code that has none at hand. */
object AppContextHolder {
    @JvmStatic
    lateinit var context: Context
        private set

    /** Whether the user has agreed and the app may run fully. */
    @JvmStatic
    var initialized: Boolean = false

    @JvmStatic
    fun init(context: Context) {
        // Prefers the application context, so an activity passed in is not kept alive here.
        this.context = context.applicationContext ?: context
    }
}
