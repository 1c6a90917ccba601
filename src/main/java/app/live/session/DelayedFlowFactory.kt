/*
 * Builds a StreamConfig whose readiness flow follows the SDK manager's ready LiveData, reading the
 * wait limit from the splash ad controller each time it is invoked.
 */
package app.live.session

import androidx.lifecycle.asFlow
import app.session.state.SdkManager
import app.permission.request.SplashAdController
import com.strings.protect.StringCipher

internal object DelayedFlowFactory : () -> StreamConfig {
    override fun invoke(): StreamConfig {
        val timeoutMillis = SplashAdController.getInstance().timeoutMillis
        return StreamConfig(
            status = StringCipher.decode(byteArrayOf(), 192),
            waitTimeoutMs = timeoutMillis,
            withVideo = false,
            ready = SdkManager.getReadyLiveData().asFlow(),
        )
    }
}
