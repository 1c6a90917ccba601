/*
 * Shows a loading screen that embeds a child fragment, asks for permissions, starts loading
 * through its view model and finishes the host activity when loading ends. Once the screen is
 * first visible, two coroutines run side by side. One logs events and requests permissions. The
 * other runs on the main dispatcher and awaits startLoading; when the fragment is resumed, it
 * calls doStart on success and then closes the activity in either case. Progress from the view
 * model is mirrored into a label and a bar, and back presses are ignored.
 */
package app.databinding2

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.whenResumed
import app.cache.marker.AnalyticsTracker
import app.analytics.event.tracker.impression.ImpressionTracker
import app.core.common.kit.util.coroutine.launchCoroutine
import app.sdk.core.common.base.logbackend.LogHelper
import app.feature.fragment.factory.createFragment
import app.text.codec.internal.decoder.StringDecoder
import app.ui.base2.BaseBindingFragment
import app.ui.loading.screen.binding.LoadingLaunchBinding
import app.loading.viewmodel.LoadingViewModel
import app.permission.prompt.PermissionGate
import app.permission.request.PermissionRequester
import com.core.util.Strings
import kotlinx.coroutines.Dispatchers

class LoadingFragment : BaseBindingFragment<LoadingLaunchBinding, LoadingViewModel>(),
    PermissionGate {

    companion object {
        @JvmField
        val TAG: String = Strings.decode(byteArrayOf(), 87)
    }

    /**
     * Logs an analytics event each time the fragment is destroyed, after the superclass has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.logEvent(
            Strings.decode(byteArrayOf(), 242),
            mapOf(Strings.decode(byteArrayOf(), 125) to
                    StringDecoder.decode(byteArrayOf(), 166))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = requireContext()
        val fragment = ctx.createFragment(StringDecoder.decode(byteArrayOf(), 174))!!
        val transaction = childFragmentManager.beginTransaction()
        // replace removes any child already in the sk8 container before adding the new one, so
        // re-creating the view does not stack children.
        transaction.replace(com.dkj.wfmrmfl.R.id.sk8, fragment).commit()
    }

    override fun onFirstVisible() {
        ImpressionTracker.inframeImpressionStart()

        launchCoroutine(block = {
            LogHelper.logWarnMessage(Strings.decode(byteArrayOf(), 239))
            AnalyticsTracker.logEvent(
                Strings.decode(byteArrayOf(), 99),
                mapOf(Strings.decode(byteArrayOf(), 158) to
                Strings.decode(byteArrayOf(), 147))
            )
            AnalyticsTracker.logEvent(
                Strings.decode(byteArrayOf(), 107),
                mapOf(StringDecoder.decode(byteArrayOf(), 243) to
                        StringDecoder.decode(byteArrayOf(), 168))
            )
            PermissionRequester.request()
        })

        // 开始启动数据加载
        launchCoroutine(block = {
            if (viewModel.startLoading(this@LoadingFragment))
                whenResumed {
                    // doStart runs before closeActivity, while the activity is still alive;
                    // whenResumed holds both calls until the fragment is resumed, so a result that
                    // arrives while the fragment is paused waits.
                    doStart()
                    closeActivity()
                }
            else
                whenResumed { closeActivity() }
        }, context = Dispatchers.Main)

        // With the fragment as owner, updates follow the fragment lifecycle rather than the
        // view's.
        viewModel.progress.observe(this) {
            updateProgress(it)
        }

        // 注册返回键拦截器
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), BackPressCallback())
    }

    /**
     * Supplies the activity that PermissionGate works against; requireActivity throws
     * IllegalStateException when the fragment is detached.
     */
    override fun hostActivity(): FragmentActivity {
        return requireActivity()
    }

    private fun closeActivity() {
        AnalyticsTracker.logEvent(
            StringDecoder.decode(byteArrayOf(), 115),
            mapOf(StringDecoder.decode(byteArrayOf(), 201) to
                    Strings.decode(byteArrayOf(), 103))
        )
        val activity = requireActivity()
        activity.finish()
        // Called after finish so that the exit uses a fade instead of the default transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Both views get the truncated value: for example, 42.9 becomes 42 on the bar and 42 followed
     * by "%" on the label.
     */
    private fun updateProgress(progress: Float) {
        binding.progressText.text = Strings.decode(byteArrayOf(), 100) +
                progress.toInt() + "%"
        binding.progressBar.progress = progress.toInt()
    }

    /**
     * Because it is enabled from construction, this callback consumes every back press, so the
     * default handling that would finish the activity never runs.
     */
    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 拦截返回键，不做任何处理
        }
    }

}
