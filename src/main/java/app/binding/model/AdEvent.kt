/*
 * Lists each state and event of an ad load, and type maps the ones a waiting caller is told about
 * onto PermissionResult; inner steps such as QUEUED or CACHE_HIT give null.
 */
package app.binding.model

import app.net.model.request.PermissionResult

/** States and events of an ad slot or paged load, from creation to release. */
enum class AdEvent {
    IDLE, CREATED, QUEUED, LOADING, LOADED, CACHED, CACHE_HIT, READY,
    START, STARTED, SHOW, CLICK, PAUSED, RESUMED, STOP, STOPPED, SKIPPED,
    COMPLETED, FINISHED, CLOSE, CLOSED, CANCELED, FILTERED, BUSY, TIMEOUT,
    FAILED, ERROR, DESTROYED;

    /** The outcome a caller waiting on a load is told of; null for inner steps. */
    val type: PermissionResult?
        get() = when (this) {
            LOADED -> PermissionResult.LOADED
            SHOW -> PermissionResult.SHOWN
            CLICK -> PermissionResult.CLICKED
            SKIPPED -> PermissionResult.SKIPPED
            CLOSE, CLOSED -> PermissionResult.CLOSED
            CANCELED -> PermissionResult.CANCELLED
            // TIMEOUT, FILTERED and BUSY all report as FAILED, so a caller cannot tell them apart.
            FAILED, TIMEOUT, FILTERED, BUSY -> PermissionResult.FAILED
            ERROR -> PermissionResult.ERROR
            DESTROYED -> PermissionResult.DESTROYED
            else -> null
        }
}
