/*
 * A singleton with two volatile flags that only ever change from false to true: start sets
 * started, which makes intercept return false, and onStart sets appStarted. The bound device info
 * is kept in a plain field that bind may replace at any time.
 */
package app.ads.gate

import app.session.AnalyticsApi

/**
 * Holds back the ad layer until the SDK start-up has run: SdkManager binds the device info and
 * starts it; the start-up step calls onStart once the user got through the loading screen.
 */
object AdGate {
    val instance: AdGate
        /**
         * JvmName renames the Java getter to gate(), leaving the name getInstance() free for the
         * JvmStatic function.
         */
        @JvmName("gate") get() = this

    @JvmStatic
    fun getInstance(): AdGate = this

    private var deviceInfo: AnalyticsApi? = null

    @Volatile
    var started = false
        /**
         * The setters are private, so only start and onStart change the flags, and nothing resets
         * them.
         */
        private set

    @Volatile
    var appStarted = false
        private set

    @JvmStatic
    fun bind(info: AnalyticsApi) {
        deviceInfo = info
    }

    @JvmStatic
    fun start() {
        started = true
    }

    fun onStart() {
        appStarted = true
    }

    /** The device info SdkManager bound (null before bind). */
    fun getDelegate(): AnalyticsApi? = deviceInfo

    /** Whether the ad layer is still held back (the SDK start-up has not run). */
    fun intercept(): Boolean = !started

    /** The device id the bound device info gives (empty before bind). */
    fun dpId(): String = deviceInfo?.getDeviceId() ?: ""
}
