package app.analytics.events

/** The app's analytics/push initializer. */
internal fun createAppInitializer(): DefaultAppInitializer = DefaultAppInitializer
