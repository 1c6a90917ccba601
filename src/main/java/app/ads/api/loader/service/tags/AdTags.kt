/*
 * MAIN is an empty string, exposed to Java as a static field.
 */
package app.ads.api.loader.service.tags

/** Log tag of the ad loading service (its text is hidden in this build). */
object AdTags {
    @JvmField
    val MAIN: String = ""
}
