/*
 * Drives a settings screen: it forces a user refresh and then shows a toast, opens a report
 * picker, and keeps a LiveData copy of the CacheMarker enabled flag. Call refreshEnabledState to
 * load the flag into enabledState, let the UI edit it, then call saveEnabledState to write it back
 * to CacheMarker and SessionState.
 */
package app.assets.browser

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.feature.config.SdkDelegate
import app.net.api.coroutine.SessionRepository
import app.router.base.BaseViewModel
import app.base.ui.AppContext
import app.router.context.ToastUtils
import app.cache.marker.CacheMarker
import app.autosize.adapt.SessionState
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.StringCipher
import util.codec.StringDecoder

class SettingsViewModel : BaseViewModel() {
    fun prepareDelegate() {
        SdkDelegate.delegate()
    }

    /**
     * Null until refreshEnabledState runs or the UI sets it.
     */
    val enabledState = MutableLiveData<Boolean>()

    /**
     * 强制刷新用户信息后给出提示。
     */
    fun startLoadSettings() {
        viewModelScope.launch {
            val repository: SessionRepository = SessionRepository.getInstance()
            // The toast is shown only after refreshUser returns, inside the same coroutine.
            repository.refreshUser(forceRefresh = true)

            ToastUtils.showToastText(AppContext.application, StringDecoder.decode(byteArrayOf(), 227))
        }
    }

    /**
     * 在当前页面上展示选择器。
     */
    fun showPicker(view: View) {
        // Returns without showing anything if the view's context yields no activity.
        val activity = ToastUtils.findActivity(view.context) ?: return
        ReportFragment.newInstance()
            .showForResult(activity.supportFragmentManager, StringCipher.decode(byteArrayOf(), 204))
            .subscribeBy(onNext = IntConsumer)
    }

    /**
     * 在主线程读取当前状态。
     */
    suspend fun refreshEnabledState() = withContext(Dispatchers.Main) {
        // Runs on the main dispatcher because LiveData.value may only be set on the main thread.
        enabledState.value = CacheMarker.isEnabled()
    }

    /**
     * 保存状态。
     */
    fun saveEnabledState() {
        // A value that was never set counts as false.
        val userInput = enabledState.value ?: false
        // CacheMarker is written only when the stored flag differs from the edited one.
        if (CacheMarker.isEnabled() != userInput) {
            CacheMarker.setEnabled(userInput)
        }
        // SessionState is updated on every call, even when CacheMarker was unchanged.
        SessionState.instance.isActive = userInput
    }

    /**
     * Ignores every result the picker emits.
     */
    object IntConsumer : (Int) -> Unit {
        override fun invoke(p1: Int) {
        }
    }
}
