/*
 * Forwards to PrefsStore; getString maps an empty stored value to null, so an empty string and a
 * missing key look the same to callers, while the other three calls pass straight through.
 */
package app.base.common.lib.store.kv

import app.cache.store.PrefsStore

/** SdkManager's small preference values (the app's shared preferences). */
object SyncTimer {
    @JvmStatic
    fun getString(key: String): String? = PrefsStore.getString3(key).ifEmpty { null }

    @JvmStatic
    fun putString(key: String, value: String) {
        PrefsStore.putString(key, value)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = PrefsStore.getLong2(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        PrefsStore.putLong(key, value)
    }
}
