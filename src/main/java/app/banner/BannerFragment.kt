/*
 * Shows the view model's Wi-Fi list in a horizontal pager and asks for that list again at setup
 * and whenever the network monitor reports a network gained or lost. Each list the view model
 * publishes replaces the adapter's data, and each page change recolors the two indicator dots.
 */
package app.banner

import android.net.Network
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.banner.databinding.BannerBinding
import app.network2.LifecycleNetworkMonitor
import app.ui.base3.BaseBindingFragment
import com.dkj.wfmrmfl.R

/**
 * 橫向分頁展示列表，並以兩個指示點標示目前頁面。
 */
class BannerFragment :
    BaseBindingFragment<BannerBinding, WifiInfoViewModel>(R.layout.fragment_banner) {

    private val adapter by lazy { PairGridAdapter() }
    private val networkMonitor by lazy { LifecycleNetworkMonitor(this) }

    override fun setupViews() {
        val dots = listOf(binding.indicatorFirst, binding.indicatorSecond)
        binding.viewPager.adapter = adapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Taking the position modulo the dot count maps any page to a dot; for example,
                // page 5 with 2 dots highlights dot 1, so extra pages alternate the dots.
                val idx = position % dots.size
                dots.forEachIndexed { i, iv ->
                    iv.setImageResource(if (i == idx) R.drawable.dot_selected else R.drawable.dot_unselected)
                }
            }
        })
        // Tying the observer to viewLifecycleOwner stops adapter updates once the fragment's view
        // is destroyed.
        viewModel.wifiList.observe(viewLifecycleOwner) { list ->
            adapter.setList(list)
        }
        // This is the initial fetch. Later fetches come only from the network listener below.
        viewModel.refreshWifiList()
        networkMonitor.setListener(object : LifecycleNetworkMonitor.Listener {
            override fun onAvailable2(network: Network) {
                viewModel.refreshWifiList()
            }

            override fun onLost2(network: Network) {
                viewModel.refreshWifiList()
            }
        })
    }

    override fun createViewModel(): WifiInfoViewModel {
        return ViewModelProvider(this).get(WifiInfoViewModel::class.java)
    }
}
