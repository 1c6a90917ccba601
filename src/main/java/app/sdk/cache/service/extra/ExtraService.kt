/*
 * Implementers get one no-argument call, onSdkInitialized, and return nothing.
 */
package app.sdk.cache.service.extra

/** A service SdkManager looks up by name and tells when its initialization is done. */
interface ExtraService {
    fun onSdkInitialized()
}
