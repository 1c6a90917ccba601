/*
 * Shows mobile and Wi-Fi byte totals, and reports network monitor errors in a status text. On
 * resume it checks usage access through its own view model. When access is granted, it fetches the
 * summary once and formats both totals. The requested flag stops later resumes from querying
 * again.
 */
package app.permission.ui

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.network2.LifecycleNetworkMonitor
import app.permission.model.PermissionViewModel
import app.ui.base3.BaseBindingFragment
import com.dkj.wfmrmfl.R
import data.traffic.ByteFormatter
import data.traffic.UsageSummary
import data.traffic.databinding.StatusBinding
import util.StringCipher

class StatusFragment : BaseBindingFragment<StatusBinding, PermissionViewModel>(R.layout.fragment_status) {

    private val lifecycleHelper by lazy {
        LifecycleNetworkMonitor(viewLifecycleOwner)
    }

    private fun observeStatus(context: Context) {
        // The callback writes a decoded prefix followed by the error text into the status line.
        lifecycleHelper.setErrorCallback { error ->
            binding.statusText.text = StringCipher.decode(byteArrayOf(), 228) + error
        }
    }

    private fun showDetails(usage: UsageSummary) {
        val formatter = ByteFormatter
        binding.mobileUsageText.text = formatter.format(usage.mobileBytes)
        binding.wifiUsageText.text = formatter.format(usage.wifiBytes)
    }

    override fun createViewModel(): PermissionViewModel {
        return ViewModelProvider(this).get(PermissionViewModel::class.java)
    }

    override fun setupViews() {
        with(binding.root.context) {
            observeStatus(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // This model is scoped to this fragment, so its flag is separate from the one in the list
        // fragment.
        if (viewModel.requested) return

        with(binding.root.context) {
            val checked = viewModel.checkPermission(this)

            if (checked) {
                observeStatus(this)

                val usage = viewModel.requestPermission(this)
                showDetails(usage)
            }
        }
    }
}
