package app.data.cache.marker

/** Page reports of the launch screen: the app's analytics tracker. */
typealias ActivityTracker = app.cache.marker.AnalyticsTracker
