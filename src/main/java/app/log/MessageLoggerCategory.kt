package app.log

import app.signature.LogCategory

/** One line under [label] at the priority of [category] (the form the trackers call). */
fun MessageLogger.Companion.log(category: LogCategory, label: String, message: String) =
    PrefixLogger.getInstance().log(category.priority, label, message, null)
