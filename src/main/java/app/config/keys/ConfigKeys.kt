/*
 * Static-only holder; featureKey gives the same fixed text on every call.
 */
package app.config.keys

object ConfigKeys {
    // The feature switch's config key; its name is a hidden string.
    @JvmStatic
    fun featureKey(): String = ""
}
