/*
 * Shows a fixed list of four item types and, when a row child is tapped, looks up the setting for
 * that type in HandlerRegistry. Tapping the view with id kf applies that setting's values to the
 * system, first sending the user to the write-settings permission screen if the app lacks it. Any
 * other tapped child stores the type in MemoryCache and navigates to a detail page. pendingItem
 * carries the tapped choice across the permission round trip, and onResume re-highlights the row
 * whose type matches the saved value.
 */
package app.settings.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache2.MemoryCache
import app.common.strings.StringDecoder
import app.databinding.settings.PersistedSetting
import app.databinding10.HandlerRegistry
import app.databinding10.SystemSettings
import app.fragment.support.DebugGatedLog
import app.home.list.adapter.SelectableAdapter
import app.home.list.selector.SelectorViewModel
import app.settings.databinding.ItemListBinding
import app.ui.base3.BaseBindingFragment
import app.util2.navigateTo
import com.dkj.wfmrmfl.R
import com.text.cipher.StringCipher

/**
 * 用 RecyclerView 显示所有选项，点击时按类型从 [HandlerRegistry] 取得对应设置。
 */
class ItemListFragment : BaseBindingFragment<ItemListBinding, SelectorViewModel>(
    R.layout.x5v
) {

    /**
     * Rows are Int item types; the selected position in this adapter is what applyConfig and
     * onResume update.
     */
    val adapter = SelectableAdapter()
    lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Setting and adapter position waiting on the permission screen; set only when permission is
     * missing and cleared by applyPendingItem.
     */
    var pendingItem: Pair<PersistedSetting, Int>? = null

    init {
        adapter.isUseEmpty = false
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            val type = baseAdapter.getItem(position) as Int
            // A type with no registered handler returns null, so the tap is ignored.
            val setting = HandlerRegistry.instance().getHandler(type)
            if (setting != null) {
                if (view.id == R.id.kf) {
                    openWithPermission(view.context, setting, position)
                } else {
                    openDetail(view.context, setting)
                }
            }
        }
    }

    // 从系统权限页返回后，记录结果并应用之前待处理的选项
    val onActivityResult: (ActivityResult?) -> Unit = { result ->
        if (result == null) {
            // A null result only logs; any non-null result, whether RESULT_OK or another code,
            // applies the pending item.
            DebugGatedLog.logInfo(StringCipher.decode(byteArrayOf(), 2))
        } else if (result.resultCode == Activity.RESULT_OK) {
            DebugGatedLog.logInfo(StringCipher.decode(byteArrayOf(), 249))
            applyPendingItem()
        } else {
            DebugGatedLog.logInfo(StringCipher.decode(byteArrayOf(), 38) + result.resultCode + ")")
            applyPendingItem()
        }
    }

    override fun createViewModel(): SelectorViewModel {
        return ViewModelProvider(this).get(SelectorViewModel::class.java)
    }

    override fun setupViews() {
        refreshData()
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        // The order fixes positions, so tapping type 0 passes position 3 and type 1 passes
        // position 0.
        adapter.setList(listOf(1, 2, 3, 0))
    }
    fun refreshData() {
        viewModel.load()
    }

    fun openDetail(ctx: Context, setting: PersistedSetting) {
        MemoryCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 242), setting.type)
        ctx.navigateTo(StringDecoder.decode(byteArrayOf(), 209))
    }

    fun openWithPermission(ctx: Context, setting: PersistedSetting, position: Int) {
        if (SystemSettings.canWriteSettings(ctx)) {
            applyConfig(setting, position)
        } else {
            // Stored before launching so the result callback can apply the same choice afterwards.
            pendingItem = setting to position
            SystemSettings.requestWriteSettings(
                binding.root.context,
                launcher
            )
        }
    }

    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
        // Registered in onAttach because result launchers must be registered before the fragment
        // starts; launcher is lateinit, so openWithPermission depends on this having run.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(it)
        }
    }

    fun applyPendingItem() {
        pendingItem?.let { applyConfig(it.first, it.second) }
        // Cleared after use so a later result cannot apply the same choice twice.
        pendingItem = null
    }

    fun applyConfig(setting: PersistedSetting, position: Int) {
        try {
            val config = setting.value

            // The type is saved both before and after the system changes; onResume reads it back
            // through getSavedBrightness to pick the highlighted row.
            SystemSettings.saveBrightness(setting.type)
            SystemSettings.setSystemFlag(binding.root.context, config.isTouch)
            SystemSettings.setBrightnessPercent(binding.root.context, config.light)
            SystemSettings.setScreenTimeout(binding.root.context, config.lock)
            SystemSettings.setBluetoothEnabled(config.isBluetooth)
            SystemSettings.saveBrightness(setting.type)
            // Selection moves only if every earlier call succeeded; an exception skips it and
            // shows the long toast instead.
            adapter.setSelectedPosition(position)
            SystemSettings.setRingerMode(binding.root.context, config.isVoice)
            Toast.makeText(requireContext(), StringCipher.decode(byteArrayOf(), 197), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            DebugGatedLog.logError(e.message?:"")
            Toast.makeText(requireContext(), StringDecoder.decode(byteArrayOf(), 98), Toast.LENGTH_LONG).show()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            val saved = SystemSettings.getSavedBrightness()
            // The saved type is mapped to its index in the data, so saved 2 selects position 1; a
            // negative saved value leaves the selection unchanged, and a type not in the list
            // gives index -1.
            if (saved >= 0)  adapter.setSelectedPosition(adapter.data.indexOf(saved))
        } catch (e: Exception) {
            DebugGatedLog.logError(e.message?:"")
        }
    }

}
