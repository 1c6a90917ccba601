package app.framework.core.data.storage.model.record

/** Named values SdkManager's data center keeps for the running process. */
class RecordStore {
    private val values = LinkedHashMap<String, String>()

    @Synchronized
    fun put(key: String, value: String) {
        values[key] = value
    }

    @Synchronized
    fun get(key: String): String? = values[key]
}
