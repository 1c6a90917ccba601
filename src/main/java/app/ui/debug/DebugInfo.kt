package app.ui.debug

/** Where a log line comes from: the current thread's name. */
object DebugInfo {
    @JvmStatic
    fun current(): String = Thread.currentThread().name
}
