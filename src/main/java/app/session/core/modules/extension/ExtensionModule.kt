/*
 * Single-method contract: the implementation does its startup work when start is called.
 */
package app.session.core.modules.extension

/** An optional module SdkManager starts once the SDK is ready. */
interface ExtensionModule {
    fun start()
}
