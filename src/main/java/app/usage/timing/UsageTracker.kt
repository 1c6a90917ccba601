/*
 * Keeps two persisted time snapshots, each pairing a network-derived timestamp with the device
 * wall clock and the elapsed-realtime counter at the moment it was made. Records are created
 * through start and initSecondaryRecord. They are reloaded through SnapshotCodec when the
 * in-memory copy is missing or not reliable. syncOffset back-fills them once a network time
 * arrives. NetworkTimeSync supplies both the fresh sync and the cached snapshot used when a record
 * is created.
 */
package app.usage.timing

import android.os.SystemClock
import app.common.text.crypto.strings.StringDecoder
import app.sync.worker.DelayedSyncWorker
import com.core.text.Decoder

class UsageTracker private constructor() {
    /**
     * NetworkTimeSync is constructed only on first access to clockSource.
     */
    private val clockLazy = lazy { NetworkTimeSync() }
    private val clockSource: NetworkTimeSync get() = clockLazy.value
    private var primaryRecord: TimeSnapshot? = null
    private var secondaryRecord: TimeSnapshot? = null

    companion object {
        private val instanceLazy = lazy { UsageTracker() }
        @JvmStatic
        val instance: UsageTracker get() = instanceLazy.value
        @JvmField
        val lookupKey: String = StringDecoder.decode(byteArrayOf(), 95)
    }

    private fun setPrimaryRecord(entry: TimeSnapshot?) {
        // Write-once: an existing record is never replaced here, and a null entry is ignored.
        if (entry == null || primaryRecord != null) return
        primaryRecord = entry
        SnapshotCodec.store(Decoder.decode(byteArrayOf(), 174), entry)
    }

    private fun setSecondaryRecord(entry: TimeSnapshot?) {
        if (entry == null || secondaryRecord != null) return
        secondaryRecord = entry
        SnapshotCodec.store(StringDecoder.decode(byteArrayOf(), 196), entry)
    }

    /**
     * Fetches the current time and back-fills records that were created
     * before a valid time was known.
     */
    suspend fun syncOffset(): Long {
        val fetched = clockSource.syncTime()
        if (fetched > 0) {
            // Only a record made while no reliable time was known, with network time zero or less,
            // is updated; any other record keeps its value.
            getSecondaryRecord()?.let { entry ->
                if (entry.networkTimeMillis <= 0) {
                    // Rebuilds the network time at creation by subtracting the time elapsed since
                    // creation from the fetched time; e.g. fetched 1,000,000, elapsed now 50,000
                    // and at creation 20,000 give 970,000.
                    val elapsedAtSync = SystemClock.elapsedRealtime() - entry.elapsedRealtimeMillis
                    entry.networkTimeMillis = fetched - elapsedAtSync
                    SnapshotCodec.store(Decoder.decode(byteArrayOf(), 28), entry)
                }
            }
            getPrimaryRecord()?.let { entry ->
                if (entry.networkTimeMillis <= 0) {
                    val elapsedAtSync = SystemClock.elapsedRealtime() - entry.elapsedRealtimeMillis
                    entry.networkTimeMillis = fetched - elapsedAtSync
                    SnapshotCodec.store(Decoder.decode(byteArrayOf(), 194), entry)
                }
            }
        }
        return fetched
    }

    fun initSecondaryRecord() {
        if (getSecondaryRecord() == null) {
            setSecondaryRecord(createRecord())
        }
    }

    /**
     * Returns 0 when there is no primary record.
     */
    fun getPrimaryElapsed(): Long = getPrimaryRecord()?.estimateNow() ?: 0

    fun getSecondaryRecord(): TimeSnapshot? {
        // Reloads from storage when the record is absent or unreliable; an unreliable stored copy
        // is replaced by a fresh record and written back, while an empty store leaves null.
        if (secondaryRecord == null || !secondaryRecord!!.isReliable()) {
            secondaryRecord = SnapshotCodec.parse(Decoder.decode(byteArrayOf(), 205))
            if (secondaryRecord != null && !secondaryRecord!!.isReliable()) {
                secondaryRecord = createRecord()
                SnapshotCodec.store(Decoder.decode(byteArrayOf(), 97), secondaryRecord!!)
            }
        }
        return secondaryRecord
    }

    fun getSecondaryElapsed(): Long = getSecondaryRecord()?.estimateNow() ?: 0

    fun getPrimaryRecord(): TimeSnapshot? {
        if (primaryRecord == null || !primaryRecord!!.isReliable()) {
            primaryRecord = SnapshotCodec.parse(StringDecoder.decode(byteArrayOf(), 66))
            if (primaryRecord != null && !primaryRecord!!.isReliable()) {
                primaryRecord = createRecord()
                SnapshotCodec.store(Decoder.decode(byteArrayOf(), 241), primaryRecord!!)
            }
        }
        return primaryRecord
    }

    fun createRecord(): TimeSnapshot {
        val entry = TimeSnapshot()
        // Stays 0 when no reliable cached network time exists, which lets syncOffset back-fill it
        // later.
        entry.networkTimeMillis = computeElapsedOffset()
        entry.deviceTimeMillis = System.currentTimeMillis()
        entry.elapsedRealtimeMillis = SystemClock.elapsedRealtime()
        return entry
    }

    fun computeElapsedOffset(): Long {
        val cached = clockSource.getSnapshot()
        return if (cached != null && cached.isReliable()) {
            val currentElapsed = SystemClock.elapsedRealtime()
            // Advances the cached network time by the elapsed realtime since it was taken; e.g.
            // 1,000,000 cached at elapsed 10,000, with 15,000 now, gives 1,005,000.
            cached.networkTimeMillis + (currentElapsed - cached.elapsedRealtimeMillis)
        } else {
            0L
        }
    }

    fun start(): Boolean {
        if (getPrimaryRecord() == null) {
            setPrimaryRecord(createRecord())
        }
        // The worker is enqueued with zero delay on every call, even when the primary record
        // already existed.
        DelayedSyncWorker.enqueueDelayed(0)
        return true
    }
}
