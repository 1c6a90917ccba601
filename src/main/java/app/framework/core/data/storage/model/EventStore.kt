package app.framework.core.data.storage.model

/** The events SdkManager's data center keeps, by name, with how often each was recorded. */
class EventStore {
    private val counts = LinkedHashMap<String, Int>()

    @Synchronized
    fun record(name: String) {
        counts[name] = (counts[name] ?: 0) + 1
    }

    @Synchronized
    fun count(name: String): Int = counts[name] ?: 0
}
