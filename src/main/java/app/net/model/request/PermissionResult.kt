/*
 * Plain outcome constants with no fields. Their ordinals follow declaration order, so reordering
 * the constants changes those values.
 */
package app.net.model.request

/** Outcome of a permission request or of a shown prompt/ad that waits for the user. */
enum class PermissionResult {
    GRANTED, ALREADY_GRANTED, DENIED, BLOCKED, CANCELLED, CONFIRM, CLICKED,
    DISPLAYED, SHOWN, LOADED, SKIPPED, RETRY, CLOSED, FAILED, FAILURE, ERROR, DESTROYED
}
