/*
 * Runs a load-and-start cycle tied to an Android lifecycle and steered by a `state` field of
 * `AdEvent` values. `accept2` resets the flags, binds the host to the session and registers this
 * observer with a lifecycle. If there is no lifecycle, it calls `onResume` directly. `ON_CREATE`
 * calls `loadData` when `isReadyToStart` passes, and `ON_RESUME` calls `tryStart` when `canResume`
 * passes. `dispatchState` sends START to `tryStart` and the end events to `close`. The atomic
 * `closed` and `started` flags stop `performLoad` from running again once it has succeeded, until
 * `reset` clears them.
 */
package app.lifecycle3

import ads.session.AdSessionBase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.binding.model.AdEvent
import app.binding.model.ViewAttacher
import app.common.strings.StringDecoder
import app.log.debug
import app.ui.host2.ActivityHost
import app.ui.host2.Dismissable
import app.log.MessageLogger
import com.core.text.TextDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A null `lifecycleOwner` is allowed, and `getLifecycleOwner` then falls back to the session's
 * owner.
 */
abstract class StatefulLifecycleObserver(private val lifecycleOwner: LifecycleOwner?) : Dismissable,
    LifecycleObserver {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 232)
    }

    var session: ViewAttacher = ViewAttacher()
    /**
     * This is true only after `performLoad` returns true, so a failed attempt can be retried.
     */
    val started: AtomicBoolean = AtomicBoolean(false)

    abstract fun loadData()
    abstract val configProvider: AdSessionBase
    abstract fun performLoad(): Boolean
    var state: AdEvent = AdEvent.IDLE

    fun isReadyToStart(): Boolean {
        // 状态是否允许重新加载
        val isStateValid = when (state) {
            AdEvent.IDLE,
            AdEvent.START,
            AdEvent.CLOSED,
            AdEvent.COMPLETED,
            AdEvent.FAILED,
            AdEvent.ERROR -> true
            else -> false
        }

        // Readiness needs the media provider to be absent, while `canResume` needs it present, so
        // loading and starting happen in different provider states.
        val providerMissing = configProvider.getMediaProvider() == null

        MessageLogger.debug(
            TextDecoder.decode(byteArrayOf(), 223),
            TextDecoder.decode(byteArrayOf(), 166) + state + StringDecoder.decode(byteArrayOf(), 19) + providerMissing
        )
        // For example, FAILED with no provider gives true, and START with a provider gives false.
        return isStateValid && providerMissing
    }

    /**
     * `tryStart` stops while this is set. `close` sets it, `reset` clears it, and `onDestroy` sets
     * it through compareAndSet.
     */
    private var closed: AtomicBoolean = AtomicBoolean(false)

    override fun accept2(host: ActivityHost): Boolean {
        // Reset comes first so that flags left from an earlier host cannot block the new start.
        reset()
        host.postEvent(this.toString())
        session.setActivity(host)
        getLifecycleOwner()?.lifecycle?.apply {
            // Removing before adding stops a second registration when `accept2` runs again with
            // the same owner.
            removeObserver(this@StatefulLifecycleObserver)
            addObserver(this@StatefulLifecycleObserver)
        } ?: run {
            // No lifecycle means no events, so the resume path runs once here and `onCreate`, with
            // its `loadData`, is skipped.
            onResume() // 直接启动自身的onResume
        }
        return true
    }

    override fun close() {
        MessageLogger.debug(TextDecoder.decode(byteArrayOf(), 72), StringDecoder.decode(byteArrayOf(), 172))
        closed.set(true)
        getLifecycleOwner()?.lifecycle?.removeObserver(this)
        session.detach()
    }

    open fun reset() {
        closed.set(false)
        session.detach()
        started.set(false)
    }

    fun getLifecycleOwner(): LifecycleOwner? {
        return lifecycleOwner ?: session.getLifecycleOwner()
    }
    open fun dispatchState(adState: AdEvent, error: String = "") {
        state = adState
        when (adState) {
            AdEvent.START -> {
                tryStart()
            }

            AdEvent.CLOSED,
            AdEvent.COMPLETED,
            AdEvent.FAILED,
            AdEvent.ERROR -> {
                // `close` sets `closed`, so later START events do nothing until `reset`.
                close()
            }

            else -> {
            }
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        MessageLogger.debug(
            StringDecoder.decode(byteArrayOf(), 7),
            StringDecoder.decode(byteArrayOf(), 15) + isReadyToStart()
        )
        if (isReadyToStart()) loadData()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val canResume = canResume()
        MessageLogger.debug(
            TextDecoder.decode(byteArrayOf(), 70),
            StringDecoder.decode(byteArrayOf(), 224) + canResume
        )
        if (canResume) {
            tryStart()
        }
    }
    open fun tryStart(){
        MessageLogger.debug(TextDecoder.decode(byteArrayOf(), 85), StringDecoder.decode(byteArrayOf(), 200))
        if (closed.get()) {
            MessageLogger.debug(StringDecoder.decode(byteArrayOf(), 28), StringDecoder.decode(byteArrayOf(), 242))
            return
        }
        if (started.get()) { // 已经启动了
            MessageLogger.debug(TextDecoder.decode(byteArrayOf(), 151), StringDecoder.decode(byteArrayOf(), 237))
            return
        }
        val currentState = getLifecycleOwner()?.lifecycle?.currentState
        // 没有生命周期时直接加载，否则只在 RESUMED 时加载
        if (currentState != null && currentState != Lifecycle.State.RESUMED) {
            MessageLogger.debug(
                TextDecoder.decode(byteArrayOf(), 224),
                TextDecoder.decode(byteArrayOf(), 73) + currentState + "]"
            )
            return
        }
        try {
            // 尝试启动加载
            val loadStarted = performLoad()
            // A false result leaves `started` cleared, so the next resume or START tries again.
            started.set(loadStarted)
            MessageLogger.debug(
                TextDecoder.decode(byteArrayOf(), 211),
                TextDecoder.decode(byteArrayOf(), 25) + loadStarted + "]"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // ERROR goes to `close`, which marks this observer closed after a throwing load.
            dispatchState(AdEvent.ERROR, e.message ?: "")
            MessageLogger.debug(
                StringDecoder.decode(byteArrayOf(), 209),
                TextDecoder.decode(byteArrayOf(), 224) + e.message
            )
        }
    }
    /**
     * 判断当前是否可以恢复
     * @return true 表示可以恢复，false 表示不能恢复
     */
    fun canResume(): Boolean {
        // 检查条件1：状态是否已达到 READY
        val shouldPlay = state >= AdEvent.READY

        // 检查条件2：媒体视图提供者是否存在
        val hasProvider = configProvider.getMediaProvider() != null

        // The enum comparison above uses declaration order, so any event declared at or after
        // READY counts as playable.
        MessageLogger.debug(
            StringDecoder.decode(byteArrayOf(), 184),
            StringDecoder.decode(byteArrayOf(), 193) + state + StringDecoder.decode(byteArrayOf(), 83) + hasProvider
        )
        // 两个条件都满足时才能恢复
        return shouldPlay && hasProvider
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        MessageLogger.debug(
            StringDecoder.decode(byteArrayOf(), 222),
            StringDecoder.decode(byteArrayOf(), 150) + state
        )
        // DESTROYED is dispatched only if this observer was not already closed. It takes the empty
        // branch of `dispatchState`, so `close` is not called again.
        if (closed.compareAndSet(false, true)) {
            dispatchState(AdEvent.DESTROYED)
        }
    }

}
