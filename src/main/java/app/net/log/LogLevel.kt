package app.net.log

/** The log levels the ad session runner writes at are the app's log categories. */
typealias LogLevel = app.signature.LogCategory
