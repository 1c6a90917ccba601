package ad.config.model

/**
 * One entry of the app config's "winMsg" list ([app.config.store.AppConfig]).
 * Written by P1 with what its callers in the build use so far; P5 owns it.
 */
class MessageData {
    /** Grouped by on the diagnostics report page (app.assets.browser.ReportFragment). */
    var msgType: String = ""
}
