/*
 * Process-wide singleton that maps each key to one LiveData channel. observe creates the channel
 * on first use, so a page can subscribe before anything has been posted.
 */
package app.main.common.core.event.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Keyed event channels a page observes for as long as it lives. */
class EventBus private constructor() {
    private val channels = HashMap<String, MutableLiveData<Any?>>()

    fun observe(owner: LifecycleOwner, key: String, observer: Observer<Any?>) {
        // LiveData.observe must run on the main thread, which also keeps this unsynchronized
        // HashMap on one thread. The observer is removed when the owner is destroyed.
        channels.getOrPut(key) { MutableLiveData() }.observe(owner, observer)
    }

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun get(): EventBus = instance
    }
}
