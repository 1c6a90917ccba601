/*
 * Runs a screen that asks for the system write-settings permission and then opens a progress
 * dialog whose result is stored in the view model. setupViews fills two child containers with
 * loaded fragments, then wires the click handler and the status observer. A click first checks
 * isRetryBlocked, then either opens the dialog at once or sends the user to system settings
 * through the launcher registered in onAttach. When the user returns, the permission is checked
 * again. The view model is scoped to the activity, so its offset and state are shared with the
 * activity's other fragments.
 */
package app.permission.fragment

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.net.request.RequestConfig
import app.ui.base3.BaseBindingFragment
import app.util2.loadFragment
import app.util2.setOnSafeClickListener
import app.util2.showToast
import app.fragment.support.replaceFragment
import app.ui.binding.detail.PermissionBinding
import app.ui.fragment.ProgressFragment
import app.permission.fragment.viewmodel.TimerViewModel
import app.protect.strings.codec.core.StringDecoder
import app.databinding10.SystemSettings
import com.dkj.wfmrmfl.R
import com.strings.cipher.StringCipher

class PermissionFragment : BaseBindingFragment<PermissionBinding, TimerViewModel>(R.layout.rf5) {

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    override fun setupViews() {
        val context = binding.root.context
        viewModel.observe(this@PermissionFragment.lifecycle, context)

        val permissionFragment = loadFragment(context,
            StringDecoder.decode(byteArrayOf(), 35)
        )
        childFragmentManager.replaceFragment(binding.topContainer.id, permissionFragment)

        val detailFragment = loadFragment(context,
            StringCipher.decode(byteArrayOf(), 249)
        )
        childFragmentManager.replaceFragment(binding.bottomContainer.id, detailFragment)

        observeViewModel()
    }

    override fun createViewModel(): TimerViewModel =
        ViewModelProvider(requireActivity()).get(TimerViewModel::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach, before the fragment starts, as registerForActivityResult
        // requires. The result code is ignored and the permission is read again instead.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (checkPermission()) {
                requestRxPermission()
            } else {
                showToast(StringDecoder.decode(byteArrayOf(), 129))
            }
        }
    }

    private fun observeViewModel() {
        binding.actionText.setOnSafeClickListener { requestPermission() }
        viewModel.stateData.observe(this@PermissionFragment) { showStatus(it) }
    }

    private fun checkPermission(): Boolean =
        SystemSettings.canWriteSettings(binding.actionText.context)

    private fun requestRxPermission() {
        val dialog = ProgressFragment()
        dialog.showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 18))
            .subscribe {
                // The dialog's result becomes the offset, so any later positive value makes
                // isRetryBlocked refuse new requests.
                viewModel.baseOffset = it
                // Re-posting the current state makes the stateData observer run showStatus again
                // after the offset changes.
                viewModel.stateData.postValue(viewModel.stateData.value)
            }
    }

    private fun requestPermission() {
        if (isRetryBlocked()) return

        if (checkPermission()) {
            requestRxPermission()
        } else {
            SystemSettings.requestWriteSettings(binding.actionText.context, activityLauncher)
        }
    }

    // A positive offset means a value is already set, so a new request is refused.
    private fun isRetryBlocked(): Boolean {
        // A zero or negative offset lets the request go ahead.
        if (viewModel.baseOffset <= 0) return false

        showToast(StringCipher.decode(byteArrayOf(), 47))
        return true
    }

    private fun showStatus(config: RequestConfig) {
        // The hint is chosen by batchSize: 39 selects the first text and 40 or more selects the
        // second.
        val hint = if (config.batchSize < 40)
            StringDecoder.decode(byteArrayOf(), 63)
        else
            StringCipher.decode(byteArrayOf(), 197)

        binding.statusText.text = hint
    }
}
