package ad.config.model

/**
 * One entry of the app config's "winMsg" list ([app.config.store.AppConfig]).
 */
class MessageData {
    /** Grouped by on the diagnostics report page (app.assets.browser.ReportFragment). */
    var msgType: String = ""
}
