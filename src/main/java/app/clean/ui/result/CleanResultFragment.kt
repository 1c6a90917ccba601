/*
 * Shows the screen that follows a clean. setupViews starts an animation and fills the battery and
 * memory readings right away, then registers a callback through SpeedViewModel.toggle. When that
 * callback runs, a coroutine converts byte counts to megabytes and updates labels and button
 * gradients. It then waits one second, fills a second set of labels, opens a dialog carrying the
 * three sizes and finishes the activity. The done button skips all of this by starting the
 * launcher activity and finishing at once.
 */
package app.clean.ui.result

import android.graphics.Color
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base3.BaseBindingFragment
import app.base.ui.viewmodel.EmptyViewModel
import app.databinding8.launcher.DialogLauncher
import app.network.connectivity.ConnectivityHelper
import app.speed.viewmodel.SpeedViewModel
import app.ui.binding2.DownloadItemBinding
import app.battery.status.BatteryInfoProvider
import app.battery.status.StorageSizeUtils
import app.battery.status.MemoryInspector
import app.battery.model.DeviceStatus
import app.util.text.codec.impl.StringDecoder
import app.widget.shape.config.GradientOrientation
import com.kit.strings.StringCipher
import com.dkj.wfmrmfl.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGFile

/**
 * 结果页：播放动效，展示电量与内存信息，收到回调后延时弹出结果弹窗
 */
class CleanResultFragment : BaseBindingFragment<DownloadItemBinding,EmptyViewModel>(R.layout.fragment_clean_result) {

    /**
     * Scoped to this fragment and created lazily, on first access inside setupViews.
     */
    private val viewModel3 by viewModels<SpeedViewModel>()

    /**
     * The base class takes its typed view model from here; all real state lives in viewModel3.
     */
    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel()
    }

    override fun setupViews() {
        viewModel3.countdown = 5
        // 开启动画
        binding.animationView.apply {
            visibility = View.VISIBLE
            setComposition(PAGFile.Load(requireContext().assets, StringDecoder.decode(byteArrayOf(), 119)))
            setRepeatCount(1)
            play()
        }

        // 电池
        val batteryInfo = BatteryInfoProvider.collectBatteryState(requireContext())
        // The same battery level feeds both the number label and the progress bar, so the two
        // always agree.
        binding.hintText.text = batteryInfo.batteryLevelValue.toString()
        binding.progressIndicator.progress = batteryInfo.batteryLevelValue

        // 内存
        val deviceStatus = DeviceStatus()
        // Both helpers write into the same DeviceStatus, so they must run before memoryRatio is
        // read below.
        MemoryInspector.collectMemoryInfo(requireContext(), deviceStatus)
        StorageSizeUtils.fillStorageInfo(requireContext(), deviceStatus)
        deviceStatus.totalMemory
        deviceStatus.usedMemory
        val percent = deviceStatus.memoryRatio
        binding.percentText.text = percent
        // memoryRatio is shown as text and parsed with toInt, so it has to be a whole-number
        // string.
        binding.loadingIndicator.progress = percent.toInt()
        // 关闭事件监听
        binding.doneImage.setOnClickListener {
            DialogLauncher.startLauncherActivity(requireContext())
            requireActivity().finish()
        }

        // The block runs later, when the view model invokes it. lifecycleScope cancels the
        // coroutine once the fragment is destroyed.
        viewModel3.toggle(this) {
            lifecycleScope.launch {
                // 清理大小
                val cleanSize = viewModel3.maxSpeed / (1024L * 1024L)
                // A missing value or body falls back to 0, and in that case freeSize equals
                // cleanSize.
                val originalSize = (viewModel3.speedLiveData.value?.body?.div(1024L * 1024L)) ?: 0L
                // This goes negative whenever originalSize is larger than cleanSize.
                val freeSize = cleanSize - originalSize
                // 更新UI
                binding.statusText.text = "${StringDecoder.decode(byteArrayOf(), 21)}$cleanSize${StringCipher.decode(byteArrayOf(), 142)}"
                binding.valueText.text = "${StringCipher.decode(byteArrayOf(), 81)}$freeSize${StringDecoder.decode(byteArrayOf(), 209)}"
                // Wi-Fi is checked again after the delay, so the two captions can differ if the
                // connection changes in between.
                if (ConnectivityHelper.isWifiConnected()) {
                    binding.tipText.text = StringDecoder.decode(byteArrayOf(), 225)
                } else {
                    binding.tipText.text = StringCipher.decode(byteArrayOf(), 246)
                }
                // 更新按钮样式
                binding.actionShape.getShapeDrawableBuilder().apply {
                    setGradientColors(Color.parseColor(StringDecoder.decode(byteArrayOf(), 54)), Color.parseColor(StringCipher.decode(byteArrayOf(), 250)))
                    gradientType = GradientOrientation.TOP_TO_BOTTOM
                    build()
                }
                binding.iconImage.setImageResource(R.drawable.ic_result_mark)
                // 延时弹出
                delay(1_000L)
                binding.sizeText.text = "${StringCipher.decode(byteArrayOf(), 84)}$originalSize${StringDecoder.decode(byteArrayOf(), 217)}"
                binding.extraText.text = "${StringDecoder.decode(byteArrayOf(), 67)}$freeSize${StringCipher.decode(byteArrayOf(), 152)}"
                if (ConnectivityHelper.isWifiConnected()) {
                    binding.captionText.text = StringCipher.decode(byteArrayOf(), 87)
                } else {
                    binding.captionText.text = StringCipher.decode(byteArrayOf(), 140)
                }
                binding.closeImage.setImageResource(R.drawable.ic_result_mark)
                // 更新按钮样式
                binding.cancelShape.getShapeDrawableBuilder().apply {
                    setGradientColors(Color.parseColor(StringDecoder.decode(byteArrayOf(), 149)), Color.parseColor(StringDecoder.decode(byteArrayOf(), 155)))
                    gradientType = GradientOrientation.TOP_TO_BOTTOM
                    build()
                }
                // Each parameter value is a size number with a suffix appended as text.
                DialogLauncher.showDialog(requireContext(),
                    StringDecoder.decode(byteArrayOf(), 155),
                    StringDecoder.decode(byteArrayOf(), 77)) {
                    addParam(StringDecoder.decode(byteArrayOf(), 206), cleanSize.toString() + StringDecoder.decode(byteArrayOf(), 142))
                    addParam(StringDecoder.decode(byteArrayOf(), 69), originalSize.toString() + StringCipher.decode(byteArrayOf(), 132))
                    addParam(StringDecoder.decode(byteArrayOf(), 130), freeSize.toString() + StringDecoder.decode(byteArrayOf(), 153))
                }
                // Runs straight after showDialog returns, ending the host activity.
                requireActivity().finish()
            }
        }

    }
    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 139)
    }
}
