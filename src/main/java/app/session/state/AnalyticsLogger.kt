package app.session.state

/** The start-up steps' event log: the app's analytics tracker. */
typealias AnalyticsLogger = app.cache.marker.AnalyticsTracker
