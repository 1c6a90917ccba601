package app.ui.common.ads.logging

/** The tagged logger (dumps of maps, lists and JSON blocks under one tag) is app.log.MessageLogger. */
typealias AdLogger = app.log.MessageLogger
