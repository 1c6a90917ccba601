/*
 * Static-only holder; fontScaleKey gives the same fixed text on every call.
 */
package app.core.support.config.store

object ConfigKeys {
    // The key of the "follow the system font scale" setting; its name is a hidden string.
    @JvmStatic
    fun fontScaleKey(): String = ""
}
