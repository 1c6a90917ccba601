package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class ResumeTaskQueue(private val owner: LifecycleOwner) {

    private val pending = LinkedList<Runnable>()
    private val draining = AtomicBoolean(false)

    /** Observer that drains the queue on resume. */
    private val resumeObserver = WeakLifecycleObserver()

    init {
        attach(owner)
    }

    // ----- Query -----

    fun isResumed() = owner.lifecycle.currentState >= Lifecycle.State.RESUMED

    // ----- Enqueue / drain -----

    /**
     * Enqueues [task]. If the owner is already resumed it will run immediately
     * (after any previously pending tasks). Otherwise it runs on the next resume.
     */
    fun post(task: Runnable) {
        synchronized(pending) { pending.add(task) }
        if (isResumed()) drain()
    }

    /** Drains the queue now, regardless of resume state. */
    private fun runPending() {
        synchronized(pending) { if (pending.isEmpty()) return }
        var task: Runnable?
        while (true) {
            try {
                synchronized(pending) { task = pending.poll() }
            } catch (e: Exception) {
                return
            }
            task?.run() ?: break
        }
    }

    private fun drain() {
        if (draining.compareAndSet(false, true)) {
            runPending()
            draining.compareAndSet(true, false)
        }
    }

    // ----- Lifecycle wiring -----

    private fun attach(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        bindCallbacks(lifecycle, resumeObserver)
        resumeObserver.setLifecycle(lifecycle)
    }

    /**
     * A [LifecycleCallbacks] that holds a [WeakReference] to the [Lifecycle] it is
     * registered on. Triggers [drain] on every [onResume] call.
     */
    private inner class WeakLifecycleObserver : LifecycleCallbacks {
        private var lifecycleRef: WeakReference<Lifecycle>? = null

        fun setLifecycle(lifecycle: Lifecycle?) {
            if (lifecycle != null) {
                lifecycleRef = WeakReference(lifecycle)
            } else {
                lifecycleRef?.clear()
                lifecycleRef = null
            }
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            drain()
        }
    }
}
