/*
 * Shows rows built by the activity-shared view model in a two-column grid. setupViews attaches the
 * adapter, starts the view model's observation with this fragment's lifecycle, then rebuilds the
 * list each time stateData emits a config.
 */
package app.ui.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base3.BaseBindingFragment
import app.net.request.RequestConfig
import app.binding.adapter.TripleAdapter
import app.ui.binding.detail.GridBinding
import app.permission.fragment.viewmodel.TimerViewModel
import com.dkj.wfmrmfl.R

class GridFragment : BaseBindingFragment<GridBinding, TimerViewModel>(R.layout.noh) {

    /**
     * The adapter is created on first access, which happens in setupViews.
     */
    private val adapterLazy: Lazy<TripleAdapter> = lazy { TripleAdapter() }

    private val adapter: TripleAdapter by adapterLazy

    override fun setupViews() {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(binding.recyclerView.context, 2)
            adapter = this@GridFragment.adapter
        }

        viewModel.observe(lifecycle, binding.root.context)
        // The fragment is the lifecycle owner, so updates stop when it is destroyed.
        viewModel.stateData.observe(this) { submitItems(it) }
    }


    private fun submitItems(config: RequestConfig) {
        val items = viewModel.buildRows(config)

        // setList replaces the whole list, so only the latest config's rows are shown.
        adapter.setList(items)


    }


    override fun createViewModel(): TimerViewModel {
        // Shared with the hosting activity
        return ViewModelProvider(requireActivity())[TimerViewModel::class.java]
    }
}
