/*
 * Builds a fixed StreamConfig whose readiness flow follows the startup consent LiveData, with a
 * five-second wait and no video.
 */
package app.live.session

import androidx.lifecycle.asFlow
import app.bootstrap.StartupConsent
import app.common.text.codec.strings.StringDecoder

internal object ConfigFactory : () -> StreamConfig {
    override fun invoke(): StreamConfig {
        return StreamConfig(
            status = StringDecoder.decode(byteArrayOf(), 223),
            waitTimeoutMs = 5_000L,
            withVideo = false,
            ready = StartupConsent.instance.consent.asFlow(),
        )
    }
}
