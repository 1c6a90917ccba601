/*
 * Adds two queries to SettingsStore that implementers must answer.
 */
package app.base.ui

/** What the app knows about its activities: any alive, any in front. */
interface ForegroundState : SettingsStore {
    fun hasActivities(): Boolean
    fun isForeground(): Boolean
}
