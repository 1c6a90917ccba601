/*
 * Hosts a status panel and the app usage list in one screen, placing each child fragment into its
 * own container when the views are set up.
 */
package app.permission.ui

import androidx.lifecycle.ViewModelProvider
import app.fragment.support.replaceFragment
import app.ui.base3.BaseBindingFragment
import app.ui.viewmodel.EmptyViewModel
import com.dkj.wfmrmfl.R
import data.traffic.databinding.HostBinding

class PermissionsHostFragment : BaseBindingFragment<HostBinding, EmptyViewModel>(R.layout.fragment_permissions_host) {

    override fun setupViews() {
        childFragmentManager.replaceFragment(binding.statusContainer.id, StatusFragment())
        childFragmentManager.replaceFragment(binding.listContainer.id, PermissionsFragment())
    }

    override fun createViewModel(): EmptyViewModel {
        return ViewModelProvider(this).get(EmptyViewModel::class.java)
    }

}
