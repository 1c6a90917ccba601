/*
 * Tracks the lifecycle of a page load as one AdEvent state plus a latch flag for each kind of
 * event, and inherits a delayed-job timer from TimedJobBase. Events enter through handleState,
 * which moves to the main thread through runOnMainThread. It then calls setState only if that
 * event's latch was not already set. Subclasses can override setState to react to the events that
 * are accepted. The is* properties expose the latches to callers.
 */
package app.binding.types

import android.os.Handler
import android.os.Looper
import app.binding.model.AdEvent
import app.binding.callback.ItemConsumer
import app.common.strings.codec.impl.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class PageLoader : TimedJobBase() {

    companion object {
        @JvmField
        val label2 = StringDecoder.decode(byteArrayOf(), 213)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val createdAtMillis = System.currentTimeMillis()
    /**
     * Starts as IDLE and changes only through setState, which handleState calls after a latch
     * check.
     */
    private var state: AdEvent = AdEvent.IDLE

    /**
     * Each latch goes from false to true inside handleState, and nothing here resets any of them.
     */
    private val loadingFlag = AtomicBoolean(false)
    private val readyFlag = AtomicBoolean(false)
    private val cachedFlag = AtomicBoolean(false)
    private val completedFlag = AtomicBoolean(false)
    private var stoppedFlag = AtomicBoolean(false)
    private var pausedFlag = AtomicBoolean(false)
    private var resumedFlag = AtomicBoolean(false)
    private var errorFlag = AtomicBoolean(false)
    private var finishedFlag = AtomicBoolean(false)

    val isCompleted: Boolean
        get() = completedFlag.get()

    val isError: Boolean
        get() = errorFlag.get()

    val isFinished: Boolean
        get() = finishedFlag.get()

    val isResumed: Boolean
        get() = resumedFlag.get()

    /**
     * The base version only stores the event and ignores context; overrides receive context
     * exactly as it was passed to handleState.
     */
    open fun setState(nextState: AdEvent, context: String = "") {
        this.state = nextState
    }

    val isStopped: Boolean
        get() = stoppedFlag.get()

    fun getState(): AdEvent = state

    val isCached: Boolean
        get() = cachedFlag.get()

    val isReady: Boolean
        get() = readyFlag.get()

    val isPaused: Boolean
        get() = pausedFlag.get()

    /**
     * Measured in wall-clock milliseconds from construction, so a change to the system clock
     * shifts the result.
     */
    fun elapsedMillis(): Long = System.currentTimeMillis() - createdAtMillis

    /**
     * Calls back inline when already on the main looper, otherwise posts to it; the Boolean passed
     * is always true and carries no information.
     */
    fun runOnMainThread(callback: ItemConsumer<Boolean>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.accept(true)
            return
        }
        mainHandler.post { callback.accept(true) }
    }

    // Applies each event only the first time it arrives; RESUMED is applied every time.
    fun handleState(state: AdEvent, context: String = "") {
        runOnMainThread(object : ItemConsumer<Boolean> {
            override fun accept(item: Boolean) {
                // Some kinds share a flag: once CACHED is accepted, a later LOADED or CACHE_HIT is
                // dropped, and STOP after STOPPED is dropped the same way.
                when (state) {
                    AdEvent.LOADING -> {
                        if (loadingFlag.compareAndSet(false, true)) setState(state, context)
                    }

                    AdEvent.READY -> {
                        if (readyFlag.compareAndSet(false, true)) setState(state, context)
                    }

                    AdEvent.CACHED, AdEvent.CACHE_HIT, AdEvent.LOADED -> {
                        if (cachedFlag.compareAndSet(false, true)) setState(state, context)
                    }

                    AdEvent.COMPLETED -> {
                        if (completedFlag.compareAndSet(false, true)) setState(state, context)
                    }

                    AdEvent.STOPPED, AdEvent.STOP -> {
                        if (stoppedFlag.compareAndSet(false, true)) setState(state, context)
                    }

                    AdEvent.PAUSED -> {
                        if (pausedFlag.compareAndSet(false, true)) setState(state, context)
                    }

                    // Example: the sequence PAUSED, RESUMED, PAUSED leaves the state at RESUMED,
                    // because the second PAUSED fails its latch.
                    AdEvent.RESUMED -> {
                        resumedFlag.set(true)
                        setState(state, context)
                    }

                    AdEvent.ERROR -> {
                        if (errorFlag.compareAndSet(false, true)) setState(state, context)
                    }

                    AdEvent.FINISHED -> {
                        if (finishedFlag.compareAndSet(false, true)) setState(state, context)
                    }

                    else -> {
                    }
                }
            }
        })
    }
}
