/*
 * Fills a screen with Wi-Fi status rows and opens a dialog when its text view is tapped. initViews
 * first asks CacheManager to load content into a host built on binding.frameLayout. It then reads
 * WifiController.connectionInfo to fill three included rows, each with a decoded label plus a
 * value and an icon chosen by ConnectivityHelper.isWifiConnected(). The tap handler launches a
 * dialog and then finishes the host activity, and onDestroy posts message 100010 through
 * MessageDispatcher.
 */
package app.pag.fragment

import android.view.View
import android.view.ViewGroup
import app.dialog.base.intent.DialogIntent
import app.ui.binding4.BindingFragment
import app.databinding8.launcher.DialogLauncher
import app.events.LoggingLoadCallback
import app.cache.loader.CacheManager
import app.ui.host3.createViewGroupHost
import app.net.model.request.LoadRequest
import app.util.MessageDispatcher
import app.network.connectivity.ConnectivityHelper
import app.wifi.control.WifiController
import app.ui.binding3.MultiPagBinding
import app.request.options.ArgumentType
import app.text.codec.strings.decode.StringDecoder
import com.codec.text.Util
import com.dkj.wfmrmfl.R
import widget.view.background.ViewBackgrounds

class WifiStatusFragment : BindingFragment<MultiPagBinding>() {

    override fun inflateBinding(): MultiPagBinding {
     return MultiPagBinding.inflate(getLayoutInflater())
    }

    override fun initViews() {
        // This load is requested before any status row is filled, and its result goes into the
        // host made from binding.frameLayout.
        CacheManager.instance.loadWithCallbacks(this@WifiStatusFragment, Util.decode(byteArrayOf(), 11), createViewGroupHost(binding.frameLayout), null, LoggingLoadCallback())

        // Applies the background to the first child of the activity's content view, if there is one
        (requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.let { ViewBackgrounds.setBackground(it, -1) }

        val binding = binding
        // Each row reads connectionInfo again and is skipped when it is null, so that row keeps
        // its layout's default text and icon; the first block is also skipped when ssid alone is
        // null.
        val ssid = WifiController.connectionInfo?.ssid
        if (ssid != null) {
            binding.secondInclude.textView.text = Util.decode(byteArrayOf(), 194) + ssid
            // The icon shows connectivity only at the time initViews runs; nothing in this class
            // refreshes it later.
            if (ConnectivityHelper.isWifiConnected()) {
                binding.secondInclude.imageView.setImageResource(R.drawable.mav)
            } else {

                binding.secondInclude.imageView.setImageResource(R.drawable.dzk)
            }
        }
        val info = WifiController.connectionInfo
        if (info != null) {
            // This row and the next both show rssi, told apart only by their decoded label
            // prefixes.
            binding.thirdInclude.textView.text = Util.decode(byteArrayOf(), 127) + info.rssi
            if (ConnectivityHelper.isWifiConnected()) {
                binding.thirdInclude.imageView.setImageResource(R.drawable.mav)
            } else {
                binding.thirdInclude.imageView.setImageResource(R.drawable.dzk)
            }
        }
        val info2 = WifiController.connectionInfo
        if (info2 != null) {
            binding.firstInclude.textView.text = StringDecoder.decode(byteArrayOf(), 173) + info2.rssi
            if (ConnectivityHelper.isWifiConnected()) {
                binding.firstInclude.imageView.setImageResource(R.drawable.mav)
            } else {
                binding.firstInclude.imageView.setImageResource(R.drawable.dzk)
            }
        }

        // The fragment is passed in explicitly because the companion helper has no instance of its
        // own.
        binding.textView.setOnClickListener { view -> openAndFinish(this, view) }
    }

    override fun initObservers() {

    }

    companion object {
        @JvmField
        val encodedText = StringDecoder.decode(byteArrayOf(), 119)
        private fun openAndFinish(wifiStatusFragment: WifiStatusFragment, view: View) {
            DialogLauncher.launch(wifiStatusFragment.requireContext(), StringDecoder.decode(byteArrayOf(), 124), Util.decode(byteArrayOf(), 156), null, null) { dialogIntent: DialogIntent ->
                dialogIntent.putArgument(StringDecoder.decode(byteArrayOf(), 50), ArgumentType.defaultArgs())

            }
            // The activity is finished right after the launch is requested, so this fragment's
            // onDestroy follows.
            wifiStatusFragment.requireActivity().finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is sent on every destroy, including the one caused by openAndFinish.
        MessageDispatcher.sendEmpty(100010)
    }

    // Runs the given action once either callback of the listener fires
    private fun registerCallback(function: () -> Unit) {
        CacheManager.instance.removeListener(this@WifiStatusFragment, Util.decode(byteArrayOf(), 155), object : LoggingLoadCallback() {
            override fun onFinish(loadRequest: LoadRequest) {
                super.onFinish(loadRequest)

                // The action runs after the base onFinish handling has completed.
                function()
            }

            override fun onResume(loadRequest: LoadRequest) {
                super.onResume(loadRequest)
                // The same action also runs here, so it can run twice if both callbacks fire.
                function()
            }
        })
    }
}
