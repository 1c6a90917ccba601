/*
 * Only member: onSdkInitialized, called with no arguments, returning Unit.
 */
package app.sdk.cache.service.secondary

/** A service SdkManager looks up by name and tells when its initialization is done. */
interface SecondaryService {
    fun onSdkInitialized()
}
