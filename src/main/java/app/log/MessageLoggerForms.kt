/*
 * Every form logs through the PrefixLogger singleton without a throwable. The two-argument debug
 * uses the label as the tag. The three-argument forms join label and message with a comma, so
 * debug("T", "a", "b") logs "a,b" under tag T.
 */
package app.log

// The static forms the ad dispatch layer logs through (tag, label, message), one line each,
// at the priority the name tells.

fun MessageLogger.Companion.debug(label: String, message: String) =
    PrefixLogger.getInstance().log(3, label, message, null)

fun MessageLogger.Companion.debug(tag: String, label: String, message: String) =
    PrefixLogger.getInstance().log(3, tag, "$label,$message", null)

/**
 * Priority 5 is WARN in LogSink.Priority, and the 4 used below is INFO.
 */
fun MessageLogger.Companion.logWarning(tag: String, label: String, message: String) =
    PrefixLogger.getInstance().log(5, tag, "$label,$message", null)

fun MessageLogger.Companion.logEvent(tag: String, label: String, message: String) =
    PrefixLogger.getInstance().log(4, tag, "$label,$message", null)
