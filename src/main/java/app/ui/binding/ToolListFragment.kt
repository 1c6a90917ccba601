/*
 * Hosts one child fragment, looked up in FragmentRegistry by a fixed tag and placed into the
 * binding's frame layout, with an EmptyViewModel as its view model.
 */
package app.ui.binding

import androidx.lifecycle.ViewModelProvider
import app.ui.base3.BaseBindingFragment
import app.dialog.registry.FragmentRegistry
import app.core.base.viewmodel.EmptyViewModel
import app.fragment.support.replaceFragment
import app.ui.binding.frame.FrameLayoutBinding
import com.dkj.wfmrmfl.R
import com.k.y.TextDecrypter

class ToolListFragment : BaseBindingFragment<FrameLayoutBinding, EmptyViewModel>(R.layout.ikh) {

    override fun setupViews() {
        val fragmentTag = TextDecrypter.decrypt(byteArrayOf(), 217)
        val matchedFragment = FragmentRegistry.getFragment(fragmentTag)

        // If the registry returns nothing, the frame is left empty.
        if (matchedFragment != null) {
            childFragmentManager.replaceFragment(binding.frameLayout.id, matchedFragment)
        }
    }

    override fun createViewModel(): EmptyViewModel {
        // Using this fragment as the owner scopes the view model to this fragment.
        return ViewModelProvider(this).get(EmptyViewModel::class.java)
    }
}
