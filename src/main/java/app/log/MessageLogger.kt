/*
 * Formats labelled log output and sends every line through PrefixLogger's shared instance, with
 * label and message joined by a comma. The dump and block methods wrap their output in start and
 * end markers, log a size or length header, and then log one indented line per entry. logBlock
 * pretty-prints text that parses as a JSON object or array before splitting it into lines. The
 * companion offers static entry points that take the tag or a category directly.
 */
package app.log

import app.common.util.GsonHelper
import app.support.text.codec.strings.StringDecoder
import com.guard.strings.StringGuard
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class MessageLogger {

    /**
     * Subclasses can override this tag, which is used by every instance-level method.
     */
    open var tag : String = StringDecoder.decode(byteArrayOf(), 117)
    private val startMarker : String = StringGuard.decode(byteArrayOf(), 105)
    private val endMarker : String = StringDecoder.decode(byteArrayOf(), 122)
    private val indent : String = StringDecoder.decode(byteArrayOf(), 83)
    // Falls back to a default separator when the system property is missing (or its hidden name decodes empty)
    private val lineSeparator : String = StringGuard.decode(byteArrayOf(), 3).takeIf { it.isNotEmpty() }?.let { java.lang.System.getProperty(it) } ?: StringDecoder.decode(byteArrayOf(), 250)

    open fun dumpMap(label: String, map: Map<*, *>?) {
        info(label, startMarker)
        // A null map takes the Any? overload of append, so the header ends in "null" and no entry
        // lines follow.
        info(label, StringBuilder().append(indent).append(StringGuard.decode(byteArrayOf(), 75)).append(map?.size).toString())
        if (map != null)
            for ((key, value) in map)
                info(label, indent + StringGuard.decode(byteArrayOf(), 61) + key + StringDecoder.decode(byteArrayOf(), 2) + value)
        info(label, endMarker)
    }

    open fun dumpList(label: String, list: List<*>?) {
        info(label, startMarker)
        info(label, StringBuilder().append(indent).append(StringDecoder.decode(byteArrayOf(), 31)).append(list?.size).toString())
        if (list != null)
            for (o in list)
                // The template puts a space between the indent and each element.
                info(label, "$indent $o")
        info(label, endMarker)
    }

    open fun logValue(label: String, value: Any?) {
        // A null value becomes an empty block: "".split(sep) yields one empty string, so the
        // header reports length 0 and 1 line.
        logBlock(label, value?.let { GsonHelper.toJson3(it) } ?: "")
    }

    open fun logBlock(label: String, text: String) {
        var formatted = text
        try {
            when {
                // toString(4) indents nested members by four spaces; a JSONException leaves
                // formatted equal to the original text.
                text.startsWith(StringDecoder.decode(byteArrayOf(), 95)) -> formatted = JSONObject(text).toString(4)
                text.startsWith(StringDecoder.decode(byteArrayOf(), 175)) -> formatted = JSONArray(text).toString(4)
            }
        } catch(ex : JSONException) {
            // Not valid JSON: the text is logged as it is
        }
        val lines = formatted.split(lineSeparator)
        info(label, startMarker)
        // The length comes from the original text, but the line count comes from the formatted
        // version, so the two can describe different strings.
        info(label, indent + StringGuard.decode(byteArrayOf(), 186) + text.length + StringGuard.decode(byteArrayOf(), 207) + lines.size)
        for (line in lines)
            info(label, "$indent $line")
        info(label, endMarker)
    }

    /**
     * These numbers are Android's Log priorities: 6 error, 4 info, 3 debug, 5 warn and 2 verbose.
     */
    open fun error(label: String, message: String, throwable: Throwable? = null) =
            PrefixLogger.getInstance().log(6, tag, "$label,$message", throwable)

    open fun info(label: String, message: String, throwable: Throwable? = null) =
            PrefixLogger.getInstance().log(4, tag, "$label,$message", throwable)

    open fun debug(label: String, message: String, throwable: Throwable? = null) =
            PrefixLogger.getInstance().log(3, tag, "$label,$message", throwable)

    open fun warn(label: String, message: String, throwable: Throwable? = null) =
            PrefixLogger.getInstance().log(5, tag, "$label,$message", throwable)

    open fun verbose(label: String, message: String, throwable: Throwable? = null) =
            PrefixLogger.getInstance().log(2, tag, "$label,$message", throwable)

    /**
     * The category form uses the label as the tag and logs the message without a label prefix.
     */
    companion object {
        /** One info line under [tag] (the static form the time-sync code calls). */
        @JvmStatic
        fun log(tag: String, label: String, message: String) =
                PrefixLogger.getInstance().log(4, tag, "$label,$message", null)

        /** One line under [label] at the priority of [category] (the form the background tasks call). */
        @JvmStatic
        fun log(category: app.signature.LogCategory, label: String, message: String) =
                PrefixLogger.getInstance().log(category.priority, label, message, null)

        /** A debug line on [logger] (the static form the ad reader page calls). */
        fun debug(logger: MessageLogger, label: String, message: String) = logger.debug(label, message)
    }
}
