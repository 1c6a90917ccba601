/*
 * Contract with one query; PreferenceRegistry holds the implementation the app registers.
 */
package app.core.framework.component.preference

/** Local preferences of the app; tells whether the user has set the app up. */
interface LocalPreferenceDataProvider {
    fun isInitialized(): Boolean
}
