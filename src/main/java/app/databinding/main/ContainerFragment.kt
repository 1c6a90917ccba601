/*
 * Places a fragment taken from FragmentRegistry inside this screen and then attaches bridge
 * content to the root frame. setupViews does both in that order: it swaps the registered fragment
 * into child_container, then calls loadContent. loadContent registers a ContainerCallback with
 * BridgeManager, tied to this fragment's lifecycle.
 */
package app.databinding.main

import androidx.lifecycle.ViewModelProvider
import app.databinding.main.layout.FrameLayoutBinding
import app.service.lifecycle.BridgeManager
import app.service.lifecycle.NavigationListener
import app.service.lifecycle.ViewActivityProvider
import app.fragment.support.replaceFragment
import app.ui.base3.BaseBindingFragment
import app.dialog.registry.FragmentRegistry
import app.core.ui.viewmodel.EmptyViewModel
import app.util.text.codec.strings.StringDecoder
import com.dkj.wfmrmfl.R

class ContainerFragment : BaseBindingFragment<FrameLayoutBinding, EmptyViewModel>(R.layout.fragment_container) {

    override fun createViewModel(): EmptyViewModel = ViewModelProvider(this).get(EmptyViewModel::class.java)

    override fun setupViews() {
        // 将注册的 Fragment 放入容器
        FragmentRegistry.getFragment(StringDecoder.decode(byteArrayOf(), 184))?.let {
            // When the registry returns null, no transaction runs and child_container stays empty.
            childFragmentManager.replaceFragment(R.id.child_container, it)
        }

        // 加载桥接内容
        loadContent()
    }

    /**
     * This reads binding.frame, so it must run only after the binding exists, as it does when
     * called from setupViews.
     */
    fun loadContent() = BridgeManager.observe(
        lifecycle = lifecycle,
        tagName = BridgeManager.fallbackTag,
        key = BridgeManager.primaryKey,
        provide = ViewActivityProvider(binding.frame),
        levelVal = 1,
        callback = ContainerCallback()
    )

    class ContainerCallback : NavigationListener
}
