/*
 * Restores a saved selection from MemoryCache. restoreSelection resolves the stored index through
 * HandlerRegistry and, on success, fills both lateinit fields.
 */
package app.home.list.selector

import app.core.strings.codec.impl.StringDecoder
import app.databinding.layouts.base.BaseViewModel
import app.databinding.settings.DeviceSettings
import app.databinding.settings.PersistedSetting
import app.databinding10.HandlerRegistry
import app.fragment.support.DebugGatedLog
import app.cache2.MemoryCache
import com.k.y.util

class ItemSelector(): BaseViewModel() {

    lateinit var currentItem: PersistedSetting

    lateinit var viewModel: DeviceSettings

    fun restoreSelection(): Boolean {
        // A missing or non-Int cache entry becomes -1.
        val storedIndex: Int = MemoryCache.getInstance().get((util.decode(byteArrayOf(), 33))) as? Int ?: -1
        val prefs: PersistedSetting? = HandlerRegistry.getInstance().getHandler(storedIndex)
        val success: Boolean = prefs != null
        // On failure the index is logged and the fields keep their earlier values. Reading them
        // after a failed first call throws.
        if (!success) {
            DebugGatedLog.logError(StringDecoder.decode(byteArrayOf(), 72) + storedIndex)
            return success
        }
        currentItem = prefs!!
        // Builds the view model from the item's value, with every other argument fixed.
        viewModel = DeviceSettings.copyDefaults(currentItem.getValue(), 0, 0, false, false, false, false, 63, null)
        return success
    }

}
