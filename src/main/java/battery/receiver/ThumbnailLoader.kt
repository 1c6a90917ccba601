/*
 * Reads battery state from the application context in two ways. getSpeed polls the last
 * battery-changed broadcast once and turns it into a percent; it needs from to have run first, or
 * it returns 0. ResourceHelper.fetch instead registers a receiver that sends every broadcast
 * through BatteryInfoProvider to the callback until the given lifecycle is destroyed.
 */
package battery.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.battery.BatteryInfoProvider
import app.net.request.RequestConfig

/**
 * Battery state for the battery screens: [ResourceHelper.fetch] hands every battery-changed
 * broadcast, read by [BatteryInfoProvider], to the caller while its lifecycle lives;
 * [getSpeed] gives the battery level in percent (the base of the per-item durations).
 */
class ThumbnailLoader private constructor() {

    private var context: Context? = null

    fun from(context: Context): ThumbnailLoader {
        // Keeps the application context rather than the caller's, so the shared instance holds no
        // screen.
        this.context = context.applicationContext
        return this
    }

    fun getSpeed(): Int {
        val ctx = context ?: return 0
        // Passing a null receiver only fetches the sticky last broadcast, without registering
        // anything.
        val intent = ctx.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return 0
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Missing extras read as -1, and a scale of zero or less would break the division, so both
        // cases give 0; for example, level 37 of scale 50 gives 74.
        return if (level < 0 || scale <= 0) 0 else level * 100 / scale
    }

    object ResourceHelper {
        fun fetch(lifecycle: Lifecycle, context: Context, callback: (RequestConfig) -> Unit) {
            val appContext = context.applicationContext
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(c: Context, intent: Intent) {
                    callback(BatteryInfoProvider.collectBatteryInfo(appContext, intent))
                }
            }
            // Each fetch call adds its own receiver. Because the broadcast is sticky, the callback
            // also runs once right after registering.
            appContext.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Unregisters only the receiver this call added, so fetches tied to different
                    // lifecycles end independently.
                    appContext.unregisterReceiver(receiver)
                }
            })
        }
    }

    companion object {
        @JvmStatic
        val instance: ThumbnailLoader by lazy { ThumbnailLoader() }
    }
}
