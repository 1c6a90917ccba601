package app.ui.report

import android.os.Build

/**
 * The texts of the feedback dialogs: the about text names the app, its version and build; the
 * report text adds the device model and its Android version (a line each).
 */
object ReportBuilder {
    @JvmStatic
    fun buildAboutMessage(buildNumber: Int, appName: String, version: String): String =
        listOf(appName, version, buildNumber.toString()).joinToString("\n")

    @JvmStatic
    fun buildReportMessage(buildNumber: Int, appName: String, version: String): String =
        listOf(buildAboutMessage(buildNumber, appName, version), Build.MODEL, Build.VERSION.RELEASE)
            .joinToString("\n")
}
