/*
 * Network callback that logs each event and keeps NetworkStateTracker's last network in step.
 * Available stores the network, while losing, lost and unavailable clear it to null.
 * NetworkStateTracker registers it only for requests with a Wi-Fi transport.
 */
package app.network.connectivity

import android.net.ConnectivityManager
import android.net.Network
import com.k.y.util
import app.core.support.text.decoder.StringDecoder
import app.sdk.core.common.base.logbackend.LogHelper

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        LogHelper.logTagged(StringDecoder.decode(byteArrayOf(), 182), util.decode(byteArrayOf(), 5))
        super.onAvailable(network)
        NetworkStateTracker.setLastNetwork(network)
    }

    /**
     * Clears the stored network as soon as it starts going, not only once it is lost, so later
     * lookups stop falling back to it.
     */
    override fun onLosing(network: Network, maxMsToLive: Int) {
        LogHelper.logTagged(StringDecoder.decode(byteArrayOf(), 189), StringDecoder.decode(byteArrayOf(), 33))
        super.onLosing(network, maxMsToLive)
        NetworkStateTracker.setLastNetwork(null)
    }

    override fun onLost(network: Network) {
        LogHelper.logTagged(StringDecoder.decode(byteArrayOf(), 236), StringDecoder.decode(byteArrayOf(), 135))
        super.onLost(network)
        NetworkStateTracker.setLastNetwork(null)
    }

    override fun onUnavailable() {

        LogHelper.logTagged(util.decode(byteArrayOf(), 182), util.decode(byteArrayOf(), 126))
        super.onUnavailable()
        NetworkStateTracker.setLastNetwork(null)
    }
}
