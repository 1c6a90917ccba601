package app.prefs.impl

// What a preference/report backend offers; PrefsStore forwards to one made on first use.
interface PrefsBackend {
    fun putStringMap(key: String, map: Map<String, String>)
    fun logCount(count: Int)
    fun logIndex(index: Int)
    fun logOffset(offset: Int)
    fun send(message: String)
}
