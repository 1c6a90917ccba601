/*
 * Shows a storage size readout with an animated progress view and a countdown overlay, driven by
 * an activity-scoped DownloadViewModel shared with sibling fragments and a fragment-scoped
 * SpeedViewModel. setupViews wires the animator, sets READY, registers the observers and then
 * subscribes to toggle, whose callback moves the shared state to ACTIVE or IDLE. An ACTIVE state
 * opens StorageInfoFragment with the maximum and latest sizes, and its result puts the state back
 * to IDLE.
 */
package app.ui.storage

import android.animation.ValueAnimator
import android.content.Context
import android.text.format.Formatter
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.crypto.strings.TextDecoder
import com.dkj.wfmrmfl.R
import app.speed.viewmodel.SpeedViewModel
import app.core.feature.storage.clean.viewmodel.DownloadState
import app.countdown.viewmodel.DownloadViewModel
import app.download.listener.ApiResult
import app.download.ui.binding.ProgressBaseBinding
import app.ui.base3.BaseBindingFragment
import app.util2.showToast
import app.protect.strings.codec.impl.StringDecoder

class StorageFragment2 : BaseBindingFragment<ProgressBaseBinding, DownloadViewModel>(R.layout.progress_base) {
    private val viewModelLazy5: Lazy<SpeedViewModel> = viewModels()
    val storageViewModel: SpeedViewModel
        get() = viewModelLazy5.value

    /**
     * Plays forward once and then back once (repeatCount 1 with REVERSE); animateProgress later
     * shortens the duration to 200 ms and replaces the range.
     */
    private val progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        this@apply.duration = 1000
        this@apply.interpolator = AccelerateInterpolator()
        this@apply.repeatMode = ValueAnimator.REVERSE
        this@apply.repeatCount = 1
    }

    override fun createViewModel(): DownloadViewModel =
        ViewModelProvider(requireActivity()).get(DownloadViewModel::class.java)


    override fun setupViews() {
        progressAnimator.addUpdateListener {
            binding.animationView.progress = it.animatedValue as Float
        }
        viewModel.state = DownloadState.READY
        val ctx = binding.root.context
        observeData(ctx)
        // Observers are registered first, so an ACTIVE or IDLE value set from this callback
        // reaches handleState.
        storageViewModel.toggle(viewLifecycleOwner) { canDelete ->
            if (canDelete) {
                viewModel.state = DownloadState.ACTIVE
                viewModel.stateLiveData.setValue(DownloadState.ACTIVE) // 触发处理
            } else {
                viewModel.stateLiveData.setValue(DownloadState.IDLE)
            }
        }
    }

    fun observeData(ctx: Context) {
        storageViewModel.speedLiveData.observe(viewLifecycleOwner) { result ->
            showFileSize(ctx, result)
        }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
        storageViewModel.countdownLiveData.observe(viewLifecycleOwner) { c ->
            showCount(c)
        }
    }

    private fun showCount(c: Int?) {
        // A null count is shown as the text null, because toString on a nullable Int returns that
        // text.
        binding.overlayView.text = c.toString()
    }

    private fun handleState(state: DownloadState?) {
        if (state == DownloadState.ACTIVE) {
            val totalSize = storageViewModel.maxSpeed
            // A missing latest body falls back to 0, so the dialog still opens.
            showConfirmDialog(totalSize, storageViewModel.speedLiveData.value?.body ?: 0L)
        }
    }

    private fun showFileSize(
        ctx: Context,
        result: ApiResult<Long>?,
    ) {
        if (result == null) {
            return
        }
        val value: Long
        // Only code 0 counts as success; a null body is then shown as 0 bytes, and any other code
        // shows a toast instead.
        if (result.code == 0) {
            if (result.body == null) {
                value = 0L
            } else {
                value = result.body
            }
            binding.titleText.text = Formatter.formatFileSize(ctx, value) + StringDecoder.decode(byteArrayOf(), 41)
            // animation start
            animateProgress(value)
        } else {
            showToast(TextDecoder.decode(byteArrayOf(), 59))
        }
    }

    fun animateProgress(value: Long) {
        val progress = storageViewModel.toProgress(value)
        // Starts from the animator's current value, so a new reading moves on from where the bar
        // is, or from 0 before the first run.
        var lastProgress = progressAnimator.animatedValue as? Float ?: 0f
        progressAnimator.apply {
            this.duration = 200
            setFloatValues(lastProgress, progress)
            start()
        }
    }

    fun showConfirmDialog(totalSize: Long, newSize: Long) {
        val fragment = StorageInfoFragment(totalSize, newSize)
        fragment.showForResult(
            childFragmentManager,
            TextDecoder.decode(byteArrayOf(), 101)
        ).subscribe {
            // Any emitted result, whatever its content, puts the shared state back to IDLE.
            viewModel.stateLiveData.value = DownloadState.IDLE
        }
    }
}
