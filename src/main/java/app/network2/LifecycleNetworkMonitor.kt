/*
 * Watches Wi-Fi for as long as a LifecycleOwner lives. The constructor adds this object as the
 * owner's observer. onCreate then registers a broadcast receiver for four decoded actions plus a
 * Wi-Fi NetworkCallback, and onDestroy removes both. The network callback logs every change, keeps
 * the latest network in currentNetwork, and forwards only availability and loss to the Listener on
 * the main thread. The receiver logs Wi-Fi state and signal extras, and for one action it reports
 * the connection kind through the error callback. Set the listener and the error callback before
 * events arrive; events that find them null are dropped.
 */
package app.network2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.fragment.support.getApplication
import app.sdk.core.common.base.logbackend.LogHelper
import app.security.strings.StringDecoder
import com.kit.strings.StringCipher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// 监测⽹络变化
class LifecycleNetworkMonitor(owner: LifecycleOwner) : DefaultLifecycleObserver {
    /**
     * This Job is cancelled in onDestroy, which also drops any listener calls that were launched
     * but have not yet run.
     */
    private val job = Job()
    /**
     * The scope has no dispatcher of its own, so each launch below names Dispatchers.Main
     * explicitly.
     */
    private val scope = CoroutineScope(job)
    /**
     * Resolved on first use in onCreate, from the application context rather than the owner's.
     */
    private val connectivityManagerLazy = lazy {
        getApplication().getSystemService(ConnectivityManager::class.java) as ConnectivityManager
    }
    private val connectivityManager: ConnectivityManager
        get() = connectivityManagerLazy.value
    /**
     * Only networks with the Wi-Fi transport match, so cellular changes never reach
     * networkCallback.
     */
    private val networkRequest: NetworkRequest =
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
    /**
     * ConnectivityManager runs these callbacks on its own thread, not the main one. That is why
     * listener calls are re-posted through scope onto Dispatchers.Main.
     */
    private val networkCallback: NetworkCallback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            LogHelper.logTagged(
                StringDecoder.decode(byteArrayOf(), 233),
                StringDecoder.decode(byteArrayOf(), 222)
            )
            super.onAvailable(network)
            currentNetwork = network
            scope.launch(Dispatchers.Main) {
                // listener is read when the coroutine runs, not when it is launched, so a listener
                // cleared in onDestroy is never called.
                listener?.onAvailable2(network)
            }
        }
        override fun onLosing(network: Network, maxMsToLive: Int) {
            LogHelper.logTagged(
                StringCipher.decrypt(byteArrayOf(), 131),
                StringCipher.decrypt(byteArrayOf(), 120)
            )
            super.onLosing(network, maxMsToLive)
            // Losing clears the stored network, but the listener hears nothing until onLost.
            currentNetwork = null
        }
        override fun onLost(network: Network) {
            LogHelper.logTagged(
                StringDecoder.decode(byteArrayOf(), 16),
                StringDecoder.decode(byteArrayOf(), 4)
            )
            super.onLost(network)
            currentNetwork = null
            scope.launch(Dispatchers.Main) {
                listener?.onLost2(network)
            }
        }
        override fun onUnavailable() {
            LogHelper.logTagged(
                StringCipher.decrypt(byteArrayOf(), 249),
                StringCipher.decrypt(byteArrayOf(), 130)
            )
            super.onUnavailable()
            currentNetwork = null
        }
    }
    private val receiver: StateReceiver = StateReceiver()
    private var listener: Listener? = null
    private var errorCallback: ((String) -> Unit)? = null
    /**
     * Written only by networkCallback, on the connectivity thread.
     */
    private var currentNetwork: Network? = null
    interface Listener {
        /**⽹络已连接*/
        fun onAvailable2(network: Network)
        /**⽹络失去连接*/
        fun onLost2(network: Network)
    }
    init {
        // If the owner is already past CREATED, addObserver replays onCreate at once, so a late
        // construction still registers everything.
        owner.lifecycle.addObserver(this)
    }

    fun setErrorCallback(callback: (String) -> Unit) {
        errorCallback = callback
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val filter = IntentFilter()
        filter.addAction(StringCipher.decrypt(byteArrayOf(), 111))
        filter.addAction(StringDecoder.decode(byteArrayOf(), 208))
        filter.addAction(StringCipher.decrypt(byteArrayOf(), 188))
        filter.addAction(StringDecoder.decode(byteArrayOf(), 20))
        // Registered on the application context, and onDestroy must unregister it on that same
        // context.
        getApplication().registerReceiver(receiver, filter)
        //⾯向NetworkRequest的监听
        /**⾯向api的监听⽹络状态变化*/
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The Job is cancelled before the listener is cleared, so no queued main-thread call runs
        // after destruction.
        job.cancel()
        listener = null
        // Unregistering something that was never registered throws IllegalArgumentException, and
        // this catch swallows it.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            getApplication().unregisterReceiver(receiver)
        } catch (_: Exception) {}
    }

    /**⽹络状态的广播接收器*/
    inner class StateReceiver : BroadcastReceiver() {
        /**
         * Runs on the main thread. Each action is compared in turn, and an intent matches at most
         * one of them.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == StringDecoder.decode(byteArrayOf(), 55)) {
                // A missing extra reads as 0, which equals WifiManager.WIFI_STATE_DISABLING, so
                // the disabling branch logs in that case.
                when (intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), 62), 0)) {
                    WifiManager.WIFI_STATE_DISABLED ->//wifi 关闭
                        LogHelper.logTagged(
                            StringDecoder.decode(byteArrayOf(), 95),
                            StringDecoder.decode(byteArrayOf(), 241)
                        )
                    WifiManager.WIFI_STATE_DISABLING -> {
                        LogHelper.logTagged(
                            StringCipher.decrypt(byteArrayOf(), 6),
                            StringCipher.decrypt(byteArrayOf(), 144)
                        )
                    }
                    WifiManager.WIFI_STATE_ENABLED ->//wifi 开启
                        LogHelper.logTagged(
                            StringDecoder.decode(byteArrayOf(), 171),
                            StringDecoder.decode(byteArrayOf(), 196)
                        )
                    WifiManager.WIFI_STATE_ENABLING -> {
                        LogHelper.logTagged(
                            StringCipher.decrypt(byteArrayOf(), 6),
                            StringDecoder.decode(byteArrayOf(), 76)
                        )
                    }
                    WifiManager.WIFI_STATE_UNKNOWN -> {
                        LogHelper.logTagged(
                            StringCipher.decrypt(byteArrayOf(), 127),
                            StringCipher.decrypt(byteArrayOf(), 1)
                        )
                    }
                }
            }
            if (intent?.action == StringDecoder.decode(byteArrayOf(), 116)) {
                // -200 stands in when the intent has no such extra, and it is logged as-is after
                // the message text.
                val rssi =
                    intent?.getIntExtra(StringCipher.decrypt(byteArrayOf(), 39), -200)
                LogHelper.logTagged(
                    StringCipher.decrypt(byteArrayOf(), 180),
                    StringCipher.decrypt(byteArrayOf(), 48) +
                            rssi
                )
            }
            if (intent?.action == StringCipher.decrypt(byteArrayOf(), 24))
            {
                val rssi =
                    intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), 196), -200)
                LogHelper.logTagged(
                    StringCipher.decrypt(byteArrayOf(), 241),
                    StringCipher.decrypt(byteArrayOf(), 4) + rssi
                )
            }
            if (intent?.action == StringDecoder.decode(byteArrayOf(), 160)) {
                // Android M 之前
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    errorCallback?.invoke(StringCipher.decrypt(byteArrayOf(), 223))
                } else {
                    // Uses the legacy type of the active network. null means there is no active
                    // network, and any other type, such as Ethernet, falls to the last branch.
                    when (connectivityManager.activeNetworkInfo?.type) {
                        ConnectivityManager.TYPE_WIFI -> errorCallback?.invoke(StringDecoder.decode(byteArrayOf(), 155))
                        ConnectivityManager.TYPE_MOBILE -> errorCallback?.invoke(StringDecoder.decode(byteArrayOf(), 88))
                        null -> errorCallback?.invoke(StringCipher.decrypt(byteArrayOf(), 155))
                        else -> errorCallback?.invoke(StringDecoder.decode(byteArrayOf(), 72))
                    }
                }
            }
        }
    }

    companion object {
        // 类加载时执行一次解码调用
        init {
            // Runs once, when the class is first initialized; the returned value is discarded.
            StringCipher.decrypt(byteArrayOf(), 148)
        }
    }
}
