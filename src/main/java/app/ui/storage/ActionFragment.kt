/*
 * Shows one tappable text view; a tap sets the activity-shared download state to READY and then
 * passes BridgeManager's two keys and the hosting activity to its launch call. Because the view
 * model is scoped to the activity, other fragments observing it see the READY value.
 */
package app.ui.storage

import androidx.lifecycle.ViewModelProvider
import com.dkj.wfmrmfl.R
import app.core.feature.storage.clean.viewmodel.DownloadState
import app.countdown.viewmodel.DownloadViewModel
import app.ui.base3.BaseBindingFragment
import app.util2.setOnSafeClickListener
import app.service.lifecycle.BridgeManager
import app.ui.host3.ActivityHost as ActivityHolder
import app.service.lifecycle.NavigationListener
import app.download.ui.binding.TextOnlyBinding

class ActionFragment : BaseBindingFragment<TextOnlyBinding, DownloadViewModel>(R.layout.text_only) {

    override fun createViewModel(): DownloadViewModel =
        ViewModelProvider(requireActivity()).get(DownloadViewModel::class.java)

    override fun setupViews() {
        binding.textView.setOnSafeClickListener {
            // READY is set before startAction runs, so observers of the shared state get it before
            // the launch call.
            viewModel.stateLiveData.setValue(DownloadState.READY)
            startAction()
        }
    }

    fun startAction() {
        val manager = BridgeManager
        val primaryKey = manager.primaryKey()
        val secondaryKey = manager.secondaryKey()
        manager.launch(primaryKey, secondaryKey, ActivityHolder(requireActivity()), null, object : NavigationListener {})
    }
}
