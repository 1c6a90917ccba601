package app.cache

import app.events.LoggingLoadCallback

/** A cache/ad load callback that only reports the events (LoggingLoadCallback logs each one). */
class AnalyticsDataCallback : LoggingLoadCallback()
