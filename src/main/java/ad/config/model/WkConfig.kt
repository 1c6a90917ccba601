/*
 * A mutable holder whose interval defaults to 0 and pakList to null until the config fills them.
 */
package ad.config.model

/**
 * The app config's "wkControl" block ([app.config.store.AppConfig]).
 * interval and pakList: read by the diagnostics report page (app.assets.browser.ReportFragment).
 */
class WkConfig {
    var interval: Long = 0L
    var pakList: List<String>? = null
}
