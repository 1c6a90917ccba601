package app.binding.model

/** States and events of an ad slot or paged load, from creation to release. */
enum class AdEvent {
    IDLE, CREATED, QUEUED, LOADING, LOADED, CACHED, CACHE_HIT, READY,
    START, STARTED, SHOW, CLICK, PAUSED, RESUMED, STOP, STOPPED, SKIPPED,
    COMPLETED, FINISHED, CLOSE, CLOSED, CANCELED, FILTERED, BUSY, TIMEOUT,
    FAILED, ERROR, DESTROYED
}
