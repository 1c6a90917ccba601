/*
 * Edits one selected settings item: setupViews restores the item, shows its stored state, and for
 * locked items wires switches, a seek bar and a number picker that write into the selector's
 * nested state object. Pressing apply checks whether system settings may be written; if not, the
 * launcher registered in onAttach opens the permission screen and its result leads back to
 * applySettings. applySettings saves the edited state into the item and then pushes each value to
 * the system through SystemSettings. The launcher must exist before apply is pressed, and every
 * applySettings call ends by finishing the activity, whether the writes succeed or throw.
 */
package app.ui.screen.mode.edit.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import app.core.text.codec.strings.StringDecoder
import app.databinding10.SystemSettings
import app.databinding.settings.PersistedSetting
import app.ui.base3.BaseBindingFragment
import app.fragment.support.DebugGatedLog
import app.ui.screen.mode.edit.databinding.SettingsBinding
import app.home.list.selector.ItemSelector
import app.settings.ui.IntervalPickerDialog
import com.dkj.wfmrmfl.R
import com.codec.text.TextDecoder

class PageListViewModel :
    BaseBindingFragment<SettingsBinding, ItemSelector>(R.layout.fragment_mode_settings) {


    /**
     * Assigned in onAttach and read only by requestPermission when permission is missing; reading
     * it before onAttach would throw UninitializedPropertyAccessException.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    // Settings are applied once the permission screen returns, whatever its result code
    val resultHandler: (ActivityResult?) -> Unit = { result: ActivityResult? ->
        if (result != null) {
            // Both branches call applySettings; only the logged message differs.
            if (result.resultCode == Activity.RESULT_OK) {
                DebugGatedLog.logInfo(TextDecoder.decode(byteArrayOf(), 231))
                applySettings()
            } else {
                DebugGatedLog.logInfo(StringDecoder.decode(byteArrayOf(), 63) + result.resultCode + ")")
                applySettings()
            }
        } else {
            // A null result applies nothing and leaves the activity open.
            print(StringDecoder.decode(byteArrayOf(), 241))
        }
    }


    override fun setupViews() {
        // When no selection can be restored, the activity is finished and the method returns
        // before any binding is touched.
        if (!viewModel.restoreSelection()) {
            requireActivity().finish()
            return
        }
        with(binding) {
            cancelButton.setOnClickListener { requireActivity().finish() }
            applyButton.setOnClickListener { requestPermission() }
            // Binds the item first and wires listeners afterwards, so the programmatic isChecked
            // and progress assignments in bindState reach no setters.
            showState(viewModel.currentItem)
        }

    }

    /**
     * Called only from showState for locked items, so unlocked items never get change listeners;
     * edits stay in the nested state object until applySettings saves them.
     */
    fun setupListeners2() {
        // Routes each switch to the matching setter of the edited state
        fun onSwitchChanged(view: CompoundButton, enabled: Boolean) {
            when (view.id) {
                binding.bluetoothSwitch.id -> viewModel.viewModel.setBluetooth(enabled)
                binding.touchSwitch.id -> viewModel.viewModel.setTouch(enabled)
                binding.voiceSwitch.id -> viewModel.viewModel.setVoice(enabled)
            }
        }

        with(binding) {
            bluetoothSwitch.setOnCheckedChangeListener { view, enabled -> onSwitchChanged(view, enabled) }
            touchSwitch.setOnCheckedChangeListener { view, enabled -> onSwitchChanged(view, enabled) }
            voiceSwitch.setOnCheckedChangeListener { view, enabled -> onSwitchChanged(view, enabled) }

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Runs for programmatic and user changes alike, since fromUser is ignored;
                // progress 40 shows "40%" and calls setLight(40).
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    binding.percentText.text = "$progress%"
                    viewModel.viewModel.setLight(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })

            settingsButton.setOnClickListener { pickNumber() }
        }
    }

    override fun createViewModel(): ItemSelector {
        return ViewModelProvider(this).get(ItemSelector::class.java)
    }

    fun pickNumber() {
        IntervalPickerDialog().showForResult(childFragmentManager, TextDecoder.decode(byteArrayOf(), 221))
            .subscribe { newValue ->
                if (newValue > 10) {
                    viewModel.viewModel.setLock(newValue)
                    binding.timeoutText.text = SystemSettings.formatDuration(newValue)
                }
            }
    }


    // Locked items show editable controls, the others only their state labels
    fun updateVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE

        with(binding) {
            bluetoothSwitch.visibility = visibility
            touchSwitch.visibility = visibility
            voiceSwitch.visibility = visibility

            // The seek bar is disabled in addition to its row being hidden or shown.
            seekBar.isEnabled = visible
            brightnessRow.visibility = visibility

            // Labels take the opposite visibility of the switches, so each setting shows either
            // its switch or its label, never both.
            touchLabel.visibility = if (visible) View.GONE else View.VISIBLE
            voiceLabel.visibility = if (visible) View.GONE else View.VISIBLE
            bluetoothLabel.visibility = if (visible) View.GONE else View.VISIBLE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Status and navigation bar styling is applied only when the host context is an Activity.
        if (context is Activity) {
            val controller = WindowInsetsControllerCompat(context.window, context.window.decorView)
            controller.isAppearanceLightStatusBars = true
            controller.isAppearanceLightNavigationBars = true
        }

        // Registering here keeps the call inside the fragment's initialization path, as the
        // Activity Result API requires it to happen before the fragment is created.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> 
            resultHandler(result) 
        }
    }

    // Applies at once when system settings may be written, else asks for that permission first
    fun requestPermission() {
        if (SystemSettings.canWriteSettings(binding.root.context)) {
            applySettings()
        } else {
            SystemSettings.requestWriteSettings(binding.root.context, activityResultLauncher)
        }
    }

    fun applySettings() {
        try {
            val appSettings = viewModel.viewModel

            // The edited state is saved into the item before any system write, so it stays saved
            // even if a later write throws.
            viewModel.currentItem.saveValue(appSettings)
            SystemSettings.saveBrightness(viewModel.currentItem.type)

            // Writes run in this order; an exception stops the remaining writes, keeps those
            // already done, and is handled by the catch below.
            SystemSettings.setBluetoothEnabled(appSettings.isBluetooth)
            SystemSettings.setSystemFlag(binding.root.context, appSettings.isTouch)
            SystemSettings.setBrightnessPercent(binding.root.context, appSettings.light)
            SystemSettings.setScreenTimeout(binding.root.context, appSettings.lock)
            SystemSettings.setRingerMode(binding.root.context, appSettings.isVoice)

            Toast.makeText(requireContext(), TextDecoder.decode(byteArrayOf(), 229), Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            DebugGatedLog.logError(e.message ?: TextDecoder.decode(byteArrayOf(), 15))
            Toast.makeText(requireContext(), StringDecoder.decode(byteArrayOf(), 203), Toast.LENGTH_LONG).show()
        }

        // Outside the try, so the screen closes after success and after failure alike.
        requireActivity().finish()
    }


    fun showState(list: PersistedSetting) {
        // Locked state drives both which controls are visible and whether listeners are attached.
        updateVisibility(list.isLocked)

        bindState(list)

        if (list.isLocked) {
            setupListeners2()
        }
    }

    fun bindState(item: PersistedSetting) {
        val state = item.value
        with(binding) {
            titleView.text = item.key

            // A stored light value of 75 sets the seek bar to 75 and the text to "75%".
            seekBar.progress = state.light
            percentText.text = "${state.light}%"

            timeoutText.text = SystemSettings.formatDuration(state.lock)

            bluetoothSwitch.isChecked = state.isBluetooth
            bluetoothLabel.text = SystemSettings.getStateLabel(state.isBluetooth)

            voiceSwitch.isChecked = state.isVoice
            voiceLabel.text = SystemSettings.getStateLabel(state.isVoice)

            touchSwitch.isChecked = state.isTouch
            touchLabel.text = SystemSettings.getStateLabel(state.isTouch)
        }
    }
}
