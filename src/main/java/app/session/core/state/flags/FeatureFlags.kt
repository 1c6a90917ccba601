/*
 * Delegates to ConfigReader.getBoolean, which is handed the default to return when the key has no
 * value.
 */
package app.session.core.state.flags

import app.config.store.ConfigReader

/** On/off switches of the server config, with a default when the key is absent. */
object FeatureFlags {
    @JvmStatic
    fun isEnabled(key: String, defaultValue: Boolean): Boolean = ConfigReader.getBoolean(key, defaultValue)
}
