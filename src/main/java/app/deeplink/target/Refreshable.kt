/*
 * Has one abstract method and no default body, so every implementer must supply refresh.
 */
package app.deeplink.target

/** A routed service whose data can be fetched again (the session timeout task asks it after a timeout). */
interface Refreshable {
    fun refresh()
}
