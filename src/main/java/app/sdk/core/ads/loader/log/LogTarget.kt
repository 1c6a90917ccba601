/*
 * Each constant's name becomes the prefix of the debug log tag.
 */
package app.sdk.core.ads.loader.log

/** Log channels of the ad loader. */
enum class LogTarget {
    ADS, DEFAULT
}
