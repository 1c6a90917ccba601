/*
 * Stores typed values in a Room key-value table, one KvItem row per string key, and reads them
 * back with a default when no row exists. The top-level get and put methods call the DAO on the
 * calling thread. RxCache and CoroutineCache wrap those same methods so they run on IO threads.
 * The database opens lazily on first DAO use, and every wrapper shares that one instance.
 */
package app.cache.store

import android.content.Context
import androidx.room.Room
import app.base.ui.AppContext
import com.app.database.KeyValueDatabase
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString
import util.TextDecoder

object CacheManager {
    @JvmField
    val cacheName = TextDecoder.decode(byteArrayOf(), 166)

    private val context: Context get() = AppContext.application
    /**
     * Built on first access. The builder does not call allowMainThreadQueries, so Room rejects
     * queries on the main thread. The synchronous methods below must therefore be called from a
     * background thread or through one of the wrappers.
     */
    private val database: KeyValueDatabase by lazy {
        // enableMultiInstanceInvalidation lets Room instances of the same database in other
        // processes see each other's table changes.
        Room.databaseBuilder(context, KeyValueDatabase::class.java, TextDecoder.decode(byteArrayOf(), 149))
            .enableMultiInstanceInvalidation()
            .addMigrations(MigrationOneToTwo())
            .build()
    }
    val dao by lazy { database.kvDao() }
    /**
     * This is a getter, so the Gson instance is fetched from the delegate again on every putObject
     * call.
     */
    private val gson: Gson get() = AppContext.requiredDelegate.getGson()

    val rxCache: RxCache by lazy { RxCache() }
    /**
     * Returns the same lazily created instance as rxCache, not a second RxCache.
     */
    val rxCacheAlias: RxCache get() = rxCache
    val coroutineCache: CoroutineCache by lazy { CoroutineCache() }

    /**
     * Every typed put builds a fresh KvItem that sets only its own value field plus both
     * timestamps. Because createdAt is set to now on each write, it records the latest write, not
     * the first.
     */
    fun putEntry(key: String, value: String): KvItem {
        val now = System.currentTimeMillis()
        val kv = KvItem(key).apply {
            this.text = value
            this.createdAt = now
            this.updatedAt = now
        }
        dao.upsert(kv)
        return kv
    }

    /**
     * Builds a KvItem holding only the key for the DAO to match. Returns true only when the DAO
     * reports at least one row removed, so deleting a missing key returns false.
     */
    fun delete(key: String): Boolean {
        val entity = KvItem(key)
        return dao.delete(entity) > 0
    }

    /**
     * A CharSequence is stored as its text. Any other value is stored as Gson JSON. For example,
     * the String x is stored as x, while a list of 1 and 2 is stored as [1,2].
     */
    fun putObject(key: String, value: Any): KvItem {
        val jsonValue = when (value) {
            is CharSequence -> value.toString()
            else -> gson.toJson(value)
        }
        return putEntry(key, jsonValue)
    }

    fun getEntry(key: String): KvItem? {
        return dao.getByKey(key)
    }

    @JvmStatic
    fun hashKey(key: String): String {
        val hashCode = key.hashCode()
        val bytes = byteArrayOf()
        return bytes.toByteString().hex()
    }

    /**
     * The default is returned only when no row exists. If the row exists but was written by
     * another typed put, the row's own intValue is returned instead.
     */
    fun getInt(key: String, defaultValue: Int = 0): Int {
        val entity = dao.getByKey(key)
        if (entity != null) {
            return entity.intValue
        }
        return defaultValue
    }

    fun putInt(key: String, value: Int): KvItem {
        val now = System.currentTimeMillis()
        val kv = KvItem(key).apply {
            this.intValue = value
            this.createdAt = now
            this.updatedAt = now
        }
        dao.upsert(kv)
        return kv
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        val entity = dao.getByKey(key)
        if (entity != null) {
            return entity.isFlag
        }
        return defaultValue
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        val entity = dao.getByKey(key)
        if (entity != null) {
            return entity.longValue
        }
        return defaultValue
    }

    fun putLong(key: String, value: Long): KvItem {
        val now = System.currentTimeMillis()
        val kv = KvItem(key).apply {
            this.longValue = value
            this.createdAt = now
            this.updatedAt = now
        }
        dao.upsert(kv)
        return kv
    }

    /**
     * Returns an empty string both when the key is absent and when the row's text is null. Callers
     * cannot tell these two cases apart.
     */
    fun getString(key: String): String {
        val entity = dao.getByKey(key)
        if (entity != null) {
            val value = entity.text
            if (value != null) {
                return value
            }
        }
        return ""
    }

    fun putBoolean(key: String, value: Boolean): KvItem {
        val now = System.currentTimeMillis()
        val kv = KvItem(key).apply {
            this.isFlag = value
            this.createdAt = now
            this.updatedAt = now
        }
        dao.upsert(kv)
        return kv
    }

    /**
     * A null or empty third part is dropped. For example, ("user", "42", "avatar") gives
     * "user:42:avatar", while ("user", "42", "") gives "user:42".
     */
    @JvmStatic
    fun buildKey(first: String, second: String, third: String? = null): String {
        if (third != null && third.isNotEmpty()) {
            return "$first:$second:$third"
        }
        return "$first:$second"
    }

    class RxCache internal constructor() {
        /**
         * A getter, so each call asks Schedulers.io() for its shared IO scheduler.
         */
        private val ioScheduler: Scheduler
            get() = Schedulers.io()

        /**
         * Emits the entry when found and completes empty when it is absent. Nothing is emitted if
         * the subscriber has already disposed while the lookup ran.
         */
        fun getEntryAsync(key: String): Maybe<KvItem> {
            return Maybe.create { emitter: MaybeEmitter<KvItem> ->
                val entity = getEntry(key)
                if (!emitter.isDisposed) {
                    if (entity != null) {
                        emitter.onSuccess(entity)
                    } else {
                        emitter.onComplete()
                    }
                }
            }.subscribeOn(ioScheduler)
        }

        /**
         * fromCallable defers the write until subscription, so nothing is stored unless the Single
         * is subscribed. Any DAO exception reaches the subscriber as onError.
         */
        fun putStringAsync(key: String, value: String): Single<KvItem> {
            return Single.fromCallable {
                putEntry(key, value)
            }.subscribeOn(ioScheduler)
        }

        fun getStringAsync(key: String): Single<String> {
            return Single.fromCallable { getString(key) }.subscribeOn(ioScheduler)
        }

        /**
         * Emits false when no row matched the key.
         */
        fun delete(key: String): Single<Boolean> {
            return Single.fromCallable { CacheManager.delete(key) }.subscribeOn(ioScheduler)
        }

        fun putIntAsync(key: String, value: Int): Single<KvItem> {
            return Single.fromCallable {
                putInt(key, value)
            }.subscribeOn(ioScheduler)
        }

        fun getIntAsync(key: String, defaultValue: Int = 0): Single<Int> {
            return Single.fromCallable { getInt(key, defaultValue) }.subscribeOn(ioScheduler)
        }

        fun putBooleanAsync(key: String, value: Boolean): Single<KvItem> {
            return Single.fromCallable {
                putBoolean(key, value)
            }.subscribeOn(ioScheduler)
        }

        fun getBooleanAsync(key: String, defaultValue: Boolean = false): Single<Boolean> {
            return Single.fromCallable { getBoolean(key, defaultValue) }.subscribeOn(ioScheduler)
        }

        fun putLongAsync(key: String, value: Long): Single<KvItem> {
            return Single.fromCallable {
                putLong(key, value)
            }.subscribeOn(ioScheduler)
        }

        fun getLongAsync(key: String, defaultValue: Long = 0L): Single<Long> {
            return Single.fromCallable { getLong(key, defaultValue) }.subscribeOn(ioScheduler)
        }

        fun putObjectAsync(key: String, value: Any): Single<KvItem> {
            return Single.fromCallable {
                putObject(key, value)
            }.subscribeOn(ioScheduler)
        }
    }

    /**
     * Each method switches to Dispatchers.IO combined with this instance's own Job, runs the
     * blocking CacheManager call there, and returns the result to the caller's context.
     */
    class CoroutineCache internal constructor() {
        val dispatcher = Dispatchers.IO
        private val job = Job()
        private val context = dispatcher + job
        private val scope = CoroutineScope(context)

        /**
         * Returns null when the key has no row, matching getEntry.
         */
        suspend fun getEntrySuspend(key: String): KvItem? {
            return withContext(context) { getEntry(key) }
        }

        suspend fun putStringSuspend(key: String, value: String): KvItem {
            return withContext(context) {
                putEntry(key, value)
            }
        }

        /**
         * As with getString, this yields an empty string for a missing key or null text.
         */
        suspend fun getStringSuspend(key: String): String {
            return withContext(context) { getString(key) }
        }

        suspend fun delete(key: String): Boolean {
            return withContext(context) { CacheManager.delete(key) }
        }

        suspend fun putIntSuspend(key: String, value: Int): KvItem {
            return withContext(context) {
                putInt(key, value)
            }
        }

        suspend fun getIntSuspend(key: String, defaultValue: Int = 0): Int {
            return withContext(context) { getInt(key, defaultValue) }
        }

        suspend fun putBooleanSuspend(key: String, value: Boolean): KvItem {
            return withContext(context) {
                putBoolean(key, value)
            }
        }

        suspend fun getBooleanSuspend(key: String, defaultValue: Boolean = false): Boolean {
            return withContext(context) { getBoolean(key, defaultValue) }
        }

        suspend fun putLongSuspend(key: String, value: Long): KvItem {
            return withContext(context) {
                putLong(key, value)
            }
        }

        suspend fun getLongSuspend(key: String, defaultValue: Long = 0L): Long {
            return withContext(context) { getLong(key, defaultValue) }
        }

        /**
         * Uses the same CharSequence or Gson choice as putObject, and runs on the IO dispatcher.
         */
        suspend fun putObjectSuspend(key: String, value: Any): KvItem {
            return withContext(context) {
                putObject(key, value)
            }
        }
    }
}
