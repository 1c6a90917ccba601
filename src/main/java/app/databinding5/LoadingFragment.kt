/*
 * Runs a timed loading screen and then a three-tab detail view. setupViews plays a PAG animation
 * once and counts a percentage up to 100 over about 5.5 s. The count updates a warning text at
 * fixed thresholds; at 100 it hides the progress content, shows the footer row, switches tints to
 * black and shows the first item. The tab buttons then switch between the first item, the second
 * item and a progress panel. That panel reads repository and SpeedViewModel values each time the
 * Wi-Fi list LiveData emits. The item list, repository and SpeedViewModel are lazy, so none of
 * them is created before it is first used.
 */
package app.databinding5

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.battery.status.SimInfoCollector
import app.databinding.layout2.ShapeLayoutBinding
import app.databinding8.launcher.DialogLauncher
import app.network.connectivity.AppIdItem
import app.network.connectivity.ConnectivityHelper
import app.speed.viewmodel.SpeedViewModel
import app.ui.base3.BaseBindingFragment
import app.wifi.info.WifiInfoViewModel
import com.dkj.wfmrmfl.R
import com.k.y.lerq
import common.view.ext.setBackgroundTint
import common.view.ext.setTextTint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO
import org.libpag.PAGFile
import kotlin.math.roundToInt

class LoadingFragment : BaseBindingFragment<ShapeLayoutBinding, WifiInfoViewModel>(R.layout.q4h) {

    /**
     * Scoped to this fragment's own viewModelStore with the default factory, so it lives with the
     * fragment rather than the activity.
     */
    private val viewModelLazy4 = createViewModelLazy(
        SpeedViewModel::class,
        { viewModelStore },
        factoryProducer = null
    )

    /**
     * Deferred because requireContext throws before the fragment is attached; the list is fetched
     * on first access and then reused.
     */
    private val itemsLazy = lazy { SimInfoCollector.getSimInfos(requireContext()) }

    private val repositoryLazy = lazy { AppIdItem.create() }

    /**
     * Shows the first item: selects the primary tab, hides innerLayout and shows rootLayout. Every
     * field falls back to a fixed string when items has no element 0, for example when the list is
     * empty.
     */
    private fun bindPrimaryItem() {
        binding.apply {
            primaryButton.isSelected = true
            innerLayout.visibility = View.GONE
            rootLayout.visibility = View.VISIBLE
            binding.titleSmallText.text = lerq.oOOOoOOO(byteArrayOf(), 9)
            binding.successText.text = items.getOrNull(0)?.getTitle() ?: oOOOoOOO.oOOOoOOO(byteArrayOf(), 137)
            binding.subtitleSmallText.text = items.getOrNull(0)?.getDate() ?: lerq.oOOOoOOO(byteArrayOf(), 3)
            // A trailing space follows the author text.
            binding.linkText.text = "${
                items.getOrNull(0)?.getAuthor() ?: lerq.oOOOoOOO(
                    byteArrayOf(),
                    45
                )
            } "
            // captionAltText repeats the title already shown in successText.
            binding.captionAltText.text = items.getOrNull(0)?.getTitle() ?: oOOOoOOO.oOOOoOOO(byteArrayOf(), 137)
            binding.bodyText.text = items.getOrNull(0)?.getSubtitle() ?: lerq.oOOOoOOO(byteArrayOf(), 204)
            binding.bodyAltText.text = items.getOrNull(0)?.getSummary() ?: lerq.oOOOoOOO(byteArrayOf(), 162)
        }
    }

    /**
     * Mirrors bindPrimaryItem but reads index 1, so a list with one entry shows only fallback
     * strings here.
     */
    private fun bindSecondaryItem() {
        binding.apply {
            secondaryButton.isSelected = true
            innerLayout.visibility = View.GONE
            rootLayout.visibility = View.VISIBLE
            binding.titleSmallText.text = lerq.oOOOoOOO(byteArrayOf(), 42)
            binding.successText.text = items.getOrNull(1)?.getTitle() ?: lerq.oOOOoOOO(byteArrayOf(), 147)
            binding.subtitleSmallText.text = items.getOrNull(1)?.getDate() ?: oOOOoOOO.oOOOoOOO(byteArrayOf(), 29)
            binding.linkText.text = "${
                items.getOrNull(1)?.getAuthor() ?: lerq.oOOOoOOO(
                    byteArrayOf(),
                    38
                )
            } "
            binding.captionAltText.text = items.getOrNull(1)?.getTitle() ?: lerq.oOOOoOOO(byteArrayOf(), 147)
            binding.bodyText.text = items.getOrNull(1)?.getSubtitle() ?: lerq.oOOOoOOO(byteArrayOf(), 160)
            binding.bodyAltText.text = items.getOrNull(1)?.getSummary() ?: oOOOoOOO.oOOOoOOO(byteArrayOf(), 132)
        }
    }

    /**
     * These delegates must stay below their Lazy fields: initializers run top to bottom, and a
     * delegate read before its Lazy is assigned would be null.
     */
    private val viewModel4: SpeedViewModel by viewModelLazy4
    private val repository by repositoryLazy
    private val items by itemsLazy

    /**
     * Shows the progress panel and registers an observer; the emitted list is ignored and serves
     * only as the trigger to refresh the texts from repository and the speed LiveData.
     */
    private fun showProgressState() {
        viewModel.wifiListLiveData.observe(this) { networkList ->
            val percent = repository.percent
            val frequency = repository.config.frequency
            binding.labelAltText.text = repository.label
            binding.hintAltText.text = if (ConnectivityHelper.isConnected(requireContext())){
                lerq.oOOOoOOO(byteArrayOf(),130)
            }else{
                lerq.oOOOoOOO(byteArrayOf(),252)
            }
            // A missing speed value shows as 0; integer division by 1024 twice turns 5,242,880
            // into 5 and anything below 1,048,576 into 0.
            val speedInfo = viewModel4.speedLiveData.value?.body ?: 0L
            binding.placeholderText.text = "$percent%"
            binding.emptyText.text = "${speedInfo / 1024 / 1024}${lerq.oOOOoOOO(byteArrayOf(), 238)}"
            binding.labelSmallText.text = "$frequency${lerq.oOOOoOOO(byteArrayOf(), 209)}"
        }
        binding.apply {
            tertiaryButton.isSelected = true
            innerLayout.visibility = View.VISIBLE
            rootLayout.visibility = View.GONE
        }


    }


    /**
     * Every tab click calls this first, so only the clicked tab remains selected.
     */
    private fun resetSelection() {
        binding.apply {
            primaryButton.isSelected = false
            secondaryButton.isSelected = false
            tertiaryButton.isSelected = false
        }
    }

    override fun setupViews() {
        viewModel.refreshConnectionInfo(ConnectivityHelper.isConnected(requireContext()))
        viewModel4.countdown = 5
        viewModel4.toggle(viewLifecycleOwner) { }
        binding.avatarImage.imageTintList = ColorStateList.valueOf(Color.WHITE)
        binding.infoText.setTextTint(Color.WHITE)
        binding.apply {
            contentLayout.visibility = View.VISIBLE
            animationView.visibility = View.VISIBLE
            val composition = PAGFile.Load(requireContext().assets, oOOOoOOO.oOOOoOOO(byteArrayOf(), 9))
            animationView.composition = composition
            animationView.repeatCount = 1
            animationView.play()

            lifecycleScope.launch {
                // Emits the loading progress in percent every 100 ms until the target is reached.
                flow {
                    // The count is raised by 100 before each emission, so the first value is
                    // 101/5500*100 = 1.84, rounded to 2. The loop runs for current 1, 101, …,
                    // 5401, giving 55 emissions over about 5.5 s. Only the last, 5501 → 100.02, is
                    // capped to 100.
                    var current = 0x1
                    val target = 5500.0
                    while (target >= current) {
                        current += 100
                        val percent = (current.toFloat() / target.toFloat() * 100).coerceAtMost(100f).roundToInt()
                        emit(percent)
                        delay(100)
                    }
                }
                    .flowOn(Dispatchers.IO)
                    .onEach { percent ->
                        when (percent) {
                            in 25..50 -> binding.warningText.text = oOOOoOOO.oOOOoOOO(byteArrayOf(), 223)
                            in 50..99 -> binding.warningText.text = lerq.oOOOoOOO(byteArrayOf(), 103)
                            in 100..Int.MAX_VALUE -> {
                                // Reached once, on the final emission. Values below 25 leave
                                // warningText unchanged, and 50 takes the first branch because
                                // when uses the first range that matches.
                                binding.apply {

                                    contentLayout.visibility = View.GONE
                                    footerRow.visibility = View.VISIBLE
                                    avatarImage.imageTintList = ColorStateList.valueOf(Color.BLACK)
                                    infoText.setTextTint(Color.BLACK)
                                    // Color.parseColor throws IllegalArgumentException if the
                                    // string is not a valid color.
                                    root.setBackgroundTint(Color.parseColor(lerq.oOOOoOOO(byteArrayOf(), 8)))
                                    bindPrimaryItem()
                                }
                            }
                        }
                    }
                    .collect { percent ->
                        withContext(Dispatchers.Main) {
                            // flowOn moves only the producer to IO; onEach and collect run in
                            // lifecycleScope's context, where errorText gets the plain number.
                            binding.errorText.text = percent.toString()
                        }
                    }
            }
        }
        binding.apply {
            primaryButton.setOnClickListener {
                resetSelection()
                bindPrimaryItem()
            }
            secondaryButton.setOnClickListener {
                resetSelection()
                bindSecondaryItem()
            }
            tertiaryButton.setOnClickListener {
                resetSelection()
                showProgressState()
            }
            // Finishes the hosting activity, not just this fragment.
            primaryButtonShape.setOnClickListener {
                requireActivity().finish()
            }
            avatarImage.setOnClickListener {
                val context = requireContext()
                DialogLauncher.startLauncherActivity(context)

            }
        }
    }

    /**
     * Supplies the WifiInfoViewModel used as viewModel; each call builds a new instance.
     */
    override fun createViewModel(): WifiInfoViewModel {
        return WifiInfoViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String = oOOOoOOO.oOOOoOOO(byteArrayOf(), 33)
    }


}
