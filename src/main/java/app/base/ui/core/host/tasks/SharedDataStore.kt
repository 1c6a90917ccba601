/*
 * One lazily created instance keeps a concurrent map for the whole run; put replaces any earlier
 * value for the key, and get returns null when the key was never stored.
 */
package app.base.ui.core.host.tasks

import java.util.concurrent.ConcurrentHashMap

/** Facts the start-up screens note for the rest of the run (for example that a cached page was opened). */
class SharedDataStore private constructor() {

    private val values = ConcurrentHashMap<Any, Any>()

    fun put(key: Any, value: Any) {
        values[key] = value
    }

    fun get(key: Any): Any? = values[key]

    companion object {
        private val shared by lazy { SharedDataStore() }

        @JvmStatic
        fun getInstance(): SharedDataStore = shared
    }
}
