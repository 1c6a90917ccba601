/*
 * Forwards everything to CacheManager: buildKey joins three parts by CacheManager's own rule, and
 * Dao reads and writes long values through its rxCache, handing back the Single that cache
 * returns.
 */
package app.base.common.lib.store.kv

import app.cache.store.CacheManager
import app.cache.store.KvItem
import io.reactivex.rxjava3.core.Single

/** SdkManager's key-value table (the app's kv database), read and written off the main thread. */
object SyncDatabase {
    @JvmStatic
    fun dao(): Dao = Dao

    @JvmStatic
    fun buildKey(first: String, second: String, third: String): String = CacheManager.buildKey(first, second, third)

    object Dao {
        fun getLong(key: String, defaultValue: Long): Single<Long> = CacheManager.rxCache.getLongAsync(key, defaultValue)

        fun putLong(key: String, value: Long): Single<KvItem> = CacheManager.rxCache.putLongAsync(key, value)
    }
}
