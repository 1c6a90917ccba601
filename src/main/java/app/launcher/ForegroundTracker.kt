package app.launcher

import android.app.Activity
import androidx.lifecycle.Observer
import app.autosize.adapt.AppLifecycleTracker
import app.crash2.AppLog2
import app.livedata.single.SingleEventObserver
import app.strings.codec.core.impl.StringDecoder
import com.cipher.text.TextCipher
import java.lang.ref.SoftReference

class ForegroundTracker {

    private var activityRef: SoftReference<Activity>? = null
    private var lastCheckTime: Long = 0L
    private var retryCount: Int = 0

    inner class ForegroundObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean?) {
            if (value == null) return
            AppLog2.logError(
                TextCipher.decode(byteArrayOf(), 174),
                TextCipher.decode(byteArrayOf(), 246) + value
            )
            if (value) {
                onForegroundGained()
            } else {
                handleActivityChange()
            }
        }

        fun onForegroundGained() {}

        fun handleActivityChange() {
            val foreActivity = findForegroundActivity()
            val foregroundRef = foreActivity

            if (foregroundRef == null) {
                AppLog2.logError(
                    TextCipher.decode(byteArrayOf(), 179),
                    StringDecoder.decode(byteArrayOf(), 115)
                )
                return
            }

            // A different activity resets the retry counter
            if (activityRef?.get() != foregroundRef) {
                retryCount = 0
                activityRef = SoftReference(foregroundRef)
            }

            val canProceed = canProceed()
            AppLog2.logError(
                TextCipher.decode(byteArrayOf(), 225),
                TextCipher.decode(byteArrayOf(), 49) + canProceed + StringDecoder.decode(byteArrayOf(), 40) + retryCount
            )

            if (!canProceed) {
                AppLog2.logError(
                    StringDecoder.decode(byteArrayOf(), 167),
                    TextCipher.decode(byteArrayOf(), 149) + canProceed + "]"
                )
                return
            }

            lastCheckTime = System.currentTimeMillis()
            AppLauncher.instance().scheduleDelayedCheck()
        }
    }

    fun getTrackedActivity(): StateController? {
        val act = activityRef?.get()
        return if (act is StateController) act else null
    }

    fun findForegroundActivity(): Activity? {
        return AppLifecycleTracker.getLazyInstance()
            .copyCreatedActivities()
            .firstOrNull { it is StateController }
    }

    fun getTopActivity(): Activity? {
        return AppLifecycleTracker.getLazyInstance().getCurrentActivity()
    }

    fun observeActivityState() {
        AppLifecycleTracker.getLazyInstance()
            .getForegroundLiveData()
            .observeForever(SingleEventObserver(ForegroundObserver()))
    }

    fun incrementRetryCount() {
        retryCount++
    }

    // True only for an enabled tracked activity, more than 300 ms after the last check and below 6 retries
    fun canProceed(): Boolean {
        val activity = activityRef?.get()

        if (activity !is StateController) return false
        if (!activity.isEnabled()) {
            AppLog2.logError(
                TextCipher.decode(byteArrayOf(), 47),
                StringDecoder.decode(byteArrayOf(), 129) + activity.isEnabled()
            )
            return false
        }

        val timeSinceLastCheck = System.currentTimeMillis() - lastCheckTime
        if (timeSinceLastCheck <= 0x12c) {
            AppLog2.logError(
                StringDecoder.decode(byteArrayOf(), 223),
                StringDecoder.decode(byteArrayOf(), 53) + timeSinceLastCheck + StringDecoder.decode(byteArrayOf(), 14)
            )
            return false
        }

        if (retryCount >= 0x6) {
            AppLog2.logError(
                StringDecoder.decode(byteArrayOf(), 135),
                StringDecoder.decode(byteArrayOf(), 109) + retryCount + StringDecoder.decode(byteArrayOf(), 187)
            )
            return false
        }

        return true
    }

    companion object {
        private val instanceLazy = lazy { ForegroundTracker() }

        init {
            StringDecoder.decode(byteArrayOf(), 240)
        }

        fun instance(): ForegroundTracker {
            return instanceLazy.value
        }

        fun current(): ForegroundTracker {
            return instance()
        }
    }
}
