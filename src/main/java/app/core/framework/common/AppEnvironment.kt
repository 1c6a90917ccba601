/*
 * Holds what initialize or initializeVerbose received (a context, a content module and a verbose
 * flag) and persists the data suffix to private shared preferences. warmUp and storedDataSuffix
 * need one of those calls to have run first; until then, warmUp does nothing and storedDataSuffix
 * returns empty text.
 */
package app.core.framework.common

import android.content.Context
import app.core.framework.content.ContentModule

/** The app's runtime environment: data suffix, content module and settings of this run. */
object AppEnvironment {
    private const val PREFS = "app_environment"
    private const val KEY_SUFFIX = "data_suffix"

    private var context: Context? = null
    private var contentModule: ContentModule? = null
    private var verbose = false

    /** The process for which the WebView data directory was last set. */
    @JvmStatic
    var lastCheckTime: String = ""

    @JvmStatic
    fun currentSettings(): String = if (verbose) "verbose" else "default"

    @JvmStatic
    fun initialize(context: Context, module: ContentModule, dataSuffix: String) {
        setUp(context, module, dataSuffix, false)
    }

    @JvmStatic
    fun initializeVerbose(context: Context, module: ContentModule, dataSuffix: String) {
        setUp(context, module, dataSuffix, true)
    }

    private fun setUp(context: Context, module: ContentModule, dataSuffix: String, verbose: Boolean) {
        // Keeps the application context when there is one, so an activity passed in is not held
        // for the life of the process.
        this.context = context.applicationContext ?: context
        this.contentModule = module
        this.verbose = verbose
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // suffix when storedDataSuffix reads it.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_SUFFIX, dataSuffix).apply()
    }

    /** Lets the content module get ready before the first screen asks for it. */
    @JvmStatic
    fun warmUp() {
        val ctx = context ?: return
        contentModule?.warmUp(ctx)
    }

    @JvmStatic
    fun storedDataSuffix(): String =
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getString(KEY_SUFFIX, "") ?: ""
}
