/*
 * Shows an ad overlay above the activity's content and reports its outcome to the caller as
 * integer codes through the navigator's Observable. After showIn attaches the fragment,
 * onActivityCreated logs the page, starts a 5-second timeout and observes the shared environment
 * state. The first state cancels the timeout; success loads a banner into adContainer, and any
 * other state emits -3 and dismisses. Ad callbacks then emit -2 on failure, -1 on click (overlay
 * stays) or -3 on close, and each outcome except a click removes the fragment.
 */
package app.ad.overlay

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.cache.marker.AnalyticsTracker
import app.core.lib.android.log.output.logDefault
import app.core.lib.android.log.output.logVerboseMessage
import app.ui.cache.IntegerDialogObservable
import app.base.ui.BaseBindingFragment
import app.core.lib.android.ui.timer.TaskTimer
import app.core.lib.android.ui.view.removeFromParent
import app.feature.ad.databinding.AdOverlayBinding
import app.ads.loader.AdLoader
import app.ads.loader.AppLifecycleHub
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import app.binding.callback.Resource
import app.text.codec.strings.StringDecoder
import com.text.decoder.ByteDecoder
import io.reactivex.rxjava3.core.Observable
import viewkit.compat.background.ViewStateUtils

class AdOverlayFragment : BaseBindingFragment<AdOverlayBinding>() {

    /**
     * Created on first access, so showIn and every emit share one navigator tied to this fragment.
     */
    private val navigatorLazy = lazy { IntegerDialogObservable(this) }
    private val navigator get() = navigatorLazy.value
    /**
     * Kept so onEnvState can cancel the pending timeout; it is not cleared after cancelling.
     */
    private var timer: TaskTimer.Handle? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AdOverlayBinding {
        return AdOverlayBinding.inflate(inflater, container, false)
    }

    fun showIn(fm: FragmentManager): Observable<Int> {
        // The returned Observable delivers the codes that later navigator.emit calls produce.
        return navigator.replaceFragment(fm, android.R.id.content, ByteDecoder.decode(byteArrayOf(), 180), this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsTracker.trackPage(StringDecoder.decode(byteArrayOf(), 163))
        // Falls back to the close result if no environment state arrives in time
        timer = TaskTimer(fragmentScope).schedule(5000L) { onTimeout() }
        observeState()
    }

    private fun observeState() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        AppLifecycleHub.environment.state.observe(viewLifecycleOwner) { onEnvState(it) }
    }

    private fun onEnvState(state: Resource<*>) {
        // Cancelling before the branch means any state, even a failed one, stops the timeout path.
        timer?.cancel()
        when {
            state.isSuccess -> showBanner()
            else -> {
                navigator.emit(-3)
                dismissSelf()
            }
        }
    }

    private fun showBanner() {
        AdLoader.getInstance()
            .createViewGroupAd(
                ByteDecoder.decode(byteArrayOf(), 181),
                binding.adContainer,
                viewLifecycleOwner
            ) { state -> handleState(state) }
    }

    private fun handleState(st: Tagged<LoadRequest>) {
        logVerboseMessage(ByteDecoder.decode(byteArrayOf(), 30) + st.permission)
        when (st.permission) {
            PermissionResult.FAILED -> {
                logDefault(StringDecoder.decode(byteArrayOf(), 131).toString())
                navigator.emit(-2)
                dismissSelf()
            }
            // Only emits, so a later CLOSED state can still emit -3 and dismiss.
            PermissionResult.CLICKED -> navigator.emit(-1)
            PermissionResult.CLOSED -> {
                navigator.emit(-3)
                dismissSelf()
            }
            PermissionResult.LOADED -> {
                // On LOADED, the container turns white and the placeholder image leaves the
                // layout.
                ViewStateUtils.setBackground(binding.adContainer, ColorDrawable(Color.WHITE))
                binding.placeholderImage.removeFromParent()
            }
            else -> {
                /* no-op */
            }
        }
    }

    private fun onTimeout() {
        logVerboseMessage(ByteDecoder.decode(byteArrayOf(), 23).toString())
        navigator.emit(-3)
        dismissSelf()
    }

    private fun dismissSelf() {
        // If the fragment is detached, parentFragmentManager throws; safeActivityFm turns that
        // into null, so dismissal is quietly skipped.
        val fm = safeActivityFm() ?: return
        // Allowing state loss lets the removal go through after the activity has saved its state.
        fm.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    private fun safeActivityFm() = try {
        parentFragmentManager
    } catch (e: Exception) {
        null
    }

    companion object {
        @JvmStatic
        fun newInstance(): AdOverlayFragment {
            return AdOverlayFragment().apply {
                // An empty Bundle keeps arguments non-null.
                arguments = Bundle()
            }
        }
    }
}
