package app.feature.analytics.tracking.config

/** Settings of the event tracker: the process events are sent from. */
class TrackerConfig private constructor() {
    var processName: String = ""
        private set

    fun setProcessName(name: String) {
        processName = name
    }

    companion object {
        private val INSTANCE = TrackerConfig()

        @JvmStatic
        fun getInstance(): TrackerConfig = INSTANCE
    }
}
