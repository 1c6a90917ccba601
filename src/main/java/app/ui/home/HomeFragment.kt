package app.ui.home

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.home.ItemBinding
import app.ui.base.viewmodel.EmptyViewModel
import app.ui.base3.BaseBindingFragment
import com.dkj.wfmrmfl.R

class HomeFragment : BaseBindingFragment<ItemBinding, EmptyViewModel>(R.layout.y9m) {

    override fun createViewModel(): EmptyViewModel {
        return ViewModelProvider(this)[EmptyViewModel::class.java]
    }

    override fun setupViews() {
    }


    override fun clearViewCache() {
        viewCache.clear()
    }

    // Returns the view with the given id from the cache, looking it up in the fragment's view and caching it on a miss
    override fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { view?.findViewById(id) ?: return null }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
