/*
 * Fetches the time from a remote server's HTTP Date header and records it together with the
 * device's wall-clock and monotonic clock readings. The record is kept in memory and persisted
 * through SnapshotCodec. syncTime drives the flow: fetchServerTime picks a server and reads the
 * header, then saveSnapshot caches the record and stores it. getSnapshot returns the cached
 * record, loading it from storage when none is held yet.
 */
package app.usage.timing

import android.os.SystemClock
import app.common.util.StringStore
import app.core.strings.codec.impl.StringDecoder
import app.log.MessageLogger
import com.text.codec.TextDecoder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class NetworkTimeSync {
    private val servers = mutableListOf<String>()
    private var snapshot: TimeSnapshot? = null

    private fun pickServer(): String? {
        return servers.randomOrNull()
    }

    // Reads the time from the Date header of a randomly chosen server.
    @Throws(IOException::class)
    private fun fetchServerTime(): Long {
        val server = this.pickServer()
        val loggerTag = StringStore.DEFAULT
        MessageLogger.log(loggerTag, StringDecoder.decode(byteArrayOf(), 0xd1), StringDecoder.decode(byteArrayOf(), 0x6c) + server)
        val url = URL(server)
        val conn = url.openConnection()
        if (conn is HttpURLConnection) {
            conn.requestMethod = StringDecoder.decode(byteArrayOf(), 0x7b)
        }
        // Connect and read each give up after 3000 ms, and the failure surfaces as an exception
        // that syncTime catches.
        conn.readTimeout = 3000
        conn.connectTimeout = 3000
        conn.connect()
        // URLConnection.getDate yields milliseconds since the epoch, or 0 when the response
        // carries no Date header.
        return conn.getDate()
    }

    private fun saveSnapshot(snap: TimeSnapshot?) {
        if (snap == null) {
            return
        }
        this.snapshot = snap
        SnapshotCodec.store(StringDecoder.decode(byteArrayOf(), 0xaf), snap)
    }

    suspend fun syncTime(): Long {
        var ts = 0L
        try {
            ts = this.fetchServerTime()
            val snap = TimeSnapshot()
            snap.networkTimeMillis = ts
            snap.deviceTimeMillis = System.currentTimeMillis()
            snap.elapsedRealtimeMillis = SystemClock.elapsedRealtime()
            this.saveSnapshot(snap)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, whether network or otherwise, yields 0 and leaves the previously saved
            // snapshot untouched.
            ts = 0L
        }
        return ts
    }

    fun getSnapshot(): TimeSnapshot? {
        // When parse returns null the field stays null, so storage is read again on the next call.
        if (this.snapshot == null) {
            this.snapshot = SnapshotCodec.parse(TextDecoder.decode(byteArrayOf(), 0x4a))
        }
        return this.snapshot
    }

    companion object {
        @JvmField
        val logTag: String = TextDecoder.decode(byteArrayOf(), 0x7b)
    }
}
