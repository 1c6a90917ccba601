/*
 * Shows a list of per-app usage entries once usage access is granted, and otherwise shows a grant
 * button and a hint. On each resume it checks access through its view model. When access is
 * granted, it hides the prompt, fetches the summary once and lists the entries newest first. The
 * requested flag stops later resumes from querying again.
 */
package app.permission.ui

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.permission.model.PermissionViewModel
import app.ui.applist.adapter.AppIconAdapter
import app.ui.base3.BaseBindingFragment
import app.util2.setOnSafeClickListener
import com.dkj.wfmrmfl.R
import data.traffic.IntLongPair
import data.traffic.UsageSummary
import data.traffic.databinding.ListBinding
import strings.StringDecoder

class PermissionsFragment : BaseBindingFragment<ListBinding, PermissionViewModel>(R.layout.fragment_permissions) {
    private val adapter by lazy { AppIconAdapter() }

    /**
     * Passing true, meaning access is granted, hides both the button and the hint.
     */
    private fun setViewsVisible(readed: Boolean) {
        binding.grantButton.isVisible = !readed
        binding.permissionHint.isVisible = !readed
    }

    private fun showItems(usage: UsageSummary) {
        val allItems = usage.uidUsages.sortedWith(ItemComparator())
        adapter.setList(allItems)
    }

    // Orders items by timestamp, largest first.
    private class ItemComparator : Comparator<IntLongPair> {
        override fun compare(o1: IntLongPair, o2: IntLongPair): Int {
            return compareValues(o2.timestamp, o1.timestamp)
        }
    }

    override fun createViewModel(): PermissionViewModel {
        return ViewModelProvider(this).get(PermissionViewModel::class.java)
    }

    override fun setupViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Starts an activity for the decoded intent action; coming back from it triggers onResume,
        // which checks access again.
        binding.grantButton.setOnSafeClickListener { view ->
            view.context.startActivity(Intent(StringDecoder.decode(byteArrayOf(), 98)))
        }
    }

    override fun onResume() {
        super.onResume()

        // Once a summary has been fetched, later resumes keep the current list without checking
        // again.
        if (viewModel.requested) return

        with(binding.root.context) {
            val checked = viewModel.checkPermission(this)
            setViewsVisible(checked)
            if (checked) {
                val usage = viewModel.requestPermission(this)
                showItems(usage)
            }
        }
    }
}
