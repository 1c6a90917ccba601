/*
 * DEFAULT and SYNC share priority 4 (INFO), and DEBUG uses 3 (DEBUG).
 */
package app.signature

/** Kinds of log line the background tasks and trackers write, with their android.util.Log priority. */
enum class LogCategory(val priority: Int) {
    DEFAULT(4),
    DEBUG(3),
    SYNC(4)
}
