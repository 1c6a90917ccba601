/*
 * Shows four alert dialogs (report, identifier summary, error and about), each through
 * AlertDialogs.show with a null activity and a message plus two button labels. The report and
 * about messages come from ReportBuilder, fed the version code, the app name resource and the
 * channel value. The identifier dialog joins app id, device id and channel as key=value pairs,
 * Base64url-encodes them and appends the result to an SdkManager extra. Keys, separators and
 * button labels are all produced by TextDecoder or StringDecoder calls. No state is kept between
 * calls, so the methods can be called in any order.
 */
package app.ui.systembar

import app.common.logging.Logger
import app.core.text.TextDecoder
import app.download.listener.AlertDialogs
import app.session.state.SdkManager
import app.ui.binding.ResourceBinder
import app.ui.report.ReportBuilder
import com.dkj.wfmrmfl.R
import com.s.g.StringDecoder
import okio.ByteString

/**
 * Feedback and information dialog utilities.
 *
 * Provides methods for displaying report, error, and about dialogs.
 */
object FeedbackDialogs {

    /**
     * Get application name for dialog display.
     */
    private fun getAppName(): String {
        return ResourceBinder.getString(R.string.app_name)
    }

    /**
     * Returns the SdkManager channel, which the report and about dialogs receive in the version
     * slot.
     */
    private fun getAppVersion(): String {
        return SdkManager.getChannel()
    }

    /**
     * Get the build number.
     */
    fun getBuildNumber(): Int {
        return SdkManager.getVersionCode()
    }

    /**
     * Show the report dialog.
     */
    fun showReportDialog() {
        // Arguments go in build number, name, channel order, matching the about dialog below.
        val message = ReportBuilder.buildReportMessage(getBuildNumber(), getAppName(), getAppVersion())
        AlertDialogs.show(
            activity = null,
            AlertDialogs.Config(
                message = message,
                positiveText = StringDecoder.decode(byteArrayOf(), 221),
                negativeText = StringDecoder.decode(byteArrayOf(), 30)
            )
        )
    }

    /**
     * Encode device identifiers and show them in a dialog.
     */
    fun buildAndSendReport() {
        // Any exception while building or encoding replaces the whole message with a fixed decoded
        // text, so the dialog is still shown.
        val message = try {
            // Second values are nullable, and the string template writes a null id as the text
            // "null" instead of failing.
            val params = listOf<Pair<String, String?>>(
                TextDecoder.decode(byteArrayOf(52, 90, 72, 106, 104, 43, 115, 61, 10), 236) to SdkManager.getAppId(),
                StringDecoder.decode(byteArrayOf(), 85) to SdkManager.getDeviceId(),
                TextDecoder.decode(byteArrayOf(), 29) to SdkManager.getChannel()
            )
                .joinToString(TextDecoder.decode(byteArrayOf(), 152)) { "${it.first}=${it.second}" }
            // Logs the joined pairs in plain form before they are encoded.
            Logger.log("${TextDecoder.decode(byteArrayOf(), 117)}$params")
            // base64Url uses the URL-safe alphabet with '=' padding; for example the two UTF-8
            // bytes of "ab" become "YWI=".
            val encoded = ByteString.of(
                *params.toByteArray(Charsets.UTF_8)
            ).base64Url()
            Logger.log("${StringDecoder.decode(byteArrayOf(96, 1, 112, 24, 38, 44, 30, 197.toByte(), 132.toByte(), 154.toByte(), 201.toByte(), 61, 6, 118, 52), 1)}$encoded")
            // The message is the extra's value, then a decoded separator, then the encoded pairs.
            SdkManager.getExtra(StringDecoder.decode(byteArrayOf(), 90)) +
                    StringDecoder.decode(byteArrayOf(), 214) +
                    encoded
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), 8)
        }
        AlertDialogs.show(
            activity = null,
            AlertDialogs.Config(
                message = message,
                positiveText = TextDecoder.decode(byteArrayOf(), 230),
                negativeText = StringDecoder.decode(byteArrayOf(), 154)
            )
        )
    }

    /**
     * Show error dialog.
     */
    fun showErrorDialog() {
        // Joins the extra with a fixed suffix; unlike the identifier dialog, no exception is
        // caught here.
        val message = SdkManager.getExtra(TextDecoder.decode(byteArrayOf(), 194)) +
                StringDecoder.decode(byteArrayOf(), 137)
        AlertDialogs.show(
            activity = null,
            AlertDialogs.Config(
                message = message,
                positiveText = TextDecoder.decode(byteArrayOf(), 208),
                negativeText = TextDecoder.decode(byteArrayOf(), 173)
            )
        )
    }

    /**
     * Show about dialog with application information.
     */
    fun showAboutDialog() {
        val message = ReportBuilder.buildAboutMessage(getBuildNumber(), getAppName(), getAppVersion())
        AlertDialogs.show(
            activity = null,
            AlertDialogs.Config(
                message = message,
                positiveText = StringDecoder.decode(byteArrayOf(), 29),
                negativeText = TextDecoder.decode(byteArrayOf(), 227)
            )
        )
    }
}
