/*
 * Reads three string arguments once the activity exists, shows the first as the toolbar title and
 * embeds a fragment built by FragmentRouter in the container view, passing the other two values on
 * to it. The navigation button calls exitActivity only when the host is a BaseActivity; otherwise
 * the click does nothing. The router result is cast to BaseFragment without a check, so a route
 * that yields any other type throws ClassCastException.
 */
package app.download.router

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BaseActivity
import app.base.ui.BaseBindingFragment
import app.base.ui.BaseFragment
import app.download.router.page.databinding.ContainerBinding
import app.routing.registry.FragmentRouter
import app.protect.strings.core.decoder.StringDecoder
import com.k.y.util
import kotlin.jvm.JvmField

class ContainerFragment : BaseBindingFragment<ContainerBinding>() {
    /**
     * These fields are plain public fields that onActivityCreated overwrites from the arguments,
     * so any value set before then is lost.
     */
    @JvmField
    var title: String = ""
    @JvmField
    var source: String = ""
    @JvmField
    var target: String = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ContainerBinding {
        return ContainerBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A null Bundle or a missing key both give an empty string, through the default value and
        // through orEmpty.
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 166), "").orEmpty()
        source = arguments?.getString(util.decode(byteArrayOf(), 99), "").orEmpty()
        target = arguments?.getString(util.decode(byteArrayOf(), 1), "").orEmpty()

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { (activity as? BaseActivity)?.exitActivity() }

        // Resolve the hosted page through the router and embed it below the toolbar.
        val contentFragment =
            FragmentRouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 94)).withString(util.decode(byteArrayOf(), 37), source).withString(util.decode(byteArrayOf(), 250), target).navigation() as BaseFragment

        // The child fragment manager ties the embedded page's lifecycle to this fragment; commit
        // schedules the add rather than running it at once.
        this.childFragmentManager.beginTransaction().apply {
            add(binding.container.id, contentFragment, util.decode(byteArrayOf(), 30))
        }.commit()
    }
}
