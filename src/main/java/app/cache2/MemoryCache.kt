/*
 * Holds arbitrary objects in a process-wide in-memory map guarded by a read-write lock, and each
 * successful lookup consumes its entry. Every put first reschedules one shared clear task on a
 * dedicated background looper, so the map is wiped only after a quiet period with no puts. Reads
 * take the read lock, while put, remove and the clear task take the write lock.
 */
package app.cache2

import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.locks.ReentrantReadWriteLock
import app.common.strings.codec.runtime.StringDecoder

class MemoryCache private constructor() {

    private val entries: MutableMap<Any, Any> = HashMap(16)
    private val lock = ReentrantReadWriteLock()
    private val workerThread: HandlerThread by lazy {
        HandlerThread(StringDecoder.decodeText(ByteArray(0), 101)).apply { start() }
    }
    /**
     * Reading the looper here forces the lazy worker thread to be created and started as soon as
     * the cache is constructed.
     */
    private val handler: Handler = Handler(workerThread.looper)
    /**
     * One shared task instance lets removeCallbacks cancel the previously posted clear before a
     * new one is posted.
     */
    private val evictTask = EvictTask()

    fun put(key: Any, value: Any) {
        scheduleEviction()
        lock.writeLock().lock()
        try {
            entries[key] = value
        } finally {
            lock.writeLock().unlock()
        }
    }

    // Entries are handed out once: a hit removes the key.
    fun get(key: Any): Any? {
        lock.readLock().lock()
        val value: Any?
        try {
            value = entries[key]
        } finally {
            lock.readLock().unlock()
        }
        // A null from the map means a miss, so nothing is removed. The read lock is released
        // before remove takes the write lock, because a ReentrantReadWriteLock cannot upgrade a
        // held read lock.
        if (value != null) {
            remove(key)
        }
        return value
    }

    fun remove(key: Any) {
        lock.writeLock().lock()
        try {
            entries.remove(key)
        } finally {
            lock.writeLock().unlock()
        }
    }

    // Clears the whole cache 8 seconds after the last put.
    private fun scheduleEviction() {
        handler.removeCallbacks(evictTask)
        handler.postDelayed(evictTask, 8_000L)
    }

    companion object {
        private var instance: MemoryCache? = null

        @JvmStatic
        fun getInstance(): MemoryCache {
            if (instance == null) {
                instance = MemoryCache()
            }
            return instance!!
        }
    }

    private inner class EvictTask : Runnable {
        override fun run() {
            lock.writeLock().lock()
            try {
                entries.clear()
            } finally {
                lock.writeLock().unlock()
            }
        }
    }
}
