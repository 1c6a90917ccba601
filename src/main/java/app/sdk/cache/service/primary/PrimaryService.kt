/*
 * Declares a single hook, onSdkInitialized, taking no arguments and returning nothing.
 */
package app.sdk.cache.service.primary

/** A service SdkManager looks up by name and tells when its initialization is done. */
interface PrimaryService {
    fun onSdkInitialized()
}
