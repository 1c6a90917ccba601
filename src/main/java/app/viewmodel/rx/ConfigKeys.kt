/*
 * Gives each key through its own getter, which @JvmStatic makes callable from Java as a plain
 * static method on ConfigKeys. Every getter returns the same empty value, so no two keys differ by
 * content.
 */
package app.viewmodel.rx

/**
 * The remote-config keys the diagnostics panel reads (server, client, network, summary, link).
 * Their names are hidden strings in this build, so each reads as "".
 */
object ConfigKeys {
    @JvmStatic
    fun serverKey(): String = ""

    @JvmStatic
    fun clientKey(): String = ""

    @JvmStatic
    fun networkKey(): String = ""

    @JvmStatic
    fun summaryKey(): String = ""

    @JvmStatic
    fun summaryDirectKey(): String = ""

    @JvmStatic
    fun linkKey(): String = ""

    // The counters the info page reads (app.assets.browser.InfoFragment, as PrefKeys).
    @JvmStatic
    fun triggerCountKey(): String = ""

    @JvmStatic
    fun showCountKey(): String = ""

    @JvmStatic
    fun clickCountKey(): String = ""
}
