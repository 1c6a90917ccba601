/*
 * Single-method contract: launch is the implementation's only entry point for its work.
 */
package app.session.core.modules.service

/** An optional service module SdkManager launches once the SDK is ready. */
interface ServiceModule {
    fun launch()
}
