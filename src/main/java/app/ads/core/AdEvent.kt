/*
 * Seven constants; AdCallbackWrapper picks one for each result's permission.
 */
package app.ads.core

/** The ad events AdController's callbacks are registered for. */
enum class AdEvent {
    LOAD, SHOW, DISMISS, ERROR, FAILED, CLOSED, OPENED
}
