/*
 * Throttled job that runs only when the registry is verbose and has items, posting the type of its
 * highest-priority entry to a LiveData, with the registry's timeout as delay.
 */
package app.ui.status

import app.ads.loader.ServiceRegistry
import app.job.worker.BaseThrottle
import app.util.text.codec.strings.StringDecoder
import com.protect.strings.StringGuard

class StatusChecker : BaseThrottle() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 38)
    }

    override val tag: String get() = StringGuard.decode(byteArrayOf(), 113)

    // Publishes the type of the highest-priority entry, if there is one.
    override suspend fun isReady(): Boolean {
        ServiceRegistry.getInstance().findHighestPriority()?.let {
            ServiceRegistry.getInstance().statusLiveData.postValue(it.rule.type)
        }
        // Returns true even when no entry was found.
        return true
    }

    /**
     * The attempt count is ignored, so every retry waits the same time.
     */
    override fun getDelay(attempt: Int): Long = ServiceRegistry.getInstance().timeoutMillis

    override fun canRun(): Boolean = ServiceRegistry.getInstance().verbose
            && ServiceRegistry.getInstance().items().isNotEmpty()
}
