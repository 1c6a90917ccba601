/*
 * Shows a result page built from the hosting activity's intent extras and a snapshot of the
 * device's battery level, memory ratio and network connectivity. setupViews reads the lazy intent
 * values, collects battery and memory data, writes them into the bound text views and wires two
 * clicks that each end the activity.
 */
package app.clean.ui.result

import androidx.fragment.app.viewModels
import app.battery.status.BatteryInfoProvider
import app.battery.model.DeviceStatus
import app.battery.status.MemoryInspector
import app.databinding.layouts.viewmodel.EmptyViewModel
import app.databinding8.launcher.DialogLauncher
import app.network.connectivity.ConnectivityHelper
import app.speed.viewmodel.SpeedViewModel
import app.ui.base3.BaseBindingFragment
import app.ui.binding2.PageLayoutBinding
import app.util.strings.StringDecoder
import com.dkj.wfmrmfl.R
import com.k.y.util

class ProgressFragment : BaseBindingFragment<PageLayoutBinding, EmptyViewModel>(
    R.layout.page_layout
) {

    /**
     * Read on first access from the hosting activity's intent. A missing extra becomes an empty
     * string, and access before the fragment is attached throws from requireActivity.
     */
    private val titleArg: String by lazy {
        requireActivity().intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 53)).orEmpty()
    }

    private val urlArg: String by lazy {
        requireActivity().intent.getStringExtra(util.decode(byteArrayOf(), 72)).orEmpty()
    }

    private val pathArg: String by lazy {
        requireActivity().intent.getStringExtra(util.decode(byteArrayOf(), 239)).orEmpty()
    }
    private val viewModel2 by viewModels<SpeedViewModel>()

    override fun createViewModel(): EmptyViewModel = EmptyViewModel()

    companion object {
        // Extra keys are decoded once, when the companion is initialised. JvmField exposes them to
        // Java callers as static fields.
        @JvmField
        val KEY_TITLE = StringDecoder.decode(byteArrayOf(), 83)
        @JvmField
        val KEY_URL = util.decode(byteArrayOf(), 126)
        @JvmField
        val KEY_PATH = StringDecoder.decode(byteArrayOf(), 130)
        @JvmField
        val KEY_SHARE = StringDecoder.decode(byteArrayOf(), 140)

    }

    override fun setupViews() {
        val pathV = pathArg
        val info = BatteryInfoProvider.collectBatteryState(requireContext())
        val device = DeviceStatus()
        // Fills the newly created DeviceStatus in place, so memoryRatio below is read from it.
        MemoryInspector.collectMemoryInfo(requireContext(), device)
        val level = info.batteryLevelValue
        binding.also {
            it.actionButton.setOnClickListener {
                DialogLauncher.show(
                    requireContext(),
                    util.decode(byteArrayOf(), 97),
                    StringDecoder.decode(byteArrayOf(), 245)
                )
                // The activity is finished right after the dialog is requested, without waiting
                // for any result from it.
                requireActivity().finish()
            }

            val ramU = device.memoryRatio
            it.linkText.text = ramU + "%"

            // A battery level of 80 is shown as "80%".
            it.timeText.text = "$level%"
            it.footnoteText.text = pathV
            it.valueText.text = pathV
            it.headerText.text = titleArg
            it.noteText.text = urlArg

            // Connectivity is checked here and again for tagText, so the two labels come from two
            // separate checks.
            it.authorText.text =
                if (ConnectivityHelper.isConnected(requireContext())) StringDecoder.decode(
                    byteArrayOf(),
                    114
                ) else StringDecoder.decode(byteArrayOf(), 111)
            it.tagText.text =
                if (ConnectivityHelper.isConnected(requireContext())) util.decode(
                    byteArrayOf(),
                    3
                ) else StringDecoder.decode(
                    byteArrayOf(),
                    156
                )
            // Tapping the cover opens the launcher activity and then closes this one.
            it.coverImage.setOnClickListener {
                DialogLauncher.startLauncherActivity(requireContext())
                requireActivity().finish()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
