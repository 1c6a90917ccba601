/*
 * A lazily created singleton keeps its entries in a plain mutable list that items hands out, so
 * callers add and remove through that list, with no synchronization.
 */
package app.ads.loader

import androidx.lifecycle.MutableLiveData
import app.net.model.request.Rule

/**
 * The status the ad layer publishes for its registered entries: the periodic status task
 * (app.ui.status.StatusChecker) posts the rule type of the entry of highest priority to
 * [statusLiveData], every [timeoutMillis], while [verbose] is on and entries are registered.
 */
class ServiceRegistry private constructor() {

    /** A registered entry: its rule, and its priority among the others. */
    class Entry(val rule: Rule, val priority: Int)

    private val entries = mutableListOf<Entry>()

    val statusLiveData = MutableLiveData<String>()

    /**
     * Starts at Settings2.DEFAULT_TIMEOUT_MS and can be reassigned at any time.
     */
    var timeoutMillis: Long = Settings2.DEFAULT_TIMEOUT_MS

    var verbose = false

    fun items(): MutableList<Entry> = entries

    /** The entry of highest priority; among equal ones the first registered. */
    fun findHighestPriority(): Entry? {
        var best: Entry? = null
        for (entry in entries) {
            // The strict greater-than keeps the earlier entry on a tie: priorities 3, 5, 5 pick
            // the first entry with 5.
            if (best == null || entry.priority > best.priority) {
                best = entry
            }
        }
        // Null when no entries are registered.
        return best
    }

    companion object {
        private val shared: ServiceRegistry by lazy { ServiceRegistry() }

        @JvmStatic
        fun getInstance(): ServiceRegistry = shared
    }
}
