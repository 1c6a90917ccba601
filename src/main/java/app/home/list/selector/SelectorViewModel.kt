package app.home.list.selector

import androidx.lifecycle.MutableLiveData
import app.databinding.settings.PersistedSetting
import app.databinding10.HandlerRegistry
import app.ui.base2.BaseViewModel

/** View model of the power-saving mode list (app.settings.ui.ItemListFragment). */
class SelectorViewModel : BaseViewModel() {

    /** The modes in list order (presets 1 to 3, then the user's own, 0) with their stored values. */
    val modes = MutableLiveData<List<PersistedSetting>>()

    fun load() {
        modes.value = listOf(1, 2, 3, 0).mapNotNull { HandlerRegistry.getInstance().getHandler(it) }
    }
}
