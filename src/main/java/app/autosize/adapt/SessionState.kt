/*
 * Keeps one lazily created session object per process, holding a running flag, two observable
 * LiveData flags and the session listener. startSession returns early while activeState is true;
 * otherwise it stores the listener, starts usage tracking and screen adaptation, then marks
 * activeState true.
 */
package app.autosize.adapt

import androidx.lifecycle.MutableLiveData
import app.binding.callback.AppInfoProvider
import app.common.util.StringStore
import app.autosize.adapt.usage.EmptyAppInfoProvider
import app.usage.timing.UsageTracker
import app.log.PrefixLogger
import app.autosize.adapt.util.log.track
import app.security.strings.codec.impl.StringDecoder
import com.guard.strings.StringCipher

/**
 * Process-wide session state: whether a session is running, two observable flags
 * and the listener that receives session callbacks.
 */
class SessionState private constructor() {
    private var active = false

    var isActive: Boolean
        get() = active
        set(value) {
            active = value
            // Writing isActive also switches the shared PrefixLogger on or off, so logging follows
            // this flag rather than activeState.
            PrefixLogger.getInstance().enabled = value
        }

    val activeState = MutableLiveData(false)
    val pendingState = MutableLiveData(false)
    var listener: AppInfoProvider = EmptyAppInfoProvider()

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 39)
        // Kotlin's default lazy is synchronized, so concurrent first reads of instance still
        // create one object.
        private val lazyInstance = lazy { SessionState() }

        @JvmStatic
        val instance: SessionState
            get() = lazyInstance.value
    }

    val isSessionOn: Boolean
        get() = activeState.value ?: false

    fun startSession(listener: AppInfoProvider) {
        if (isSessionOn) return

        StringStore.track(
            StringCipher.decode(byteArrayOf(), 37),
            StringDecoder.decode(byteArrayOf(), 249)
        )
        this.listener = listener
        UsageTracker.instance.start()
        ScreenAdaptInitializer.start()
        // LiveData.setValue must run on the main thread; setting the flag after both starts means
        // the guard above only blocks once startup has run.
        activeState.value = true
        StringStore.track(
            StringCipher.decode(byteArrayOf(), 154),
            StringCipher.decode(byteArrayOf(), 91)
        )
    }
}
