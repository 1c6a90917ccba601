/*
 * A tab fragment whose view model is scoped to the host activity. Setup wires a button to
 * navigation, fills three containers with fragments looked up by decoded names, shows a fourth
 * only when the registry has a fragment for it, and starts a lifecycle-bound bridge observer.
 */
package app.databinding.generated2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.common.text.codec.StringDecoder
import app.main.feature.home.tab.databinding.FragmentMainTabBinding
import app.viewmodel.ImageViewModel
import app.service.lifecycle.BridgeManager
import app.service.lifecycle.ViewActivityProvider
import app.fragment.support.replaceFragment
import app.ui.base3.BaseBindingFragment
import app.dialog.registry.FragmentRegistry
import app.util2.loadFragment
import app.util2.navigateTo
import com.dkj.wfmrmfl.R
import com.kit.strings.StringCipher

class MainTabFragment :
    BaseBindingFragment<FragmentMainTabBinding, ImageViewModel>(R.layout.zwl) {

    /**
     * Using requireActivity() as owner shares one ImageViewModel with other fragments of that
     * activity, and throws if the fragment is not attached.
     */
    override fun createViewModel(): ImageViewModel =
        ViewModelProvider(requireActivity())[ImageViewModel::class.java]

    override fun setupViews() {
        // The clicked view's context is the one navigation starts from.
        binding.actionButton.setOnClickListener { v ->
            openTarget(v.context)
        }

        // Child fragments go through childFragmentManager, so they belong to this fragment rather
        // than the activity.
        attachLoadedFragment(binding.loadedContainer)
        attachSecondFragment(binding.secondContainer)
        attachNavFragment(binding.navContainer)
        showRegisteredFragment(binding.registeredContainer)
        observeBridge()
    }

    fun observeBridge() {
        // Observation is tied to this fragment's lifecycle, with the bridge container wrapped as
        // view provider and a listener that adds no behaviour.
        BridgeManager.observe(
            lifecycle,
            BridgeManager.getFallbackTag(),
            BridgeManager.getSecondaryKey(),
            ViewActivityProvider(binding.bridgeContainer),
            1,
            EmptyCallback()
        )
    }

    fun openTarget(context: Context) {
        // The destination is decoded again on every click, not cached.
        navigateTo(context, StringCipher.decode(byteArrayOf(), 17))
    }

    fun attachLoadedFragment(frame: FrameLayout) {
        // The container's id is the transaction target, so the frame must have an id set in the
        // layout.
        childFragmentManager.replaceFragment(
            frame.id,
            loadFragment(frame.context, StringDecoder.decode(byteArrayOf(), 112))
        )
    }

    fun attachNavFragment(frame: FrameLayout) {
        childFragmentManager.replaceFragment(
            frame.id,
            loadFragment(frame.context, StringDecoder.decode(byteArrayOf(), 83))
        )
    }

    fun attachSecondFragment(frame: FrameLayout) {
        childFragmentManager.replaceFragment(
            frame.id,
            loadFragment(frame.context, StringDecoder.decode(byteArrayOf(), 89))
        )
    }

    // The container is shown only when a fragment is registered for the key.
    fun showRegisteredFragment(frame: FrameLayout) {
        // With no registered fragment, the container is hidden and no transaction runs.
        val fragment = FragmentRegistry.get(StringDecoder.decode(byteArrayOf(), 11))
        frame.visibility = if (fragment != null) View.VISIBLE else View.GONE
        fragment?.let {
            childFragmentManager.replaceFragment(frame.id, it)
        }
    }
}
