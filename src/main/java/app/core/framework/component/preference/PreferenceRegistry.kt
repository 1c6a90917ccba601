/*
 * One shared registry keeps the last provider passed to register. provider stays null until then,
 * and only register can change it.
 */
package app.core.framework.component.preference

/** Holds the app's preference provider. */
class PreferenceRegistry private constructor() {
    var provider: LocalPreferenceDataProvider? = null
        private set

    fun register(provider: LocalPreferenceDataProvider) {
        this.provider = provider
    }

    companion object {
        private val INSTANCE = PreferenceRegistry()

        @JvmStatic
        fun getInstance(): PreferenceRegistry = INSTANCE
    }
}
