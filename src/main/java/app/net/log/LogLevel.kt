package app.net.log

/** Log levels the ad session runner writes at, with their android.util.Log priority. */
enum class LogLevel(val priority: Int) {
    DEBUG(3)
}
