/*
 * Shows a two-row status view driven by network connectivity, a settings status, a permission
 * check and whether a location provider is enabled, turning one row into a tappable link for the
 * next step. refreshStatus (run from setupViews) and the network monitor's callbacks all lead into
 * updateUi, which reloads the view-model items and rewrites both rows. The settings-result
 * launcher and the permission-grant callback re-check the provider and call updateUi again when it
 * is on, so the screen refreshes after the user comes back. The infoItems observer only rewrites
 * the first row, and only while the activity reports being online.
 */
package app.location.ui

import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.net.Network
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.dkj.wfmrmfl.R
import app.fragment.support.getApplication
import app.ui.base3.BaseBindingFragment
import app.util2.showToast
import app.window.ClickableTextBuilder
import app.network2.ActivityLauncher
import app.network2.InfoProvider
import app.network2.NetworkChecker
import app.network2.LifecycleNetworkMonitor
import app.network2.PermissionHelper
import app.ui.databinding.layout.TextPairLayoutBinding
import app.permission.util.PermissionUtils
import app.strings.codec.decode.impl.StringDecoder
import com.strings.cipher.StringCipher

class LocationPermissionFragment : BaseBindingFragment<TextPairLayoutBinding, InfoViewModel>(R.layout.ylq) {

    /**
     * Created lazily with this fragment as its argument; setupData attaches the listener that
     * drives updateUi on connectivity changes.
     */
    private val networkCallback by lazy { LifecycleNetworkMonitor(this) }

    private val settingsState by lazy { InfoProvider.getInstance() }

    /**
     * Registered as a property initializer so it exists before the fragment starts; the result
     * itself is ignored, and only the provider state after returning decides between a redraw and
     * a toast.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (isLocationEnabled) {
            updateUi(binding, true)
        } else {
            showToast(StringDecoder.decode(byteArrayOf(), 21))
        }
    }

    /**
     * Queried from the system on every read, so each check reflects the current setting rather
     * than a cached value.
     */
    private val isLocationEnabled: Boolean
        get() {
            val locationManager = getApplication()
                .getSystemService(LocationManager::class.java) as LocationManager
            return locationManager.isProviderEnabled(StringCipher.decode(byteArrayOf(), 40))
        }

    override fun setupViews() {
        refreshStatus()
    }

    override fun setupListeners() {
        val data = viewModel.infoItems
        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed.
        data.observe(viewLifecycleOwner) {
            // While offline the first row is left alone, so the link set by updateUi's offline
            // branch is not replaced by the hint.
            if (!NetworkChecker.isOnline(requireActivity())) {
                return@observe
            }
            val item = settingsState.getCurrentItem()
            binding.firstText.text = ActivityLauncher.hintFor(item)
        }
    }

    override fun setupData() {
        networkCallback.setListener(object : LifecycleNetworkMonitor.Listener {
            // Availability runs the online branch of updateUi; loss runs the offline branch.
            override fun onAvailable2(network: Network) {
                updateUi(binding, true)
            }

            override fun onLost2(network: Network) {
                updateUi(binding, false)
            }
        })
    }

    // Fills both text rows; the second row becomes a link when further action is needed.
    fun updateUi(binding: TextPairLayoutBinding, hasNetwork: Boolean) {
        viewModel.loadItems()
        if (hasNetwork) {
            settingsState.refresh()
            val item = settingsState.getCurrentItem()
            binding.firstText.text = ActivityLauncher.hintFor(item)
            val state = settingsState.getStatus()
            // Only this one status leads to the permission and provider checks; any other status
            // string is shown unchanged in the second row.
            if (state == StringDecoder.decode(byteArrayOf(), 132)) {
                val hasPermission = PermissionUtils.hasPermission(
                    getApplication(),
                    StringCipher.decode(byteArrayOf(), 121)
                )

                // Permission held but provider off makes the link open settings; every other case,
                // including permission held with the provider on, makes it request the permission.
                if (hasPermission && !isLocationEnabled) {
                    this.binding.secondText.setClickableText(StringDecoder.decode(byteArrayOf(), 61)) { PermissionHelper.launchSettings(settingsLauncher) }
                } else {
                    this.binding.secondText.setClickableText(StringDecoder.decode(byteArrayOf(), 185)) {
                        PermissionHelper.requestPermissions(
                            this,
                            {
                                // After a grant the provider is checked again: if on, the view is
                                // redrawn, otherwise the user is sent to settings through the same
                                // launcher.
                                if (isLocationEnabled) {
                                    updateUi(this.binding, true)
                                } else {
                                    PermissionHelper.launchSettings(settingsLauncher)
                                }
                            },
                            { result ->
                                showToast(StringCipher.decode(byteArrayOf(), 108))
                            },
                            StringCipher.decode(byteArrayOf(), 110)
                        )
                    }
                }
            } else {
                binding.secondText.text = state
            }
        } else {
            // Offline, the second row gets a fixed message and the first row becomes a link that
            // starts an activity in a new task.
            binding.secondText.text = StringDecoder.decode(byteArrayOf(), 209)
            this.binding.firstText.setClickableText(StringDecoder.decode(byteArrayOf(), 113)) {
                ActivityLauncher.startNewTaskActivity()
            }
        }
    }

    fun refreshStatus() {
        viewModel.togglePolling()
        // Passing the current active-network state makes the first draw match connectivity before
        // any monitor callback arrives.
        updateUi(binding, NetworkChecker.hasActiveNetwork(getApplication()))
    }

    override fun createViewModel(): InfoViewModel {
        return ViewModelProvider(this)[InfoViewModel::class.java]
    }

    /**
     * The whole text becomes one clickable span drawn white and underlined on a transparent
     * background.
     */
    private fun TextView.setClickableText(text: String, onClick: () -> Unit) {
        val clickableTextBuilder = ClickableTextBuilder()
        clickableTextBuilder.setInitialText(text)
        clickableTextBuilder.addClickableSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.WHITE
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = true
            }
        }, text)
        val spannableStringBuilder = clickableTextBuilder.build()
        setText(spannableStringBuilder)
        // Without this movement method, taps are not delivered to the ClickableSpan.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
