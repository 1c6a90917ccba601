package app.autosize.adapt.util.log

import app.common.util.StringStore

/** One line of the session's start-up trace on the app's channel. */
fun StringStore.track(label: String, message: String) = logger.log(label, message)
