package app.cache

import app.events.EventReporter

/** A cache/ad load callback that only reports the events (EventReporter logs each one). */
class AnalyticsDataCallback : EventReporter()
