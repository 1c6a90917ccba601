package app.permissions

/** One requested runtime permission as the system answered it. */
data class PermissionResult(
    val name: String,
    val granted: Boolean,
    /** Denied, but the system would ask again. */
    val shouldShowRationale: Boolean,
)
