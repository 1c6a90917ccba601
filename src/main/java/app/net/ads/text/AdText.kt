/*
 * Holds one shared tag string, exposed to Java as a static field.
 */
package app.net.ads.text

/** Log tag of the ad cache's status tasks (its text is hidden in this build). */
object AdText {
    @JvmField
    val TAG: String = ""
}
