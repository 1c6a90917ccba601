package app.databinding.mapper.feature

import androidx.lifecycle.ViewModelProvider
import app.databinding.layouts.container.EmptyViewModel
import app.databinding.mapper.feature.binding.FeatureBinding
import app.dialog.registry.FragmentRegistry
import app.fragment.support.replaceFragment
import app.ui.base3.BaseBindingFragment
import app.util2.navigateTo
import app.util2.setOnSafeClickListener
import com.common.util.TextCodec
import com.dkj.wfmrmfl.R

class HomeFragment : BaseBindingFragment<FeatureBinding, EmptyViewModel>(R.layout.wzs) {
    
    override fun createViewModel(): EmptyViewModel {
        return ViewModelProvider(this).get(EmptyViewModel::class.java)
    }
    
    override fun setupViews() {
        FragmentRegistry.getFragment(TextCodec.decode(byteArrayOf(), 62))?.let {
            childFragmentManager.replaceFragment(R.id.gex, it)
        }
        
        FragmentRegistry.getFragment(TextCodec.decode(byteArrayOf(), 53))?.let {
            childFragmentManager.replaceFragment(R.id.e8_, it)
        }
        
        binding.textView.setOnSafeClickListener {
            FragmentRegistry.getEntry(TextCodec.decode(byteArrayOf(), 80))?.name?.let {
                requireActivity().navigateTo(it)
            }
        }
    }
}
