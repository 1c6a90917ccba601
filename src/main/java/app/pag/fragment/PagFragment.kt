/*
 * Plays a PAG animation from the app's assets, starts a cache load shown in the binding's frame
 * layout, and may add a child fragment, all during initViews. Whether the child is added depends
 * on an ArgumentType read lazily from the host activity's intent.
 */
package app.pag.fragment

import android.view.View
import app.cache.loader.CacheManager
import app.common.util.FragmentHelper
import app.databinding8.launcher.DialogLauncher
import app.events.LoggingLoadCallback
import app.net.model.request.LoadRequest
import app.request.options.ArgumentType
import app.ui.binding3.PagFragmentBinding
import app.ui.binding4.BindingFragment
import app.ui.host3.createViewGroupHost
import app.util.MessageDispatcher
import app.util.StringDecoder
import com.core.text.TextDecoder
import org.libpag.PAGFile

class PagFragment : BindingFragment<PagFragmentBinding>() {
    /**
     * Evaluated once, on first access; it is null when the extra is absent or is not an
     * ArgumentType.
     */
    private val argumentType: ArgumentType? by lazy {
        requireActivity().intent.getSerializableExtra(StringDecoder.decode(byteArrayOf(), 6)) as? ArgumentType
    }

    override fun inflateBinding(): PagFragmentBinding = PagFragmentBinding.inflate(layoutInflater)

    override fun initObservers() {
    }

    override fun initViews() {
        with(binding.pagView) {
            visibility = View.VISIBLE
            composition = PAGFile.Load(this@PagFragment.requireContext().assets, StringDecoder.decode(byteArrayOf(), 136))
            // In PAGView a repeat count of 0 loops the animation indefinitely.
            setRepeatCount(0)
            play()
        }
        // The host built from frameLayout is where the loaded result is displayed, and
        // LoggingLoadCallback receives the load events.
        CacheManager.instance.loadWithCallbacks(
            this, StringDecoder.decode(byteArrayOf(), 15),
            createViewGroupHost(binding.frameLayout), null, LoggingLoadCallback()
        )
        // Only FRAGMENT adds a child; null and every other value do nothing. The !! throws a
        // NullPointerException if DialogLauncher returns null.
        when (argumentType) {
            ArgumentType.FRAGMENT -> FragmentHelper.replaceFragment(
                childFragmentManager,
                DialogLauncher.getFragment(requireContext(), TextDecoder.decode(byteArrayOf(), 211))!!,
                com.dkj.wfmrmfl.R.id.we2
            )

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends an empty message with code 100010 after the base class has run its own destroy
        // handling.
        MessageDispatcher.sendEmpty(100010)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Runs the block when either callback of the registered listener fires.
    private fun runAfterReady(block: () -> Unit) {
        CacheManager.instance.removeListener(this, StringDecoder.decode(byteArrayOf(), 208), object : LoggingLoadCallback() {
            override fun onFinish(data: LoadRequest) {
                super.onFinish(data)
                block.invoke()
            }

            override fun onResume(data: LoadRequest) {
                super.onResume(data)
                block.invoke()
            }
        })
    }

    companion object {
        @JvmField
        val PAGE_KEY: String = StringDecoder.decode(byteArrayOf(), 187)

        @JvmField
        val PAGE_LABEL: String = StringDecoder.decode(byteArrayOf(), 88)
    }
}
