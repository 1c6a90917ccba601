/*
 * Shows a toolbar whose title comes from a FragmentHooks.Callback held in SharedDataStore.
 * onActivityCreated looks the callback up and lets onCreated change this fragment before it copies
 * title into the toolbar. The callback has to run first, or a title it sets would not reach the
 * toolbar.
 */
package app.download.router

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.core.host.tasks.SharedDataStore
import app.base.ui.BaseBindingFragment
import app.base.ui.params.resolveCached
import app.download.router.page.databinding.ToolbarBinding
import com.k.y.util
import kotlin.jvm.JvmField

class ToolbarFragment : BaseBindingFragment<ToolbarBinding>() {
    /**
     * This stays empty unless the callback assigns it.
     */
    @JvmField
    var title: String = ""


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarBinding {
        return ToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The registered callback configures this fragment (e.g. its title) before the toolbar is set up.
        val callback = resolveCached<FragmentHooks.Callback>(SharedDataStore.getInstance(), util.decode(byteArrayOf(), 81)) ?: return
        callback.onCreated(this)

        // This is reached only when a callback was found; otherwise the toolbar keeps its layout
        // title and gets no navigation listener.
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
    }
}
