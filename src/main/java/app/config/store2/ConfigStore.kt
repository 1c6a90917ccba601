/*
 * Process-wide key-value store backed by a ConcurrentHashMap, so reads from several threads need
 * no extra locking; callers cast the untyped values.
 */
package app.config.store2

import java.util.concurrent.ConcurrentHashMap

/**
 * Display settings the activities read by key (e.g. whether the system font scale applies); a key
 * nothing has stored reads null, and the reader takes its default.
 */
object ConfigStore {
    private val values = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun getValue(key: String): Any? = values[key]
}
