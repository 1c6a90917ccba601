/*
 * Keeps one process-wide AnalyticsApi session that is set once and then read.
 */
package app.session

import java.util.concurrent.atomic.AtomicReference

object SessionHolder {
    private val holder = AtomicReference<AnalyticsApi>()

    fun getSession(): AnalyticsApi = holder.get()

    /**
     * Only the first call stores its session; any later call returns false and leaves it
     * unchanged.
     */
    fun trySetSession(session: AnalyticsApi): Boolean = holder.compareAndSet(null, session)
}
