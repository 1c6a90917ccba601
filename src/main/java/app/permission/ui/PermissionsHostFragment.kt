package app.permission.ui

import androidx.lifecycle.ViewModelProvider
import app.fragment.support.replaceFragment
import app.ui.base3.BaseBindingFragment
import app.ui.viewmodel.ContainerViewModel
import com.dkj.wfmrmfl.R
import data.traffic.databinding.HostBinding

class PermissionsHostFragment : BaseBindingFragment<HostBinding, ContainerViewModel>(R.layout.fragment_permissions_host) {

    override fun setupViews() {
        childFragmentManager.replaceFragment(binding.statusContainer.id, StatusFragment())
        childFragmentManager.replaceFragment(binding.listContainer.id, PermissionsFragment())
    }

    override fun createViewModel(): ContainerViewModel {
        return ViewModelProvider(this).get(ContainerViewModel::class.java)
    }

}
