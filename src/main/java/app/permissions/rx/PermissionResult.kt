/*
 * denied is simply the negation of granted. A result built with only name and granted has the
 * rationale flag false.
 */
package app.permissions.rx

/** One requested runtime permission as the system answered it. */
data class PermissionResult(
    val name: String,
    val granted: Boolean,
    /** The system would show the prompt again (denied, not "don't ask again"). */
    val shouldShowRequestPermissionRationale: Boolean = false,
) {
    val denied: Boolean get() = !granted
}
