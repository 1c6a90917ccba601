package app.framework.core.data.storage.center

import app.framework.core.data.storage.model.EventStore
import app.framework.core.data.storage.model.record.RecordStore

/** Holds the process-wide record and event stores SdkManager hands out. */
class DataCenter private constructor() {
    private val records = RecordStore()
    private val events = EventStore()

    fun recordStore(): RecordStore = records

    fun eventStore(): EventStore = events

    companion object {
        private val holder by lazy { DataCenter() }

        @JvmStatic
        fun getInstance(): DataCenter = holder
    }
}
