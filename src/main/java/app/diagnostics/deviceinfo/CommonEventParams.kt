/*
 * Copies RequestSigner's base parameters into a new map, then the device parameters when asked for
 * them. Because the device entries come second, a device entry replaces a base entry with the same
 * key.
 */
package app.diagnostics.deviceinfo

import app.data.api.response.wrapper.RequestSigner

/** The common parameters an analytics event carries: the app's base request parameters, and the device's when [withDevice]. */
object CommonEventParams {
    @JvmStatic
    fun collect(withDevice: Boolean): HashMap<String, String> {
        // A fresh map is built on each call, so callers can add to it without affecting other
        // events.
        val params = HashMap<String, String>()
        RequestSigner.buildBaseParams().forEach { (key, value) -> params[key] = value }
        if (withDevice) RequestSigner.buildDeviceParams().forEach { (key, value) -> params[key] = value }
        return params
    }
}
